package de.telrovel.budgettracker.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * darkTheme defaults to the system setting. Each scheme overrides one colour, and every other
 * colour keeps its Material default.
 */
@Composable
fun BudgetTrackerTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        // The screens lay primary text and icons on secondary, and secondary on primary (the floating button):
        // the two differ in lightness, and secondary stays readable under the content colour
        colorScheme = if (darkTheme) darkColorScheme(secondary = Color(0xFF4A4458))
        else lightColorScheme(primary = Color(0xFF21005D)),
        content = content
    )
}
