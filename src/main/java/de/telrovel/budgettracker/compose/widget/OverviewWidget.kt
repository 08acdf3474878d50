/*
 * Draws a Glance home-screen widget that shows the net balance (income minus expenses) and,
 * beneath it, the expense and income totals side by side. provideGlance sets the content inside
 * GlanceTheme, MyContent reads both totals from DatabaseHelper while composing, and
 * HomeScreenOverviewWidget lays them out. Each amount is shown as the text from
 * getAmountAsStringCurrency, a space, then the system currency symbol. Tapping the widget opens
 * MainActivity.
 */
package de.telrovel.budgettracker.compose.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import de.telrovel.budgettracker.MainActivity
import de.telrovel.budgettracker.R
import de.telrovel.budgettracker.data.DatabaseHelper
import de.telrovel.budgettracker.utilities.getAmountAsStringCurrency
import de.telrovel.budgettracker.utilities.getSystemCurrency

class OverviewWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme {
                MyContent()
            }
        }
    }

    @Composable
    private fun MyContent() {
        // The background follows the theme colors, while the header and balance text below are
        // fixed to white, whatever the theme.
        Column(
            modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.background),
            verticalAlignment = Alignment.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            val context = LocalContext.current

            // The pair is taken positionally, first as income and then as expenses, so swapping
            // the order here would swap the two figures on screen and flip the balance's sign.
            val (totalIncome, totalExpenses) = DatabaseHelper.getOverviewWidgetData(context)
            HomeScreenOverviewWidget(totalIncome, totalExpenses)

        }
    }

    @Composable
    fun HomeScreenOverviewWidget(
        totalIncome: Double,
        totalExpenses: Double
    ) {

        // No clamping is applied, so the balance goes negative when expenses exceed income: income
        // 1200.0 and expenses 450.5 give 749.5, while income 100.0 and expenses 250.0 give -150.0.
        val budget = totalIncome - totalExpenses

        // The click modifier sits on this outer full-width column, so taps on the header, the
        // balance or either total all launch MainActivity with an empty parameter set.
        Column(
            modifier = GlanceModifier
                .fillMaxWidth()
                .clickable(
                    onClick = actionStartActivity<MainActivity>(parameters = actionParametersOf())
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = GlanceModifier.fillMaxWidth().padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {

                Text(
                    text = LocalContext.current.getString(
                        R.string.home_screen_header_widget_total_balance
                    ),
                    style = TextStyle(
                        color = ColorProvider(Color.White),
                        fontWeight = FontWeight.Bold,
                    )
                )

                Text(
                    text = "${getAmountAsStringCurrency(budget)} ${getSystemCurrency().symbol}",
                    style = TextStyle(
                        color = ColorProvider(Color.White),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                )
            }

            Row(
                modifier = GlanceModifier.padding(top = 16.dp)
            ) {
                // Expenses come first in the row, and their end padding of 32dp is the only gap
                // separating them from income; the color resource is resolved to an ARGB int
                // through getColor before being wrapped as a Compose Color.
                Text(
                    text = "${getAmountAsStringCurrency(totalExpenses)} ${getSystemCurrency().symbol}",
                    modifier = GlanceModifier.padding(end = 32.dp),
                    style = TextStyle(
                        color = ColorProvider(Color(LocalContext.current.getColor(R.color.expense))),
                        textAlign = TextAlign.Center,
                    )
                )

                // Income uses the same formatting as expenses, but is colored from its own
                // resource.
                Text(
                    text = "${getAmountAsStringCurrency(totalIncome)} ${getSystemCurrency().symbol}",
                    style = TextStyle(
                        color = ColorProvider(Color(LocalContext.current.getColor(R.color.income))),
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }

    }
}
