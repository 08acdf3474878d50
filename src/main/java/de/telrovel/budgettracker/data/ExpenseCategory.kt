/*
 * Plain value holding a category name and an optional description.
 */
package de.telrovel.budgettracker.data

data class ExpenseCategory (
    val name: String,
    val description: String = ""
)
