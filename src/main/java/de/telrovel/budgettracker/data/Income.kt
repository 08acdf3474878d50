/*
 * Room entity for one row of the income table, shaped like Expense. Unlike Expense,
 * amountOfFrequency and frequency have no defaults, so callers must always pass them.
 */
package de.telrovel.budgettracker.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "income")
data class Income (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val incomeId: Int? = null,
    val name: String,
    val description: String = "",
    val amount: Double = 0.0,
    val amountOfFrequency: Int,
    val frequency: String,
    val category: IncomeCategory = IncomeCategory("")
){
    /**
     * Prints only the name and amount.
     */
    override fun toString(): String {
        return "name: $name amount: $amount"
    }
}
