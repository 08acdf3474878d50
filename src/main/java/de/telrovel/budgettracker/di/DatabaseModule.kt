/*
 * Hilt module in the singleton component that supplies the database and its DAOs. The AppDatabase
 * comes from AppDatabase.getInstance and is scoped as a singleton. The DAO providers are unscoped,
 * so each injection asks that one database for its DAO again.
 */
package de.telrovel.budgettracker.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.telrovel.budgettracker.data.AppDatabase
import de.telrovel.budgettracker.data.ExpenseDao
import de.telrovel.budgettracker.data.IncomeDao
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    @Provides
    fun provideExpenseDao(appDatabase: AppDatabase): ExpenseDao {
        return appDatabase.expenseDao()
    }

    @Provides
    fun provideIncomeDao(appDatabase: AppDatabase): IncomeDao {
        return appDatabase.incomeDao()
    }
}
