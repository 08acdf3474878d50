/*
 * Content-type function that returns null for every item, whatever its value.
 */
package de.telrovel.budgettracker.compose.expense

object ExpenseItemsDefaultContentType : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
