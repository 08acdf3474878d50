package de.telrovel.budgettracker.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.telrovel.budgettracker.data.Income
import de.telrovel.budgettracker.data.IncomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class IncomeListViewModel @Inject constructor(
    private val incomeRepository: IncomeRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val incomeId: Int? = savedStateHandle[INCOME_ID_SAVED_STATE_KEY]

    private val _totalIncome = MutableLiveData<Double>()
    val totalIncome: LiveData<Double>
        get() = _totalIncome

    /**
     * Holds current income items in the income list.
     */
    val incomes: LiveData<List<Income>> = incomeRepository.incomes.asLiveData()

    /**
     * if income id is provided, load item details for a selected income item.
     */
    val income: LiveData<Income>? = incomeId?.let {
        incomeRepository.getIncome(it).asLiveData()
    }

    fun getTotalIncome() {
        viewModelScope.launch {
            _totalIncome.value = incomeRepository.getTotalIncome()
        }
    }

    /**
     * Adds new income item to the repository.
     */
    fun addIncome(income: Income) {
        viewModelScope.launch {
            incomeRepository.add(income)
        }
    }

    /**
     * Delete income item from the repository.
     */
    fun deleteIncome(income: Income) {
        viewModelScope.launch {
            incomeRepository.delete(income)
        }
    }

    companion object {
        private const val INCOME_ID_SAVED_STATE_KEY = "incomeId"
    }
}
