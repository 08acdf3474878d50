package de.telrovel.budgettracker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.telrovel.budgettracker.compose.incomedetail.IncomeDetailScreen

// Income detail destination for editing an existing income entry
class BudgetTrackerAppBudgetTrackerNavHostClosure1x4 (
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        IncomeDetailScreen(
            onBackClick = { navController.navigateUp() },
            onSaveClick = BudgetTrackerAppBudgetTrackerNavHostClosure1x4x1(navController),
            onDeleteClick = BudgetTrackerAppBudgetTrackerNavHostClosure1x4x2(navController),
            actionType = ACTION_TYPE.UPDATE)
    }

}
