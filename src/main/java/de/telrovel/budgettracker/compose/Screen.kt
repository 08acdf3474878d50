/*
 * Declares the app's navigation destinations as route patterns with typed arguments. Detail
 * screens put an Int id into a path placeholder, and createRoute fills it in; create screens take
 * no argument, so their createRoute returns the pattern itself.
 */
package de.telrovel.budgettracker.compose

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Destinations of the navigation graph; the argument names are the saved-state keys of the view models
 */
sealed class Screen(
    val route: String,
    val navArguments: List<NamedNavArgument> = emptyList()
) {
    data object ExpenseDetail : Screen(
        route = "expenseDetail/{expenseId}",
        navArguments = listOf(navArgument("expenseId") { type = NavType.IntType })
    ) {
        // For example, createRoute(5) gives "expenseDetail/5", which the pattern parses back as
        // IntType 5.
        fun createRoute(expenseId: Int) = "expenseDetail/$expenseId"
    }

    data object ExpenseCreate : Screen("expenseCreate") {
        fun createRoute() = route
    }

    data object IncomeDetail : Screen(
        route = "incomeDetail/{incomeId}",
        navArguments = listOf(navArgument("incomeId") { type = NavType.IntType })
    ) {
        fun createRoute(incomeId: Int) = "incomeDetail/$incomeId"
    }

    data object IncomeCreate : Screen("incomeCreate") {
        fun createRoute() = route
    }
}
