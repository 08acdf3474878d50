/*
 * Exposes the IncomeListViewModel key string as a Factory by delegating to
 * IncomeListViewModel_HiltModules.KeyModule.provide and throwing on a null result. create() always
 * returns one shared instance.
 */
package de.telrovel.budgettracker.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncomeListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IncomeListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IncomeListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is constructed once by the JVM, on the first create() call that loads this holder
   * class.
   */
  private static final class InstanceHolder {
    private static final IncomeListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IncomeListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
