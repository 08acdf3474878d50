/*
 * Plain value holding an income category's name and optional description.
 */
package de.telrovel.budgettracker.data

data class IncomeCategory (
    val name: String,
    val description: String = ""
)
