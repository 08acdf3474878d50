/*
 * Builds the app's navigation graph: a remembered controller drives one NavHost that opens on the
 * "expenses" route. The home screen turns item clicks into detail routes and floating-button
 * clicks into create routes. Expense detail and create both reuse ExpenseDetailScreen, told apart
 * by action type, and every callback simply navigates up. Income routes hand their content to
 * destination objects built from the same controller.
 */
package de.telrovel.budgettracker

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import de.telrovel.budgettracker.compose.Screen
import de.telrovel.budgettracker.compose.expensedetail.ExpenseDetailScreen
import de.telrovel.budgettracker.compose.home.BudgetType
import de.telrovel.budgettracker.compose.home.HomeScreen

@Composable
fun BudgetTrackerApp() {
    // rememberNavController keeps one controller across recompositions, so the back stack is not
    // lost when this recomposes.
    val navController = rememberNavController()
    BudgetTrackerNavHost(navController = navController)
}

@Composable
fun BudgetTrackerNavHost(
    navController: NavHostController
) {
    NavHost(
        navController = navController,
        startDestination = "expenses"
    ) {
        // This literal must match startDestination above.
        composable("expenses") {
            // The !! assertions mean a clicked expense or income must carry a non-null id, or a
            // NullPointerException is thrown before navigating.
            HomeScreen(
                onExpenseClick = {
                    navController.navigate(Screen.ExpenseDetail.createRoute(it.expenseId!!))
                },
                onIncomeClick = {
                    navController.navigate(Screen.IncomeDetail.createRoute(it.incomeId!!))
                },
                onFabClicked = {
                    if (it == BudgetType.EXPENSE) {
                        // Only EXPENSE leads here; any other BudgetType falls to income creation.
                        navController.navigate(Screen.ExpenseCreate.createRoute())
                    } else {
                        navController.navigate(Screen.IncomeCreate.createRoute())
                    }
                }
            )
        }
        // The declared arguments let this route's placeholders be read from the back-stack entry;
        // the create route below declares none.
        composable(Screen.ExpenseDetail.route, arguments = Screen.ExpenseDetail.navArguments) {
            ExpenseDetailScreen(
                onSaveClick = { navController.navigateUp() },
                onCancelClick = { navController.navigateUp() },
                onDeleteClick = { navController.navigateUp() },
                actionType = ACTION_TYPE.UPDATE
            )
        }
        composable(Screen.ExpenseCreate.route) {
            // CREATE versus UPDATE above is all that separates the two uses of this screen.
            ExpenseDetailScreen(
                onSaveClick = { navController.navigateUp() },
                onCancelClick = { navController.navigateUp() },
                onDeleteClick = { navController.navigateUp() },
                actionType = ACTION_TYPE.CREATE
            )
        }
        // Each composition builds a destination from the controller and invokes it with the
        // content scope and back-stack entry.
        composable(
            Screen.IncomeDetail.route,
            arguments = Screen.IncomeDetail.navArguments,
            content = { IncomeDetailDestination(navController)(this, it) }
        )
        composable(
            Screen.IncomeCreate.route,
            content = { IncomeCreateDestination(navController)(this, it) }
        )
    }
}
