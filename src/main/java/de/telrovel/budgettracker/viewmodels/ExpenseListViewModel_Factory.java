/*
 * Builds ExpenseListViewModel instances from an ExpensesRepository and a SavedStateHandle, each
 * taken from its own provider. get() resolves both providers and forwards them to newInstance.
 * Callers that already hold both values can call newInstance directly and skip the providers.
 */
package de.telrovel.budgettracker.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import de.telrovel.budgettracker.data.ExpensesRepository;

import javax.inject.Provider;

public final class ExpenseListViewModel_Factory implements Factory<ExpenseListViewModel> {
  private final Provider<ExpensesRepository> expenseRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ExpenseListViewModel_Factory(Provider<ExpensesRepository> expenseRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ExpenseListViewModel get() {
    // Both providers are resolved on every call, and newInstance always constructs a fresh view
    // model. The repository is passed first to match the constructor's argument order.
    return newInstance(expenseRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ExpenseListViewModel_Factory create(
      Provider<ExpensesRepository> expenseRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // create only stores the two providers and resolves neither, so it is cheap to call before any
    // dependency exists.
    return new ExpenseListViewModel_Factory(expenseRepositoryProvider, savedStateHandleProvider);
  }

  public static ExpenseListViewModel newInstance(ExpensesRepository expenseRepository,
      SavedStateHandle savedStateHandle) {
    // No null checks are made here: both arguments go straight to the constructor.
    return new ExpenseListViewModel(expenseRepository, savedStateHandle);
  }
}
