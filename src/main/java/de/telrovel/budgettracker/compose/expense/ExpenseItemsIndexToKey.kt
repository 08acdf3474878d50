package de.telrovel.budgettracker.compose.expense

/** Maps a LazyColumn item index to the key of the item at that position. */
class ExpenseScreenExpensesScreenInvokeInlinedItemsDefaultClosure2x2(key: (Any?) -> Any?, items: List<Any?>) :
    Function1<Int, Any?> {
    private val items = items
    private val key = key

    override fun invoke(index: Int): Any? {
        return key(items.get(index))
    }
}
