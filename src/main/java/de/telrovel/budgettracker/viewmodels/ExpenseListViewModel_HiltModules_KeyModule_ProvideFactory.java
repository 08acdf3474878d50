/*
 * Exposes the ExpenseListViewModel key string as a Factory by delegating to
 * ExpenseListViewModel_HiltModules.KeyModule.provide and throwing on a null result. create()
 * always returns one shared instance.
 */
package de.telrovel.budgettracker.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpenseListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExpenseListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExpenseListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE once, the first time create() touches this nested holder class.
   */
  private static final class InstanceHolder {
    private static final ExpenseListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
