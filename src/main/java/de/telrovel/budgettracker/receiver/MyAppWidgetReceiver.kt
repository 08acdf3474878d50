/*
 * App widget receiver, set up for Hilt injection, whose widget content comes from the
 * OverviewWidget it creates once per receiver instance.
 */
package de.telrovel.budgettracker.receiver

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import dagger.hilt.android.AndroidEntryPoint
import de.telrovel.budgettracker.compose.widget.OverviewWidget

@AndroidEntryPoint(GlanceAppWidgetReceiver::class)
class MyAppWidgetReceiver : Hilt_MyAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = OverviewWidget()
}
