/*
 * Room access to the expenses table. Inserts act as upserts, list and single reads return Flows
 * that emit again when the table changes, and the total is a one-shot suspend query.
 */
package de.telrovel.budgettracker.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ExpenseDao {
    /**
     * REPLACE removes any row with the same id before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(expenses: List<Expense>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertOne(expense: Expense)

    @Query("SELECT * FROM expenses")
    fun getExpenses(): Flow<List<Expense>>

    @Query("SELECT * FROM expenses WHERE id = :expenseId")
    fun getExpense(expenseId: Int): Flow<Expense>

    /**
     * SUM over no rows gives NULL, so IFNULL makes an empty table total 0.
     */
    @Query("SELECT IFNULL(SUM(amount), 0) FROM expenses")
    suspend fun getTotalExpenses(): Double

    @Delete
    suspend fun delete(expense: Expense)

}
