/*
 * Fixed names for the income and expense JSON files and for the database.
 */
package de.telrovel.budgettracker.utilities

const val INCOME_DATA_FILENAME = "income.json"
const val EXPENSE_DATA_FILENAME = "expenses.json"

const val DATABASE_NAME = "budget-tracker-db"
