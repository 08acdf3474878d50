/*
 * Shows the income detail screen in create mode as a navigation destination; every callback,
 * including save and delete, only navigates up one step through the injected NavHostController.
 */
package de.telrovel.budgettracker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.telrovel.budgettracker.compose.incomedetail.IncomeDetailScreen

// Income detail destination for creating a new income entry
class IncomeCreateDestination (
    private val navController: NavHostController
) {
    /**
     * The navigation host supplies the animation scope and back-stack entry, but neither is read
     * here.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // These lambdas perform navigation only; nothing is saved or deleted by them.
        IncomeDetailScreen(
            onBackClick = { navController.navigateUp() },
            onSaveClick = { navController.navigateUp() },
            onDeleteClick = { navController.navigateUp() },
            actionType = ACTION_TYPE.CREATE)
    }

}
