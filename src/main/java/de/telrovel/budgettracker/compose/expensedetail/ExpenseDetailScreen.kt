/*
 * Shows the form for creating or editing one expense and hands the result to ExpenseListViewModel.
 * The expense observed from the model is copied into saveable field states once, so edits survive
 * recreation and later emissions do not overwrite them. Saving turns the cent digits back into an
 * amount, builds an Expense that carries the loaded id, passes it to addExpense and then calls
 * onSaveClick. Deleting is offered only for ACTION_TYPE.UPDATE and runs only after the
 * confirmation dialog, followed by onDeleteClick.
 */
package de.telrovel.budgettracker.compose.expensedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.telrovel.budgettracker.ACTION_TYPE
import de.telrovel.budgettracker.ExpenseCategoryChips
import de.telrovel.budgettracker.R
import de.telrovel.budgettracker.compose.incomedetail.RecurrenceDropdownMenu
import de.telrovel.budgettracker.data.Expense
import de.telrovel.budgettracker.data.ExpenseCategory
import de.telrovel.budgettracker.utilities.CurrencyAmountInputVisualTransformation
import de.telrovel.budgettracker.utilities.Dimens
import de.telrovel.budgettracker.utilities.Recurrence
import de.telrovel.budgettracker.utilities.getSystemCurrency
import de.telrovel.budgettracker.utilities.recurrenceList
import de.telrovel.budgettracker.viewmodels.ExpenseListViewModel

