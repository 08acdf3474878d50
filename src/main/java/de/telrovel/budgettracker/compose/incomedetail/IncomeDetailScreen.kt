/*
 * Renders an edit form for a single income entry and saves or deletes it through
 * IncomeListViewModel. IncomeDetailScreen owns every form value in saveable state and copies the
 * observed income into that state once. IncomeDetailContent holds no form values; each field
 * reports its change through onValidate, which carries all five values, with the changed one
 * replaced. The screen writes those values back and recomputes whether saving is allowed. The
 * toolbar's save action turns the values into an Income, where the amount is entered as digits in
 * cents and stored divided by 100; the delete action first shows a confirmation dialog.
 */
package de.telrovel.budgettracker.compose.incomedetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.hilt.navigation.compose.hiltViewModel
import de.telrovel.budgettracker.ACTION_TYPE
import de.telrovel.budgettracker.IncomeCategoryChips
import de.telrovel.budgettracker.R
import de.telrovel.budgettracker.data.Income
import de.telrovel.budgettracker.data.IncomeCategory
import de.telrovel.budgettracker.ui.theme.BudgetTrackerTheme
import de.telrovel.budgettracker.utilities.CurrencyAmountInputVisualTransformation
import de.telrovel.budgettracker.utilities.Dimens
import de.telrovel.budgettracker.utilities.Recurrence
import de.telrovel.budgettracker.utilities.recurrenceList
import de.telrovel.budgettracker.utilities.getSystemCurrency
import de.telrovel.budgettracker.viewmodels.IncomeListViewModel

