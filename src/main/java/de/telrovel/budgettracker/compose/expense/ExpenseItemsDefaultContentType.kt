package de.telrovel.budgettracker.compose.expense

object ExpenseScreenExpensesScreenInvokeInlinedItemsDefaultClosure2x1 : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
