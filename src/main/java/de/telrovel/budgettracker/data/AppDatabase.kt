/*
 * Defines the Room database with income and expense tables and category type converters, and hands
 * out one shared instance. getInstance builds it lazily through buildDatabase. When the database
 * file is first created, the callback enqueues two one-time WorkManager jobs that seed income and
 * expense rows, and each job gets its data file name through its input data.
 */
package de.telrovel.budgettracker.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import de.telrovel.budgettracker.utilities.DATABASE_NAME
import de.telrovel.budgettracker.utilities.EXPENSE_DATA_FILENAME
import de.telrovel.budgettracker.utilities.INCOME_DATA_FILENAME
import de.telrovel.budgettracker.workers.SeedDatabaseWorker
import de.telrovel.budgettracker.workers.SeedDatabaseWorkerIncome

@Database(
    entities = [Income::class, Expense::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(IncomeCategoryConverter::class, ExpenseCategoryConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun incomeDao(): IncomeDao
    abstract fun expenseDao(): ExpenseDao
    companion object {
        /**
         * Volatile lets the unlocked first read in getInstance see an instance that another thread
         * has just stored.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // Checking again under the lock stops two threads that both saw null from building
                // two databases.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .addCallback(object: RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        val requestExpense = OneTimeWorkRequestBuilder<SeedDatabaseWorker>()
                            .setInputData(workDataOf("EXPENSE_DATA_FILENAME" to EXPENSE_DATA_FILENAME))
                            .build()
                        val requestIncome = OneTimeWorkRequestBuilder<SeedDatabaseWorkerIncome>()
                            .setInputData(workDataOf("INCOME_DATA_FILENAME" to INCOME_DATA_FILENAME))
                            .build()
                        // The two requests are enqueued separately, not chained, so WorkManager
                        // may run them in either order or at the same time.
                        WorkManager.getInstance(context).enqueue(requestIncome)
                        WorkManager.getInstance(context).enqueue(requestExpense)
                    }
                }).build()
    }
}