@Composable
fun IncomeDetailScreen(
    model: IncomeListViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onSaveClick: () -> Unit,
    actionType: ACTION_TYPE,
) {
    // Stays null until the view model exposes an income and its LiveData has emitted, so every use
    // below handles null.
    val incomeVM = model.income?.observeAsState()?.value
    val showDeleteConfirmationDialog = remember { mutableStateOf(false) }
    // Computed only on the first composition, when incomeVM is usually still null, so this starts
    // false; the LaunchedEffect and the onValidate lambda keep it current afterwards.
    val bSaveEnabled = rememberSaveable { mutableStateOf(incomeVM?.name?.isNotEmpty() == true) }
    val incomeId = rememberSaveable {
        mutableStateOf(incomeVM?.incomeId)
    }
    val incomeName = rememberSaveable {
        mutableStateOf(incomeVM?.name ?: "")
    }
    val incomeAmount = rememberSaveable {
        mutableStateOf("")
    }
    val incomeFrequencyAmount = rememberSaveable {
        mutableStateOf(incomeVM?.amountOfFrequency?.toString() ?: "1")
    }
    val incomeFrequency = rememberSaveable {
        mutableStateOf(recurrenceList.first())
    }
    val incomeCategory = rememberSaveable {
        mutableStateOf("")
    }
    // The stored values are loaded once; a recreated screen keeps its restored edits
    val isIncomeLoaded = rememberSaveable { mutableStateOf(false) }
    // Runs again whenever the observed income changes, but the flag below lets it copy values only
    // on the first non-null emission.
    LaunchedEffect(incomeVM) {
        // isIncomeLoaded is saveable, so after recreation the restored edits are not overwritten
        // by the stored income.
        if (incomeVM == null || isIncomeLoaded.value) return@LaunchedEffect
        isIncomeLoaded.value = true
        incomeId.value = incomeVM?.incomeId
        incomeName.value = incomeVM?.name ?: ""
        // The amount is kept as plain digits (cents), like the input field produces it
        incomeAmount.value = String.format("%.2f", incomeVM?.amount ?: 0.0).replace(".", "").replace(",", "")
        incomeFrequencyAmount.value = incomeVM?.amountOfFrequency?.toString() ?: "1"
        // The stored frequency string is read back with Recurrence.valueOf, so it must match what
        // handleSaveClick writes with toString(); a missing frequency falls back to the first list
        // entry.
        incomeFrequency.value = incomeVM?.frequency?.let {
            Recurrence.valueOf(
                it,
            )
        } ?: recurrenceList.first()
        incomeCategory.value = incomeVM?.category?.name ?: ""
        bSaveEnabled.value = incomeVM?.name?.isNotEmpty() == true
    }

    // Only opens the dialog; the deletion itself waits for confirmDelete.
    fun handleDeleteClick() {
        showDeleteConfirmationDialog.value = true
    }

    // Deletes only when an income was loaded, but always runs the navigation callback and then
    // closes the dialog.
    fun confirmDelete() {
        if (incomeVM != null) {
            model.deleteIncome(incomeVM)
        }
        onDeleteClick()
        showDeleteConfirmationDialog.value = false
    }

    // Builds the Income from the saveable state rather than from incomeVM, so the user's edits are
    // what get stored; incomeId stays as loaded, or null when nothing was loaded.
    fun handleSaveClick() {
        // The entered amount is in cents
        val amount = if (incomeAmount.value.isEmpty()) 0.0 else incomeAmount.value.toDouble() / 100
        // toInt() relies on the frequency field, which only forwards non-empty text that parses to
        // an Int below 31; the initial value is "1". An unchosen category is saved as
        // IncomeCategory("").
        model.addIncome(
            Income(
                incomeId = incomeId.value,
                name = incomeName.value,
                amount = amount,
                amountOfFrequency = incomeFrequencyAmount.value.toInt(),
                frequency = incomeFrequency.value.toString(),
                category = IncomeCategory(incomeCategory.value),
            ),
        )
        onSaveClick()
    }

    // The content lambda receives all five values on every edit, replaces the whole form state and
    // enables saving only while the name is non-empty.
    Scaffold(topBar = {
        IncomeDetailsToolbar(
            title = stringResource(R.string.income_detail_title),
            onBackClick = onBackClick,
            onDeleteClick = { handleDeleteClick() },
            onSaveClick = { handleSaveClick() },
            bSaveEnabled = bSaveEnabled.value,
            actionType = actionType,
        )
    }) { innerPadding ->
        IncomeDetailContent(
            incomeName.value,
            incomeAmount.value,
            incomeFrequencyAmount.value,
            incomeFrequency.value,
            incomeCategory.value,
            innerPadding,
            { name, amount, frequencyAmount, frequency, category ->
                incomeName.value = name
                incomeAmount.value = amount
                incomeFrequencyAmount.value = frequencyAmount
                incomeFrequency.value = frequency
                incomeCategory.value = category
                bSaveEnabled.value = name.isNotEmpty()
            },
        )

        // The dialog is drawn inside the Scaffold content; confirming goes through confirmDelete
        // and cancelling only hides it.
        if (showDeleteConfirmationDialog.value) {
            DeleteConfirmationDialog(
                { confirmDelete() },
                { showDeleteConfirmationDialog.value = false },
            )
        }
    }
}

