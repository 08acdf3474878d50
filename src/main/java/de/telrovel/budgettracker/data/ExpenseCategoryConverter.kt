/*
 * Maps ExpenseCategory to and from its name for Room. The description is not stored, so a category
 * read back has an empty description.
 */
package de.telrovel.budgettracker.data

import androidx.room.TypeConverter

class ExpenseCategoryConverter {
    @TypeConverter
    fun fromExpenseCategory(category: ExpenseCategory): String = category.name

    @TypeConverter
    fun toExpenseCategory(categoryName: String): ExpenseCategory = ExpenseCategory(categoryName)
}
