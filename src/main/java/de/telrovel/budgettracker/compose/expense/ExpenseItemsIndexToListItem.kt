/*
 * Draws the expense at a given index by casting the entry from the untyped list and passing the
 * click handler through to it.
 */
package de.telrovel.budgettracker.compose.expense

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import de.telrovel.budgettracker.data.Expense

class ExpenseItemsIndexToListItem(private val items: List<Any?>, private val onExpenseClick: (Expense) -> Unit) :
    @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The cast fails at runtime if that entry is null or not an Expense.
        ExpenseListItem(this.items.get(index) as Expense, this.onExpenseClick)
    }
}
