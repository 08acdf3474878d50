/*
 * Singleton that passes each call straight to ExpenseDao, so the rest of the app reaches expenses
 * through one injected object.
 */
package de.telrovel.budgettracker.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class ExpensesRepository @Inject constructor(
    private val expensesDao: ExpenseDao
) {
    /**
     * Because this is a getter, each read asks the DAO for a new Flow.
     */
    val expenses: Flow<List<Expense>> get() = expensesDao.getExpenses()
    suspend fun getTotalExpenses() = expensesDao.getTotalExpenses()
    /**
     * Uses the DAO's REPLACE insert, so an expense with an existing id is updated rather than
     * added.
     */
    suspend fun add(expense: Expense) = expensesDao.upsertOne(expense)
    fun getExpense(expenseId: Int) = expensesDao.getExpense(expenseId)
    suspend fun delete(expense: Expense) = expensesDao.delete(expense)
}
