package de.telrovel.budgettracker.compose.expense

/**
 * Maps a LazyColumn item index to the content type of the item at that position.
 */
class ExpenseItemsIndexToContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside items throws, so the item count given to the list must equal items.size.
     */
    override operator fun invoke(index: Int): Any? =
        contentType.invoke(items[index])
}
