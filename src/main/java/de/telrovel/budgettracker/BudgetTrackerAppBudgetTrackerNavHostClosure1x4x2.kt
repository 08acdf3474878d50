package de.telrovel.budgettracker

import androidx.navigation.NavHostController

internal class BudgetTrackerAppBudgetTrackerNavHostClosure1x4x2(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
