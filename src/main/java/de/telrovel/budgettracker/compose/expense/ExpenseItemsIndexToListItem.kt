package de.telrovel.budgettracker.compose.expense

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import de.telrovel.budgettracker.data.Expense

class ExpenseScreenExpensesScreenInvokeInlinedItemsDefaultClosure2x4(items: List<Any?>, onExpenseClick: (Expense) -> Unit) :
    @Composable (LazyItemScope, Int) -> Unit {
    private val items = items
    private val onExpenseClick = onExpenseClick

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        ExpenseListItem(this.items.get(index) as Expense, this.onExpenseClick)
    }
}
