/*
 * Builds IncomeListViewModel instances from an IncomeRepository and a SavedStateHandle, each taken
 * from its own provider. get() resolves both providers and forwards them to newInstance.
 * newInstance can also be called directly when both values are already at hand.
 */
package de.telrovel.budgettracker.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import de.telrovel.budgettracker.data.IncomeRepository;

import javax.inject.Provider;

public final class IncomeListViewModel_Factory implements Factory<IncomeListViewModel> {
  private final Provider<IncomeRepository> incomeRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public IncomeListViewModel_Factory(Provider<IncomeRepository> incomeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.incomeRepositoryProvider = incomeRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IncomeListViewModel get() {
    // Both providers are resolved on each call, and newInstance always constructs a new view
    // model. The repository goes first, in constructor order.
    return newInstance(incomeRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static IncomeListViewModel_Factory create(
      Provider<IncomeRepository> incomeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Only the providers are stored here; neither is resolved until get() runs.
    return new IncomeListViewModel_Factory(incomeRepositoryProvider, savedStateHandleProvider);
  }

  public static IncomeListViewModel newInstance(IncomeRepository incomeRepository,
      SavedStateHandle savedStateHandle) {
    // Arguments are passed unchecked to the constructor, so nulls are not caught at this point.
    return new IncomeListViewModel(incomeRepository, savedStateHandle);
  }
}
