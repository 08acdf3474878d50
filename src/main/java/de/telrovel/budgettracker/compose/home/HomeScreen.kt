/*
 * Builds the app's home screen. It has a top bar, a header with balance, expense and income
 * totals, a tab row, a horizontal pager that shows the expense or income list, and a floating add
 * button. HomeScreen owns one pager state and passes it to the content and to the add button. In
 * the content, tabs scroll the pager and the pager's current page picks the highlighted tab. The
 * add button's action reads the current page to choose the entry type. HomeScreenContent gets both
 * list view models, observes their totals and lists, and asks for new totals whenever a list
 * emits.
 */
package de.telrovel.budgettracker.compose.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import de.telrovel.budgettracker.BudgetTrackerPage
import de.telrovel.budgettracker.R
import de.telrovel.budgettracker.compose.expense.ExpensesScreen
import de.telrovel.budgettracker.compose.income.IncomeScreen
import de.telrovel.budgettracker.data.Expense
import de.telrovel.budgettracker.data.Income
import de.telrovel.budgettracker.utilities.Dimens
import de.telrovel.budgettracker.utilities.getAmountAsStringCurrency
import de.telrovel.budgettracker.utilities.getSystemCurrency
import de.telrovel.budgettracker.viewmodels.ExpenseListViewModel
import de.telrovel.budgettracker.viewmodels.IncomeListViewModel

@ExperimentalFoundationApi
@Composable
fun HomeScreen(
    pages: Array<BudgetTrackerPage> = BudgetTrackerPage.entries.toTypedArray(),
    onExpenseClick: (Expense) -> Unit,
    onIncomeClick: (Income) -> Unit,
    onFabClicked: (BudgetType) -> Unit
) {
    // The page count comes from every BudgetTrackerPage entry rather than from pages. The same
    // state is shared by the tab row, the pager and the floating button, so all three agree on the
    // current page.
    val pagerState = rememberPagerState { BudgetTrackerPage.entries.size }
    Scaffold(topBar = homeScreenTopBar,
        content = { topBarPadding ->
            HomeScreenContent(
                onExpenseClick, onIncomeClick, pagerState, pages, Modifier
                    .padding(top = topBarPadding.calculateTopPadding())
            )
        },
        floatingActionButton = {
            AddTransactionButton(onItemClick = fabClickAction(pagerState, onFabClicked))
        }
    )
}

/**
 * Kept as a value holding a composable lambda so the Scaffold can take it directly as its top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
val homeScreenTopBar: @Composable () -> Unit = {
    TopAppBar(title = { Text(text = stringResource(id = R.string.app_name)) })
}

/**
 * The floating button creates an entry of the type of the page that is shown
 */
fun fabClickAction(pagerState: PagerState, onFabClicked: (BudgetType) -> Unit): () -> Unit = {
    if (pagerState.currentPage == BudgetTrackerPage.INCOME.ordinal) {
        // The current page index is compared with the INCOME ordinal. This holds only while pages
        // keep the enum's declared order, as the default argument does.
        onFabClicked(BudgetType.INCOME)
    } else {
        // Every page that is not the income page falls through to an expense entry.
        onFabClicked(BudgetType.EXPENSE)
    }
}

/**
 * Returns a click handler instead of scrolling at once. The animation runs in the
 * composition-bound scope passed in, so it is cancelled if the content leaves the composition.
 */
fun tabClickAction(coroutineScope: CoroutineScope, pagerState: PagerState, index: Int): () -> Unit = {
    coroutineScope.launch { pagerState.animateScrollToPage(index) }
}

@Composable
fun tabLabel(title: String) {
    Text(text = title)
}

/**
 * Icon content for the floating button, passed as its content lambda.
 */
val addTransactionIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Add, contentDescription = "Add")
}

/**
 * No-op callbacks used only by HomeScreenPreview, so the preview can build the screen without real
 * navigation.
 */
val previewOnExpenseClick: (Expense) -> Unit = {}
val previewOnIncomeClick: (Income) -> Unit = {}
val previewOnFabClicked: (BudgetType) -> Unit = {}

