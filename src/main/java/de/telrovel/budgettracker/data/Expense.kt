/*
 * Room entity for one row of the expenses table. Room can store the category only through a
 * converter such as ExpenseCategoryConverter, which keeps just its name. Frequency defaults to the
 * string form of the monthly recurrence.
 */
package de.telrovel.budgettracker.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.telrovel.budgettracker.utilities.Recurrence

/**
 * A null expenseId lets Room assign the key on insert, while a set id makes the REPLACE inserts
 * overwrite that row.
 */
@Entity(tableName = "expenses")
data class Expense (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val expenseId: Int? = null,
    val name: String,
    val description: String = "",
    val amount: Double = 0.0,
    val amountOfFrequency: Int = 1,
    val frequency: String = Recurrence.MONTHLY.toString(),
    val category: ExpenseCategory = ExpenseCategory("")
) {
    /**
     * Prints only the name and amount.
     */
    override fun toString(): String {
        return "name: $name amount: $amount"
    }
}
