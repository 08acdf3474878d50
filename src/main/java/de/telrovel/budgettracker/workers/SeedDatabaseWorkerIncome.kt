/*
 * Background job that seeds the income table from a JSON asset. It runs on the IO dispatcher,
 * reads the asset named in its input data, maps the JSON array to Income objects with Gson, and
 * writes them through the shared database with replace-on-conflict.
 */
package de.telrovel.budgettracker.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import de.telrovel.budgettracker.data.AppDatabase
import de.telrovel.budgettracker.data.Income
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the income table with the entries of the asset named by "INCOME_DATA_FILENAME"
 */
class SeedDatabaseWorkerIncome(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // Without the input key there is nothing to read, so the work reports failure
            // immediately.
            val filename = inputData.getString("INCOME_DATA_FILENAME") ?: return@withContext Result.failure()
            // The reader is closed by use whether or not Gson parses the content.
            val incomes = applicationContext.assets.open(filename).reader().use {
                Gson().fromJson(it, Array<Income>::class.java).toList()
            }
            AppDatabase.getInstance(applicationContext).incomeDao().upsertAll(incomes)
            Result.success()
        } catch (ex: Exception) {
            // Errors from the asset, the parser or the DAO all end up here; they are logged with
            // the stack trace and returned as a final failure.
            Log.e(TAG, "Error seeding database", ex)
            Result.failure()
        }
    }

    companion object {
        private const val TAG = "SeedDatabaseWorkerIncome"
    }
}
