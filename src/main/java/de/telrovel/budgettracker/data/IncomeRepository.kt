/*
 * Singleton that passes every income operation straight to IncomeDao. incomes is a getter, so each
 * read asks the DAO for a new Flow.
 */
package de.telrovel.budgettracker.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class IncomeRepository @Inject constructor(
    private val incomeDao: IncomeDao
) {
    val incomes: Flow<List<Income>> get() = incomeDao.getIncomes()
    suspend fun getTotalIncome() = incomeDao.getTotalIncome()
    suspend fun add(income: Income) = incomeDao.upsertOne(income)
    fun getIncome(incomeId: Int) = incomeDao.getIncome(incomeId)
    suspend fun delete(income: Income) = incomeDao.delete(income)
}
