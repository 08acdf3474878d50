/*
 * Save callback, usable as a () -> Unit, that leaves income detail by navigating up.
 */
package de.telrovel.budgettracker

import androidx.navigation.NavHostController

internal class IncomeDetailOnSaveClick(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
