/*
 * Shows the expenses from a LiveData as a scrolling list, ordered by their
 * calculateTotalMonthlyAmount value from highest to lowest, with an app version line and a spacer
 * at the end. ExpensesScreen observes the data, sorts it and hands each expense to
 * ExpenseListItem. Each row computes the same amount again, formats it with the system currency
 * symbol, picks an icon from the expense's category name and passes clicks back through
 * onExpenseClick.
 */
package de.telrovel.budgettracker.compose.expense

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.telrovel.budgettracker.ExpenseCategoryChips
import de.telrovel.budgettracker.compose.home.calculateTotalMonthlyAmount
import de.telrovel.budgettracker.data.Expense
import de.telrovel.budgettracker.data.ExpenseCategory
import de.telrovel.budgettracker.utilities.Dimens
import de.telrovel.budgettracker.utilities.getAmountAsStringCurrency
import de.telrovel.budgettracker.utilities.getSystemCurrency

// List item that shows the app version below the expenses.
val appVersionItem: @Composable LazyItemScope.() -> Unit = {
    val versionName = "1.1.1"
    Text(
        text = "App Version: $versionName",
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
    )
}

/**
 * Callers pass only the data to get rows that ignore clicks, since onExpenseClick defaults to a
 * no-op.
 */
@Composable
fun ExpensesScreen(
    data: LiveData<List<Expense>>,
    onExpenseClick: (Expense) -> Unit = {}
) {
    // Starts as an empty list until the LiveData holds a value, so at first only the version line
    // and spacer appear.
    val expenses by data.observeAsState(emptyList())
    // Runs again on every recomposition; sortedByDescending is stable, so expenses with equal
    // amounts keep their order from the LiveData.
    val expensesSortedByMonthly = expenses.sortedByDescending { expense ->
        calculateTotalMonthlyAmount(expense.amount, expense.frequency, expense.amountOfFrequency)
    }

    LazyColumn(
        modifier = Modifier.background(MaterialTheme.colorScheme.secondary),
    ) {
        items(expensesSortedByMonthly) { expense ->
            ExpenseListItem(
                expense = expense,
                onExpenseClick = onExpenseClick
            )
        }
        // Added after all expense items, so the version text always follows the last expense.
        item(content = appVersionItem)
        item {
            Spacer(modifier = Modifier.padding(bottom = Dimens.paddingExtraSmall))
        }
    }
}

/**
 * Draws one clickable expense row with a divider along its bottom edge.
 */
@Composable
fun ExpenseListItem(
    expense: Expense,
    onExpenseClick: (Expense) -> Unit
) {
    // Uses the same calculation as the sort key, so the amounts shown go down from top to bottom.
    val amount = calculateTotalMonthlyAmount(expense.amount, expense.frequency, expense.amountOfFrequency)
    val amountAsStringCurrency = getAmountAsStringCurrency(amount)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box to put content on top of each other
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // clickable comes before padding in the chain, so the padded area also reacts to taps.
            Row(
                modifier = Modifier
                    .clickable { onExpenseClick(expense) }
                    .padding(Dimens.paddingNormal),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty category name falls back to the first ExpenseCategoryChips entry; any
                // other name must match an entry exactly, since valueOf throws
                // IllegalArgumentException otherwise.
                val categoryChip = ExpenseCategoryChips.valueOf(
                    expense.category.name.ifEmpty { ExpenseCategoryChips.entries.first().name }
                )

                Icon(
                    painterResource(categoryChip.drawableResId),
                    contentDescription = ""
                )

                // Name takes the remaining width between icon and amount
                Text(
                    text = expense.name,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = Dimens.paddingNormal)
                )
                // For example, an amount formatted as "1.500,00" with a euro system currency reads
                // "1.500,00 €".
                Text(
                    text = "$amountAsStringCurrency ${getSystemCurrency().symbol}",
                    modifier = Modifier
                        .padding(end = Dimens.paddingNormal),
                    textAlign = TextAlign.End
                )
            }
            // Inside the Box the divider sits on top of the row and is pinned to the bottom, so it
            // adds no height to the item.
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onSecondary,
            )
        }
    }
}

@Preview
@Composable
fun ExpenseListPreview() {
    // Both sample expenses share amount, frequency and category and differ only in
    // amountOfFrequency (0 and 1), so their order shows how that value changes the sort.
    val expense1 = Expense(
        expenseId = 1,
        name = "Kredit",
        description = "",
        amount = 1500.00,
        amountOfFrequency = 0,
        frequency = "MONTHLY",
        category = ExpenseCategory("LIVING")
    )
    val expense2 = Expense(
        expenseId = 2,
        name = "Strom",
        description = "",
        amount = 1500.00,
        amountOfFrequency = 1,
        frequency = "MONTHLY",
        category = ExpenseCategory("LIVING")
    )

    // MutableLiveData created with a list already holds a value, so the preview shows both rows
    // straight away.
    ExpensesScreen(MutableLiveData(listOf(expense1, expense2)))
}