/**
 * Both opt-ins cover the experimental centered top app bar and the FlowRow used below.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ExpenseDetailScreen(
    model: ExpenseListViewModel = hiltViewModel(),
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDeleteClick: () -> Unit,
    actionType: ACTION_TYPE,
) {
    // Null when the model offers no expense LiveData or it has not emitted yet; the fields then
    // keep their defaults, and save and delete see no loaded expense.
    val expenseVM = model.expense?.observeAsState()?.value
    // Plain remember, not saveable: after recreation the confirmation dialog is closed again.
    val showDeleteConfirmationDialog = remember { mutableStateOf(false) }
    // Set by the frequency field when it refuses an edit; it drives the field's error look and the
    // warning text.
    val isMaxFrequencyError = rememberSaveable { mutableStateOf(false) }
    val expenseName = rememberSaveable { mutableStateOf("") }
    // The amount is kept as plain digits (cents), like the input field produces it
    val expenseAmount = rememberSaveable { mutableStateOf("") }
    // Defaults to 1; only the loaded count or strings the frequency field accepted end up here, so
    // toInt on save does not fail.
    val expenseFrequencyAmount = rememberSaveable { mutableStateOf("1") }
    val expenseFrequency = rememberSaveable { mutableStateOf(recurrenceList.first()) }
    // Holds the name of the selected ExpenseCategoryChips entry; the chips are matched against it
    // by name.
    val expenseCategory = rememberSaveable { mutableStateOf("") }
    // The stored values are loaded once; a recreated screen keeps its restored edits
    val isExpenseLoaded = rememberSaveable { mutableStateOf(false) }
    // Keyed on the observed expense, so it runs again on every new emission, for example first
    // null and then the loaded entry; the flag lets only the first non-null one fill the fields.
    LaunchedEffect(expenseVM) {
        if (expenseVM != null && !isExpenseLoaded.value) {
            isExpenseLoaded.value = true
            expenseName.value = expenseVM.name
            // Turns the amount into the cent digits the field keeps: 12.5 formats as 12.50 or
            // 12,50 depending on the default locale, and dropping both separators gives 1250; %.2f
            // adds no grouping, so 1234.5 becomes 123450.
            expenseAmount.value = String.format("%.2f", expenseVM.amount).replace(".", "").replace(",", "")
            expenseFrequencyAmount.value = expenseVM.amountOfFrequency.toString()
            // valueOf needs the stored frequency to be the exact name of a Recurrence constant,
            // otherwise it throws IllegalArgumentException.
            expenseFrequency.value = Recurrence.valueOf(expenseVM.frequency)
            expenseCategory.value = expenseVM.category.name
        }
    }

    fun handleSaveClick() {
        // Reverses the cent encoding: 1250 gives 12.5, and an empty field saves 0.0.
        val amount = if (expenseAmount.value.isEmpty()) 0.0 else expenseAmount.value.toDouble() / 100
        // The loaded expenseId goes along, null when nothing was loaded; the category is saved by
        // its name wrapped in ExpenseCategory, and the recurrence by its toString.
        model.addExpense(
            Expense(
                expenseId = expenseVM?.expenseId,
                name = expenseName.value,
                amount = amount,
                amountOfFrequency = expenseFrequencyAmount.value.toInt(),
                frequency = expenseFrequency.value.toString(),
                category = ExpenseCategory(expenseCategory.value),
            ),
        )
        onSaveClick()
    }

    // The top bar holds the actions: back cancels without saving, the delete icon appears only
    // when updating, and save stays disabled while the name is empty.
    Scaffold(topBar = {
        CenterAlignedTopAppBar(
            title = { Text(text = stringResource(R.string.expenses_detail_title)) },
            navigationIcon = {
                IconButton(onClick = onCancelClick) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.a11y_back),
                    )
                }
            },
            actions = {
                if (actionType == ACTION_TYPE.UPDATE) {
                    // Only opens the confirmation dialog; nothing is deleted here.
                    IconButton(onClick = { showDeleteConfirmationDialog.value = true }) {
                        Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(R.string.btn_delete))
                    }
                }
                TextButton(onClick = { handleSaveClick() }, enabled = expenseName.value.isNotEmpty()) {
                    Icon(painter = painterResource(id = R.drawable.baseline_done_24), "")
                    Text(stringResource(R.string.btn_save))
                }
            },
        )
    }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(
                    start = Dimens.paddingNormal,
                    top = innerPadding.calculateTopPadding() + Dimens.paddingLarge,
                    end = Dimens.paddingNormal,
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dimens.paddingSmall),
        ) {
            OutlinedTextField(
                value = expenseName.value,
                onValueChange = { expenseName.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(R.string.name_headline)) },
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The state holds digits only, and CurrencyAmountInputVisualTransformation renders
                // them as an amount, so 1250 shows as 12,50; a pasted 12,50 € is kept as 1250, and
                // a 0 typed into the empty field is removed, so no leading zeros build up through
                // typing.
                OutlinedTextField(
                    value = expenseAmount.value,
                    onValueChange = { input ->
                        // Keep only the digits (no separators or other signs) and remove a leading zero
                        expenseAmount.value = input.filter { it in '0'..'9' }.removePrefix("0")
                    },
                    modifier = Modifier
                        .padding(end = Dimens.paddingNormal)
                        .weight(1f),
                    label = { Text(stringResource(R.string.amount_headline)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    visualTransformation = CurrencyAmountInputVisualTransformation(),
                )
                // Only the code of the system currency is shown here; nothing from it is passed
                // into the saved Expense.
                Text(getSystemCurrency().currencyCode, textAlign = TextAlign.End)
            }
            Text(stringResource(R.string.recurrence))
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.paddingNormal),
                verticalAlignment = Alignment.Top,
            ) {
                // An edit is taken only if it is non-empty and parses to an integer below 31, a
                // non-number counting as Int.MAX_VALUE. A refused edit, such as 31 or clearing the
                // field, sets the error flag and leaves the previous value in the field.
                OutlinedTextField(
                    value = expenseFrequencyAmount.value,
                    onValueChange = {
                        isMaxFrequencyError.value = it.isEmpty() || (it.toIntOrNull() ?: Int.MAX_VALUE) >= 31
                        if (!isMaxFrequencyError.value) expenseFrequencyAmount.value = it
                    },
                    modifier = Modifier.width(128.dp),
                    isError = isMaxFrequencyError.value,
                    label = { Text(stringResource(R.string.amountOfFrequency)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                // Passes a setter and the current recurrence to the dropdown from the income
                // detail package.
                RecurrenceDropdownMenu({ expenseFrequency.value = it }, expenseFrequency.value)
            }
            // Shown while the last frequency edit was refused; the next accepted edit clears it.
            if (isMaxFrequencyError.value) {
                Text(
                    text = stringResource(R.string.amountOfFrequencyWarning),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Text(stringResource(R.string.category_headline))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // One chip per ExpenseCategoryChips entry; a chip is selected when its name equals
                // the stored category, and clicking a selected chip keeps it selected, so a
                // category can be changed but not cleared.
                ExpenseCategoryChips.entries.forEach { category ->
                    val isSelected = expenseCategory.value == category.name
                    FilterChip(
                        selected = isSelected,
                        onClick = { expenseCategory.value = category.name },
                        label = { Text(stringResource(category.titleResId)) },
                        leadingIcon = {
                            Icon(
                                painter = painterResource(category.drawableResId),
                                contentDescription = null,
                                modifier = Modifier.size(FilterChipDefaults.IconSize),
                            )
                        },
                    )
                }
            }
        }

        // Confirm deletes the loaded expense, if there is one, then closes the dialog and calls
        // onDeleteClick; dismissing or Cancel only closes it.
        if (showDeleteConfirmationDialog.value) {
            AlertDialog(
                onDismissRequest = { showDeleteConfirmationDialog.value = false },
                confirmButton = {
                    Button(onClick = {
                        expenseVM?.let { model.deleteExpense(it) }
                        showDeleteConfirmationDialog.value = false
                        onDeleteClick()
                    }) { Text(text = stringResource(R.string.btn_delete)) }
                },
                dismissButton = {
                    Button(onClick = { showDeleteConfirmationDialog.value = false }) {
                        Text(text = stringResource(R.string.btn_cancel))
                    }
                },
                title = { Text(text = stringResource(R.string.delete_item_headline)) },
                text = { Text(text = stringResource(R.string.delete_item_question)) },
            )
        }
    }
}