@ExperimentalFoundationApi
@Composable
fun HomeScreenContent(
    onExpenseClick: (Expense) -> Unit,
    onIncomeClick: (Income) -> Unit,
    pagerState: PagerState,
    pages: Array<BudgetTrackerPage>,
    modifier: Modifier = Modifier
) {
    // Both view models are obtained here rather than passed in, so the header totals and the pager
    // lists read from the same instances.
    val expenseListViewModel = hiltViewModel<ExpenseListViewModel>()
    val incomeListViewModel = hiltViewModel<IncomeListViewModel>()

    // Until each LiveData emits, both totals read 0.0, so the header first shows a zero balance.
    val totalExpenses by expenseListViewModel.totalExpenses.observeAsState(0.0)
    val totalIncome by incomeListViewModel.totalIncome.observeAsState(0.0)
    // The totals are asked for again whenever the entries change
    val expenses by expenseListViewModel.expenses.observeAsState()
    val incomes by incomeListViewModel.incomes.observeAsState()
    // Each effect runs once on first composition and again whenever the observed list value
    // changes. A new total is then requested, and it arrives through totalExpenses and totalIncome
    // above.
    LaunchedEffect(expenses) { expenseListViewModel.getTotalExpenses() }
    LaunchedEffect(incomes) { incomeListViewModel.getTotalIncome() }

    Column(modifier = modifier) {
        // Remembered across recompositions and handed to every tab's click action.
        val coroutineScope = rememberCoroutineScope()

        Column {
            HomeScreenHeaderWidget(totalIncome = totalIncome, totalExpenses = totalExpenses)
        }

        // selectedTabIndex follows pagerState.currentPage, so swiping the pager also moves the tab
        // indicator.
        TabRow(
            selectedTabIndex = pagerState.currentPage, modifier = Modifier.fillMaxWidth()
        ) {
            pages.forEachIndexed { index, pageData ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = tabClickAction(coroutineScope, pagerState, index),
                    modifier = Modifier.background(MaterialTheme.colorScheme.secondary),
                    text = { tabLabel(title = stringResource(id = pageData.titleResId)) },
                    unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }

        // ExpensesScreen and IncomeScreen receive the LiveData itself, not the observed value, so
        // they observe their lists on their own. Any page value other than these two renders an
        // empty page.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top
        ) { pageIndex ->
            when (pages[pageIndex]) {
                BudgetTrackerPage.EXPENSES -> ExpensesScreen(
                    expenseListViewModel.expenses, onExpenseClick
                )

                BudgetTrackerPage.INCOME -> IncomeScreen(
                    incomeListViewModel.incomes, onIncomeClick
                )

                else -> {}
            }
        }
    }
}

/**
 * Scales a recurring amount to a monthly figure, treating a month as 30 days or 4 weeks, then
 * multiplies by frequencyAmount. For example, 10.0 WEEKLY with frequencyAmount 2 gives 10 * 4 * 2
 * = 80.0, and 300.0 QUARTERLY with 1 gives 100.0. The frequency must match one of the six
 * upper-case names exactly; otherwise IllegalArgumentException is thrown.
 */
fun calculateTotalMonthlyAmount(amount: Double, frequency: String, frequencyAmount: Int): Double {
    return when (frequency) {
        "DAILY" -> amount * 30 * frequencyAmount
        "WEEKLY" -> amount * 4 * frequencyAmount
        "MONTHLY" -> amount * frequencyAmount
        "QUARTERLY" -> amount / 3 * frequencyAmount
        "HALFYEARLY" -> amount / 6 * frequencyAmount
        "ANNUALLY" -> amount / 12 * frequencyAmount
        else -> throw IllegalArgumentException("Ungültige Frequenz")
    }
}

@Composable
fun HomeScreenHeaderWidget(totalIncome: Double, totalExpenses: Double) {
    // Income minus expenses, which may be negative. The preview's 3500.0 and 1500.0 give 2000.0.
    val totalBalance = totalIncome - totalExpenses

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.secondary), horizontalAlignment = CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.paddingNormal), horizontalAlignment = CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.home_screen_header_widget_total_balance),
                fontWeight = FontWeight.Bold
            )

            // Each amount is formatted by getAmountAsStringCurrency and followed by a space and
            // the system currency symbol. The two totals below repeat the same pattern.
            Text(
                text = getAmountAsStringCurrency(totalBalance) + " " + getSystemCurrency().symbol,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        Divider(
            modifier = Modifier.padding(Dimens.paddingSmall),
            color = MaterialTheme.colorScheme.onSecondary
        )

        // Expenses sit on the left and income on the right. Their equal weights split the row
        // width in half around the 1 dp vertical divider.
        Row(
            modifier = Modifier.padding(top = Dimens.paddingNormal),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            Text(
                text = getAmountAsStringCurrency(totalExpenses) + " " + getSystemCurrency().symbol,
                modifier = Modifier.weight(1F),
                color = colorResource(id = R.color.expense),
                textAlign = TextAlign.Center
            )

            // Equal min and max fix the divider's height at paddingNormal.
            Divider(
                modifier = Modifier
                    .heightIn(min = Dimens.paddingNormal, max = Dimens.paddingNormal)
                    .width(1.dp), color = MaterialTheme.colorScheme.onSecondary
            )

            Text(
                text = getAmountAsStringCurrency(totalIncome) + " " + getSystemCurrency().symbol,
                modifier = Modifier.weight(1F),
                color = colorResource(id = R.color.income),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun AddTransactionButton(onItemClick: () -> Unit) {
    // onItemClick is invoked on each tap, so fabClickAction reads the pager's page at click time,
    // not when the button is composed.
    FloatingActionButton(onClick = { onItemClick() },
        shape = CircleShape,
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.secondary,
        content = addTransactionIcon
    )
}

@Preview
@Composable
fun HomeScreenHeaderWidgetPreview() {
    // Fixed totals let the header render without view models.
    HomeScreenHeaderWidget(3500.0, 1500.0)
}

@Preview
@ExperimentalFoundationApi
@Composable
fun HomeScreenPreview() {
    // Only the three callbacks are given, so pages takes its default of all enum entries. The
    // content still requests its view models through Hilt.
    HomeScreen(
        onExpenseClick = previewOnExpenseClick,
        onIncomeClick = previewOnIncomeClick,
        onFabClicked = previewOnFabClicked
    )
}
