package de.telrovel.budgettracker.compose.expense

/** Maps a LazyColumn item index to the key of the item at that position. */
class ExpenseItemsIndexToKey(private val key: (Any?) -> Any?, private val items: List<Any?>) :
    Function1<Int, Any?> {

    /**
     * Keys must be unique within a LazyColumn. An index outside items throws.
     */
    override fun invoke(index: Int): Any? {
        return key(items.get(index))
    }
}
