/*
 * Supplies an ExpenseDao on demand: an AppDatabase is taken from its provider and passed to the
 * held DatabaseModule's provideExpenseDao, and a null result is rejected. The instance get() path
 * and the static provideExpenseDao path share that same null check.
 */
package de.telrovel.budgettracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.telrovel.budgettracker.data.AppDatabase;
import de.telrovel.budgettracker.data.ExpenseDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideExpenseDaoFactory implements Factory<ExpenseDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideExpenseDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ExpenseDao get() {
    // The database is requested from its provider on every call, so whether callers share one
    // AppDatabase depends on that provider's own scoping.
    return provideExpenseDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideExpenseDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideExpenseDaoFactory(module, appDatabaseProvider);
  }

  public static ExpenseDao provideExpenseDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null DAO returned by the module raises an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideExpenseDao(appDatabase));
  }
}
