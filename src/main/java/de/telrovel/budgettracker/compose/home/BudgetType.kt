/*
 * Enumerates the two budget kinds as constants: expense and income.
 */
package de.telrovel.budgettracker.compose.home

enum class BudgetType{
    EXPENSE, INCOME
}