/**
 * Draws the form from the values it is given. A field shows a change only once the caller feeds
 * the new value back in, so with a null onValidate, as in the preview, edits are dropped.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun IncomeDetailContent(
    incomeName: String,
    incomeAmount: String,
    incomeFrequencyAmount: String,
    incomeFrequency: Recurrence,
    incomeCategory: String,
    innerPadding: PaddingValues,
    onValidate: ((String, String, String, Recurrence, String) -> Unit)? = null,
) {
    // Saveable, so a rejected frequency keeps its error mark across recreation; it is the only
    // state this function keeps.
    val isMaxFrequencyError = rememberSaveable {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier
            .padding(
                start = Dimens.paddingNormal,
                top = innerPadding.calculateTopPadding() + Dimens.paddingLarge,
                end = Dimens.paddingNormal,
                bottom = 0.dp,
            )
            .verticalScroll(
                rememberScrollState(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val headline = stringResource(R.string.name_headline)
        // Passes the new name and the current values of the other four fields.
        OutlinedTextField(
            value = incomeName,
            onValueChange = {
                onValidate?.invoke(
                    it,
                    incomeAmount,
                    incomeFrequencyAmount,
                    incomeFrequency,
                    incomeCategory,
                )
            },
            modifier = Modifier.fillMaxWidth(),
            label = {
                Text(text = "$headline bspw. Selbstständigkeit, etc.")
            },
        )
        Spacer(Modifier.padding(Dimens.paddingSmall))
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Holds raw digits in cents; CurrencyAmountInputVisualTransformation only changes how
            // they are shown, so the stored text never holds separators.
            OutlinedTextField(
                value = incomeAmount,
                onValueChange = { input ->
                    // Keep only the digits: remove decimal and thousands separators and any other sign
                    var amount = input.filter { it in '0'..'9' }
                    // Remove leading zero
                    if (amount.startsWith("0")) {
                        amount = amount.substring(1)
                    }
                    setIncomeAmount(
                        onValidate,
                        incomeName,
                        incomeFrequencyAmount,
                        incomeFrequency,
                        incomeCategory,
                        amount,
                    )
                },
                modifier = Modifier
                    .padding(end = Dimens.paddingNormal)
                    .weight(1f),
                label = { Text("Beitrag") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                visualTransformation = CurrencyAmountInputVisualTransformation(),
            )
            // The currency label follows the system currency, not a value stored on the income.
            val currencyCode = getSystemCurrency().currencyCode
            Text(currencyCode, textAlign = TextAlign.End)
        }
        Spacer(Modifier.padding(Dimens.paddingSmall))
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.paddingNormal),
            verticalAlignment = Alignment.Top,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.paddingSmall)) {
                OutlinedTextField(
                    value = incomeFrequencyAmount,
                    onValueChange = {
                        if (it.isNotEmpty() && (it.toIntOrNull() ?: Int.MAX_VALUE) < 31) {
                            isMaxFrequencyError.value = false
                            onValidate?.invoke(
                                incomeName,
                                incomeAmount,
                                it,
                                incomeFrequency,
                                incomeCategory,
                            )
                        } else {
                            isMaxFrequencyError.value = true
                        }
                    },
                    modifier = Modifier.width(128.dp),
                    isError = isMaxFrequencyError.value,
                    label = { Text("Wiederholung") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    trailingIcon = {
                        if (isMaxFrequencyError.value) {
                            Icon(
                                imageVector = Icons.Filled.Info,
                                contentDescription = "Error",
                                tint = MaterialTheme.colorScheme.error,
                            )
                        }
                    },
                )
            }
            // Reports the picked Recurrence as the new frequency and shows incomeFrequency as the
            // current choice.
            RecurrenceDropdownMenu(
                {
                    onValidate?.invoke(
                        incomeName,
                        incomeAmount,
                        incomeFrequencyAmount,
                        it,
                        incomeCategory,
                    )
                },
                incomeFrequency,
            )
        }
        // The warning line and the trailing icon both follow the same error flag.
        if (isMaxFrequencyError.value) {
            Text(
                text = stringResource(R.string.amountOfFrequencyWarning),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.padding(Dimens.paddingSmall))
        Text(stringResource(R.string.category_headline))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // A chip counts as selected when its enum name equals the category string; clicking
            // the selected chip sends the same name again, so a category cannot be cleared here.
            IncomeCategoryChips.entries.forEach { category ->
                val isSelected = incomeCategory == category.name
                CategoryFilterChip(isSelected, {
                    onValidate?.invoke(
                        incomeName,
                        incomeAmount,
                        incomeFrequencyAmount,
                        incomeFrequency,
                        category.name,
                    )
                }, category)
            }
        }
    }
}

/**
 * Sends the digit string as the new amount with the other values unchanged; a
 * NumberFormatException from the callback is caught, so that edit is dropped instead of crashing.
 */
private fun setIncomeAmount(
    onValidate: ((String, String, String, Recurrence, String) -> Unit)?,
    incomeName: String,
    incomeFrequencyAmount: String,
    incomeFrequency: Recurrence,
    incomeCategory: String,
    amount: String,
) {
    try {
        onValidate?.invoke(
            incomeName,
            amount,
            incomeFrequencyAmount,
            incomeFrequency,
            incomeCategory,
        )
    } catch (_: NumberFormatException) {
        // Invalid amounts are ignored
    }
}

/**
 * Tapping outside the dialog or pressing back counts as cancel, through onDismissRequest.
 */
