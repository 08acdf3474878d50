package de.telrovel.budgettracker

import androidx.annotation.StringRes

/**
 * Pages of the BudgetTracker app, each with its title resource
 */
enum class BudgetTrackerPage(@StringRes val titleResId: Int) {
    EXPENSES(R.string.expenses),
    INCOME(R.string.income)
}
