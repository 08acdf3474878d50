package de.telrovel.budgettracker

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import de.telrovel.budgettracker.data.AppDatabase
import de.telrovel.budgettracker.receiver.MyAppWidgetReceiver
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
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

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The launcher's part: a widget id bound to the receiver's provider, and the views of the receiver's widget
     * for that id. Glance's session does not run under Robolectric (the receiver's update broadcast starts
     * no session that reaches the AppWidgetManager, and logs no error), so the widget is composed for that id with Glance's own compose call.
     */
    private fun widgetTexts(): List<String> = runBlocking {
        val manager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, MyAppWidgetReceiver::class.java)
        shadowOf(manager).addBoundWidget(WIDGET_ID, AppWidgetProviderInfo().apply { this.provider = provider })
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(WIDGET_ID)
        val views = MyAppWidgetReceiver().glanceAppWidget.compose(context, glanceId, size = DpSize(250.dp, 110.dp))
        manager.updateAppWidget(WIDGET_ID, views)
        texts(shadowOf(manager).getViewFor(WIDGET_ID)).map { it.substringBefore(" ") }
    }

    @Test
    fun widgetShowsBalanceExpensesAndIncomeFromTheDatabase() {
        awaitSeededTotals(context)
        assertEquals(listOf("Gesamtsaldo", "2.290,00", "1.510,00", "3.800,00"), widgetTexts())
    }

    @Test
    fun widgetShowsZeroForAnEmptyDatabase() {
        awaitSeededTotals(context)
        thread { AppDatabase.getInstance(context).clearAllTables() }.join()
        assertEquals(listOf("Gesamtsaldo", "0,00", "0,00", "0,00"), widgetTexts())
    }

    companion object {
        private const val WIDGET_ID = 7
    }
}