@Composable
fun DeleteConfirmationDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
    AlertDialog(onDismissRequest = onCancel,
        confirmButton = { Button(onClick = onConfirm) { Text(text = "Delete") } },
        dismissButton = { Button(onClick = onCancel) { Text(text = "Cancel") } },
        title = { Text(text = "Confirm Deletion") },
        text = { Text(text = "Are you sure you want to delete this income source?") })
}

/**
 * Shows the title and a back button, a delete button only in UPDATE mode, and a save button that
 * is enabled only when bSaveEnabled is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun IncomeDetailsToolbar(
    title: String,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onSaveClick: () -> Unit,
    bSaveEnabled: Boolean,
    actionType: ACTION_TYPE,
) {
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    CenterAlignedTopAppBar(
        title = {
            Text(text = title)
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                )
            }
        },
        actions = {
            if (actionType == ACTION_TYPE.UPDATE) {
                IconButton(onClick = onDeleteClick) {
                    Icon(imageVector = Icons.Filled.Delete, contentDescription = "Delete")
                }
            }
            TextButton(onClick = onSaveClick, enabled = bSaveEnabled) {
                Icon(painter = painterResource(id = R.drawable.baseline_done_24), "")
                Text(stringResource(R.string.btn_save))
            }
        },
    )
}

/**
 * Stateless; the caller decides selection and reacts to clicks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryFilterChip(
    isSelected: Boolean,
    onClick: () -> Unit,
    category: IncomeCategoryChips,
) {
    FilterChip(
        selected = isSelected,
        onClick = onClick,
        label = {
            Text(stringResource(category.titleResId))
        },
        leadingIcon = if (isSelected) {
            {
                Icon(
                    imageVector = Icons.Filled.Done,
                    contentDescription = "Selected",
                    modifier = Modifier.size(FilterChipDefaults.IconSize),
                )
            }
        } else {
            {
                Icon(
                    painter = painterResource(category.drawableResId),
                    contentDescription = "Localized description",
                    modifier = Modifier.size(FilterChipDefaults.IconSize),
                )
            }
        },
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = MaterialTheme.colorScheme.onSecondary,
        ),
    )
}

/**
 * Shows the current choice in a read-only field and opens a menu that reports the picked
 * Recurrence through the callback.
 */
@Composable
fun RecurrenceDropdownMenu(recurrence: (Recurrence) -> Unit, selectedRecurrence: Recurrence) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.paddingSmall)) {
        // Labels are built in recurrenceList order, so a menu index maps straight back to its
        // Recurrence when an item is clicked.
        val options = recurrenceList.map { stringResource(it.titleResId) }
        var expanded by remember { mutableStateOf(false) }
        // Starts at Size.Zero, so the menu width is 0 dp until the field has been laid out once
        // and its size recorded.
        var mTextFieldSize by remember { mutableStateOf(Size.Zero) }
        val icon = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
        // Read-only with an empty onValueChange, so the menu opens only through the trailing
        // arrow.
        OutlinedTextField(
            value = stringResource(selectedRecurrence.titleResId),
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    // This value is used to assign to the DropDown the same width
                    mTextFieldSize = coordinates.size.toSize()
                },
            readOnly = true,
            label = { Text(text = "Intervall") },
            trailingIcon = {
                Icon(
                    imageVector = icon,
                    contentDescription = "contentDescription",
                    modifier = Modifier.clickable {
                        expanded = !expanded
                    },
                )
            },
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.width(with(LocalDensity.current) { mTextFieldSize.width.toDp() }),
        ) {
            // Picking an item reports recurrenceList[index] and closes the menu; the shown value
            // changes only once the caller passes the new selection back.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(text = { Text(text = option) }, onClick = {
                    recurrence(recurrenceList[index])
                    expanded = false
                })
            }
        }
    }
}

/**
 * Renders the content with sample values and no onValidate, so the preview shows the layout but
 * ignores input.
 */
@Preview(showBackground = true)
@Composable
private fun IncomeDetailContentPreview() {
    BudgetTrackerTheme {
        IncomeDetailContent(
            "Selbstständigkeit",
            "1000",
            "1",
            recurrenceList.first(),
            "",
            PaddingValues(0.dp),
        )
    }
}
