/*
 * Shows the income detail screen in update mode as a navigation destination. Back navigates up
 * directly, while save and delete go to IncomeDetailOnSaveClick and IncomeDetailOnDeleteClick,
 * each built with the same NavHostController.
 */
package de.telrovel.budgettracker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.telrovel.budgettracker.compose.incomedetail.IncomeDetailScreen

// Income detail destination for editing an existing income entry
class IncomeDetailDestination (
    private val navController: NavHostController
) {
    /**
     * The navigation host passes the animation scope and back-stack entry, but neither is read
     * here.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The save and delete handler objects are created inline without remember, so each
        // recomposition builds new ones.
        IncomeDetailScreen(
            onBackClick = { navController.navigateUp() },
            onSaveClick = IncomeDetailOnSaveClick(navController),
            onDeleteClick = IncomeDetailOnDeleteClick(navController),
            actionType = ACTION_TYPE.UPDATE)
    }

}
