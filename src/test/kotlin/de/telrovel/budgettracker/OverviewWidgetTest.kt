/*
 * Checks the overview widget against the database totals. A widget is bound to the app's receiver,
 * an update broadcast makes Glance render it, and the texts of its TextViews are compared. This is
 * done once for the seeded database and once after all tables are cleared.
 */
package de.telrovel.budgettracker

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import de.telrovel.budgettracker.data.AppDatabase
import de.telrovel.budgettracker.receiver.MyAppWidgetReceiver
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OverviewWidgetTest {
    @get:Rule
    val process = AppProcess()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Collects TextView texts depth-first in child order; a null or any other view adds nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Robolectric's AppWidgetManager plays the launcher: a widget id bound to the receiver's provider, then
     * the update broadcast, whose Glance session composes the widget and hands its views to the manager.
     */
    private fun widgetTexts(): List<String> {
        val manager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, MyAppWidgetReceiver::class.java)
        shadowOf(manager).addBoundWidget(WIDGET_ID, AppWidgetProviderInfo().apply { this.provider = provider })
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(WIDGET_ID)))
        // Polls up to 100 rounds, each 100 ms of looper time plus a real sleep, until the views
        // hold text.
        for (i in 0 until 100) {
            if (texts(shadowOf(manager).getViewFor(WIDGET_ID)).isNotEmpty()) break
            // Glance's session waits for frames: let the main looper's clock run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        // Keeps each text up to its first space; a text without a space stays whole.
        return texts(shadowOf(manager).getViewFor(WIDGET_ID)).map { it.substringBefore(" ") }
    }

    @Test
    fun widgetShowsBalanceExpensesAndIncomeFromTheDatabase() {
        // Waits for the seed, so the widget reads filled tables.
        awaitSeededTotals(context)
        // Balance 3.800 − 1.510 = 2.290, then expenses, then income.
        assertEquals(listOf("Gesamtsaldo", "2.290,00", "1.510,00", "3.800,00"), widgetTexts())
    }

    @Test
    fun widgetShowsZeroForAnEmptyDatabase() {
        awaitSeededTotals(context)
        // Room refuses clearAllTables on the main thread, so it runs on another thread and join
        // waits for it.
        thread { AppDatabase.getInstance(context).clearAllTables() }.join()
        assertEquals(listOf("Gesamtsaldo", "0,00", "0,00", "0,00"), widgetTexts())
    }

    companion object {
        /**
         * Any id works, as long as binding, broadcast and lookup use the same one.
         */
        private const val WIDGET_ID = 7
    }
}
