/*
 * Supplies an IncomeDao on demand: an AppDatabase is taken from its provider and passed to the
 * held DatabaseModule's provideIncomeDao, and a null result is rejected. Both get() and the static
 * provideIncomeDao path go through that null check.
 */
package de.telrovel.budgettracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.telrovel.budgettracker.data.AppDatabase;
import de.telrovel.budgettracker.data.IncomeDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideIncomeDaoFactory implements Factory<IncomeDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideIncomeDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public IncomeDao get() {
    // The database is fetched anew from its provider on each call, so any sharing of one
    // AppDatabase comes from that provider's scoping.
    return provideIncomeDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideIncomeDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideIncomeDaoFactory(module, appDatabaseProvider);
  }

  public static IncomeDao provideIncomeDao(DatabaseModule instance, AppDatabase appDatabase) {
    // If the module returns null, this throws rather than handing null onward.
    return Preconditions.checkNotNullFromProvides(instance.provideIncomeDao(appDatabase));
  }
}
