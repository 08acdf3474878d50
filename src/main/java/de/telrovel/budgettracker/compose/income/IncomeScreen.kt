/*
 * Shows incomes as a scrolling list, ordered from the largest to the smallest monthly amount.
 * IncomeScreen observes the LiveData, sorts the entries by calculateTotalMonthlyAmount and hands
 * each one to IncomeListItem. IncomeListItem computes the same monthly figure again for display,
 * shows the category icon and the name, and reports taps through onIncomeClick.
 */
package de.telrovel.budgettracker.compose.income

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import de.telrovel.budgettracker.IncomeCategoryChips
import de.telrovel.budgettracker.compose.home.calculateTotalMonthlyAmount
import de.telrovel.budgettracker.data.Income
import de.telrovel.budgettracker.utilities.Dimens
import de.telrovel.budgettracker.utilities.getAmountAsStringCurrency
import de.telrovel.budgettracker.utilities.getSystemCurrency

@Composable
fun IncomeScreen(
    data: LiveData<List<Income>>,
    onIncomeClick: (Income) -> Unit = {}
) {
    // Starts as an empty list until the LiveData delivers a value, so the first frame shows no
    // rows instead of waiting.
    val incomes by data.observeAsState(emptyList())
    // Sorting runs again on every recomposition; sortedByDescending returns a new list and leaves
    // the observed one unchanged.
    val incomesSortedByMonthly = incomes.sortedByDescending { income ->
        calculateTotalMonthlyAmount(income.amount, income.frequency, income.amountOfFrequency)
    }

    LazyColumn(
        modifier = Modifier.background(MaterialTheme.colorScheme.secondary),
    ) {
        items(incomesSortedByMonthly) { income ->
            IncomeListItem(
                income = income,
                onIncomeClick = onIncomeClick
            )
        }
        // One extra item after the last row adds a small blank space below the list content.
        item {
            Spacer(modifier = Modifier.padding(bottom = Dimens.paddingExtraSmall))
        }
    }
}

@Composable
fun IncomeListItem(
    income: Income,
    onIncomeClick: (Income) -> Unit
) {
    // The row shows the monthly figure, not the raw stored amount, so the numbers agree with the
    // order of the list.
    val amount = calculateTotalMonthlyAmount(income.amount, income.frequency, income.amountOfFrequency)
    val amountAsStringCurrency = getAmountAsStringCurrency(amount)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .clickable { onIncomeClick(income) }
                    .padding(Dimens.paddingNormal),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty category name falls back to the first IncomeCategoryChips entry; any
                // other name must match an entry exactly, or valueOf throws
                // IllegalArgumentException.
                val categoryChip = IncomeCategoryChips.valueOf(
                    income.category.name.ifEmpty { IncomeCategoryChips.entries.first().name }
                )

                Icon(
                    painterResource(categoryChip.drawableResId),
                    contentDescription = ""
                )

                // Name takes the remaining width between icon and amount
                Text(
                    text = income.name,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = Dimens.paddingNormal)
                )
                // The amount is shown with the system currency symbol after it; the text is
                // aligned to the end of the row after the weighted name.
                Text(
                    text = "$amountAsStringCurrency ${getSystemCurrency().symbol}",
                    modifier = Modifier
                        .padding(end = Dimens.paddingNormal),
                    textAlign = TextAlign.End
                )
            }
            // The divider is aligned to the bottom of the Box, so it is drawn under the clickable
            // row across the full width.
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onSecondary,
            )
        }
    }
}
