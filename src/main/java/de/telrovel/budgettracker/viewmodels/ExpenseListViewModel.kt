/*
 * Exposes expenses from the repository as LiveData and sends writes to it through coroutines in
 * viewModelScope, which are cancelled when the ViewModel is cleared. The list and the optional
 * single expense update on their own from the repository's flows. The total is pulled only when
 * getTotalExpenses is called, so totalExpenses holds no value until then.
 */
package de.telrovel.budgettracker.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.telrovel.budgettracker.data.Expense
import de.telrovel.budgettracker.data.ExpensesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ExpenseListViewModel @Inject constructor(
    private val expenseRepository: ExpensesRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once at construction; with no id under this key, expense stays null.
     */
    private val expenseId: Int? = savedStateHandle[EXPENSE_ID_SAVED_STATE_KEY]

    private val _totalExpenses = MutableLiveData<Double>()
    val totalExpenses: LiveData<Double>
        get() = _totalExpenses

    /**
     * Holds current expense items in the expense list.
     */
    val expenses: LiveData<List<Expense>> = expenseRepository.expenses.asLiveData()

    /**
     * if expense id is provided, load item details for a selected expense item.
     */
    val expense: LiveData<Expense>? = expenseId?.let {
        expenseRepository.getExpense(it).asLiveData()
    }

    fun getTotalExpenses() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which setting MutableLiveData.value
            // requires.
            _totalExpenses.value = expenseRepository.getTotalExpenses()
        }
    }

    /**
     * Adds new expense item to the repository.
     */
    fun addExpense(expense: Expense) {
        viewModelScope.launch {
            // Callers get no completion signal, so a re-read right after may miss this change.
            expenseRepository.add(expense)
        }
    }

    /**
     * Delete expense item from the repository.
     */
    fun deleteExpense(expense: Expense) {
        viewModelScope.launch {
            expenseRepository.delete(expense)
        }
    }

    companion object {
        private const val EXPENSE_ID_SAVED_STATE_KEY = "expenseId"
    }
}
