/*
 * Registers ExpenseListViewModel through two modules. The first binds the view model into a map of
 * ViewModel keyed by its fully qualified class name. The second adds that same name to a set of
 * keys.
 */
package de.telrovel.budgettracker.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExpenseListViewModel_HiltModules {
  private ExpenseListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the exact string that KeyModule.provide adds to the key set.
     */
    @Binds
    @IntoMap
    @StringKey("de.telrovel.budgettracker.viewmodels.ExpenseListViewModel")
    public abstract ViewModel binds(ExpenseListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.telrovel.budgettracker.viewmodels.ExpenseListViewModel";
    }
  }
}
