/*
 * Lets Room store an IncomeCategory as its name string and rebuild it from that string.
 */
package de.telrovel.budgettracker.data

import androidx.room.TypeConverter

class IncomeCategoryConverter {
    @TypeConverter
    fun fromIncomeCategory(category: IncomeCategory): String = category.name

    @TypeConverter
    fun toIncomeCategory(categoryName: String): IncomeCategory = IncomeCategory(categoryName)
}
