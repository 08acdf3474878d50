/*
 * Background job that seeds the expense table from a JSON asset. On the IO dispatcher it takes the
 * file name from the input data, parses the asset with Gson into Expense objects, and upserts them
 * all in one call through the shared AppDatabase.
 */
package de.telrovel.budgettracker.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import de.telrovel.budgettracker.data.AppDatabase
import de.telrovel.budgettracker.data.Expense
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the expenses table with the entries of the asset named by "EXPENSE_DATA_FILENAME"
 */
class SeedDatabaseWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // If the input key is missing, the work ends as failure before any file is opened.
            val filename = inputData.getString("EXPENSE_DATA_FILENAME") ?: return@withContext Result.failure()
            // use closes the reader even when parsing throws.
            val expenses = applicationContext.assets.open(filename).reader().use {
                Gson().fromJson(it, Array<Expense>::class.java).toList()
            }
            AppDatabase.getInstance(applicationContext).expenseDao().upsertAll(expenses)
            Result.success()
        } catch (ex: Exception) {
            // Any read, parse or insert error is logged and reported as failure, so WorkManager
            // does not retry it.
            Log.e(TAG, "Error seeding database", ex)
            Result.failure()
        }
    }

    companion object {
        private const val TAG = "SeedDatabaseWorker"
    }
}
