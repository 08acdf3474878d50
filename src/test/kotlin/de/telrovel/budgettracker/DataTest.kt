/*
 * Checks the Room data layer under Robolectric. The first test checks that the first query of a
 * fresh app database seeds both tables. The second uses a separate in-memory database to check
 * that the DAO totals, upserts by id and deletes behave.
 */
package de.telrovel.budgettracker

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import de.telrovel.budgettracker.data.AppDatabase
import de.telrovel.budgettracker.data.Expense
import de.telrovel.budgettracker.data.Income
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataTest {
    /**
     * AppProcess drops the cached database and WorkManager singletons before each test, so this
     * test gets a new database instance and WorkManager.
     */
    @get:Rule
    val process = AppProcess()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The pair is (income, expenses); the expense total 1510 is Miete 950 + Lebensmittel 80 +
     * Autoversicherung 480.
     */
    @Test
    fun firstCreationOfTheDatabaseSeedsBothTables() {
        // the first query creates the database, whose callback enqueues the seed workers
        assertEquals(3800.0 to 1510.0, awaitSeededTotals(context))
        val db = AppDatabase.getInstance(context)
        // first() takes the list the Flow currently holds.
        val expenses = runBlocking { db.expenseDao().getExpenses().first() }
        assertEquals(setOf("Miete", "Lebensmittel", "Autoversicherung"), expenses.map { it.name }.toSet())
        val incomes = runBlocking { db.incomeDao().getIncomes().first() }
        assertEquals(setOf("Gehalt", "Mieteinnahmen"), incomes.map { it.name }.toSet())
    }

    @Test
    fun daoTotalsUpdateByIdAndDelete() = runBlocking {
        // Built here without callbacks, so this database starts empty and is not the app's
        // singleton.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val expenses = db.expenseDao()
        val incomes = db.incomeDao()
        // Empty tables give a total of 0.0 rather than failing.
        assertEquals(0.0, expenses.getTotalExpenses(), 0.0)
        assertEquals(0.0, incomes.getTotalIncome(), 0.0)

        expenses.upsertAll(listOf(Expense(name = "Miete", amount = 900.0), Expense(name = "Strom", amount = 60.5)))
        incomes.upsertAll(listOf(Income(name = "Gehalt", amount = 3000.0, amountOfFrequency = 1, frequency = "MONTHLY"),
            Income(name = "Rente", amount = 500.0, amountOfFrequency = 1, frequency = "MONTHLY")))
        // 900 + 60.5 = 960.5 and 3000 + 500 = 3500.
        assertEquals(960.5, expenses.getTotalExpenses(), 0.0)
        assertEquals(3500.0, incomes.getTotalIncome(), 0.0)

        val strom = expenses.getExpenses().first().single { it.name == "Strom" }
        // The copy keeps expenseId, so the upsert replaces the row: there are still 2 rows, and
        // the total is 900 + 70 = 970.
        expenses.upsertOne(strom.copy(name = "Gas", amount = 70.0))
        assertEquals("Gas", expenses.getExpense(strom.expenseId!!).first().name)
        assertEquals(2, expenses.getExpenses().first().size)
        assertEquals(970.0, expenses.getTotalExpenses(), 0.0)
        val rente = incomes.getIncomes().first().single { it.name == "Rente" }
        incomes.upsertOne(rente.copy(amount = 600.0))
        assertEquals(600.0, incomes.getIncome(rente.incomeId!!).first().amount, 0.0)

        expenses.delete(expenses.getExpense(strom.expenseId!!).first())
        // rente is the copy read before the update, still with amount 500; the updated row is
        // removed anyway, so deletion goes by id, not by all fields.
        incomes.delete(rente)
        assertEquals(listOf("Miete"), expenses.getExpenses().first().map { it.name })
        assertEquals(listOf("Gehalt"), incomes.getIncomes().first().map { it.name })
        db.close()
    }
}
