/*
 * Room access to the income table. Both inserts replace rows whose key already exists, reads
 * return Flows that emit again when the table changes, and the total sums raw amounts, giving 0
 * for an empty table.
 */
package de.telrovel.budgettracker.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface IncomeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(incomes: List<Income>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertOne(income: Income)

    @Query("SELECT * FROM income")
    fun getIncomes(): Flow<List<Income>>

    @Query("SELECT * FROM income WHERE id = :incomeId")
    fun getIncome(incomeId: Int): Flow<Income>

    @Query("SELECT IFNULL(SUM(amount), 0) FROM income")
    suspend fun getTotalIncome(): Double

    @Delete
    suspend fun delete(income: Income)

}
