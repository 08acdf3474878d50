package de.telrovel.budgettracker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.telrovel.budgettracker.compose.incomedetail.IncomeDetailScreen

// Income detail destination for creating a new income entry
class BudgetTrackerAppBudgetTrackerNavHostClosure1x5 (
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        IncomeDetailScreen(
            onBackClick = { navController.navigateUp() },
            onSaveClick = { navController.navigateUp() },
            onDeleteClick = { navController.navigateUp() },
            actionType = ACTION_TYPE.CREATE)
    }

}
