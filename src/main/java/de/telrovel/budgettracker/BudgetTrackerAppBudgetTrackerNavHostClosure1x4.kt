package de.telrovel.budgettracker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.telrovel.budgettracker.compose.incomedetail.IncomeDetailScreen

// Income detail destination for editing an existing income entry
class BudgetTrackerAppBudgetTrackerNavHostClosure1x4 (
    private val navController: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        IncomeDetailScreen(
            onBackClick = { navController.navigateUp() },
            onSaveClick = BudgetTrackerAppBudgetTrackerNavHostClosure1x4x1(navController),
            onDeleteClick = BudgetTrackerAppBudgetTrackerNavHostClosure1x4x2(navController),
            typeOfAction = ACTION_TYPE.UPDATE)
    }

}
