/*
 * Checks MainActivity's home screen under Robolectric: its headings, the seeded totals and the
 * order of the lists, judged by where the entries sit on screen. It also checks that the floating
 * button opens the create screen of the tab that is shown.
 */
package de.telrovel.budgettracker

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sets a screen 900dp tall, so the nodes checked with assertIsDisplayed and by position lie inside
 * it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class MainActivityTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(AppProcess()).around(rule)

    /**
     * Top edge of the one node with this text; a smaller value lies higher, and more or fewer
     * matches make fetchSemanticsNode fail.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun startShowsTheHomeScreen() {
        rule.onNodeWithText("Gesamtsaldo").assertIsDisplayed()
        rule.onNodeWithText("Ausgaben").assertIsDisplayed()
        rule.onNodeWithText("Einnahmen").assertIsDisplayed()
    }

    @Test
    fun homeScreenShowsTheSeededTotalsAndListsSortedByMonthlyAmount() {
        rule.waitForText("Autoversicherung")
        // income 3.800 - expenses 1.510 (sums of the amounts)
        rule.waitForText("2.290,00", substring = true)
        rule.onNodeWithText("1.510,00", substring = true).assertIsDisplayed()
        rule.onNodeWithText("3.800,00", substring = true).assertIsDisplayed()
        // monthly: Miete 950, Lebensmittel 80 weekly = 320, Autoversicherung 480 annually = 40
        rule.onNodeWithText("320,00", substring = true).assertIsDisplayed()
        // Sorted by monthly amount, largest first: 950, 320, 40; the list ends above the version
        // line.
        assertTrue(top("Miete") < top("Lebensmittel") && top("Lebensmittel") < top("Autoversicherung"))
        assertTrue(top("Autoversicherung") < top("App Version: 1.1.1"))

        rule.onNodeWithText("Einnahmen").performClick()
        rule.waitForText("Mieteinnahmen")
        // The income list follows the same order.
        assertTrue(top("Gehalt") < top("Mieteinnahmen"))
    }

    @Test
    fun floatingButtonOpensTheCreateScreenOfTheShownTab() {
        rule.onNodeWithContentDescription("Add").performClick()
        rule.waitForText("Ausgabe")
        rule.onNodeWithContentDescription("Zurück").performClick()
        rule.waitForText("Gesamtsaldo")
        rule.onNodeWithText("Einnahmen").performClick()
        // Lets the tab switch settle, so Add opens the income create screen.
        rule.waitForIdle()
        rule.onNodeWithContentDescription("Add").performClick()
        rule.waitForText("Einnahme")
    }
}
