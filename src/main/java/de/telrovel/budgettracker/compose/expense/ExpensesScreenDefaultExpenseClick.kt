/*
 * Click handler that does nothing with the expense it receives.
 */
package de.telrovel.budgettracker.compose.expense

import de.telrovel.budgettracker.data.Expense

internal object ExpensesScreenDefaultExpenseClick : Function1<Expense, Unit> {
    override fun invoke(it: Expense) {
    }
}
