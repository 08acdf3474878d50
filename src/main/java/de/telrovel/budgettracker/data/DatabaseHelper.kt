package de.telrovel.budgettracker.data

import android.content.Context
import kotlinx.coroutines.runBlocking

object DatabaseHelper {
    /*
    * Returns the total value of income as first
    * and the total value of expenses as second
    */
    fun getOverviewWidgetData(context: Context): Pair<Double, Double> {
        val db = AppDatabase.getInstance(context)

        // Blocks the calling thread until both totals have been read from the database.
        return runBlocking {
            Pair(db.incomeDao().getTotalIncome(), db.expenseDao().getTotalExpenses())
        }
    }
}
