/*
 * Drives the German UI by visible texts and content descriptions, once the seeded entries have
 * appeared. Each entry flow creates an entry, checks its shown amount, edits it across an activity
 * recreation and deletes it, reading the home totals after each step; a further test checks the
 * frequency limit.
 */
package de.telrovel.budgettracker

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Creating, editing and deleting entries through MainActivity and the navigation graph. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class DetailScreensTest {
    /**
     * Not a rule by itself: the chain runs AppProcess before this rule starts MainActivity, so the
     * activity sees reset singletons.
     */
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(AppProcess()).around(rule)

    @Before
    fun waitForTheSeededEntries() {
        // The totals asserted below include the seed, so each test waits for it first.
        rule.waitForText("Autoversicherung")
    }

    private fun save() = rule.onNodeWithText("Speichern").performClick()

    @Test
    fun createEditAndDeleteAnExpense() {
        rule.onNodeWithContentDescription("Add").performClick()
        rule.waitForText("Ausgabe")
        // Saving is disabled until a name is entered.
        rule.onNodeWithText("Speichern").assertIsNotEnabled()
        rule.onNodeWithText("Name").performTextReplacement("Kino")
        // The field takes cent digits, so 1250 shows as 12,50.
        rule.onNodeWithText("Beitrag").performTextReplacement("1250")
        rule.onNodeWithText("12,50").assertExists()
        rule.onNodeWithText("Unterhaltung").performClick()
        save()
        // the first recurrence is daily: 12,50 a day are 375,00 a month
        rule.waitForText("Kino")
        rule.waitForText("375,00", substring = true)

        rule.onNodeWithText("Kino").performClick()
        rule.waitForText("12,50")
        rule.onNodeWithText("Name").performTextReplacement("Theater")
        // a pasted amount with its currency keeps only its digits
        rule.onNodeWithText("Beitrag").performTextReplacement("12,50 €")
        // unsaved edits outlive the activity's recreation (rotation)
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Theater").assertExists()
        save()
        rule.waitForText("Theater")
        // Only the renamed entry remains, so the edit changed the existing row instead of adding
        // one.
        rule.waitForText("Kino", present = false)
        // the same entry changed: expenses 1.510 + 12,50
        rule.waitForText("1.522,50", substring = true)

        rule.onNodeWithText("Theater").performClick()
        rule.waitForText("12,50")
        rule.onNodeWithContentDescription("Löschen").performClick()
        rule.onNodeWithText("Soll dieser Eintrag wirklich gelöscht werden?").assertExists()
        // The icon carries Löschen only as a description, so this text match hits the dialog's
        // confirm button.
        rule.onNodeWithText("Löschen").performClick()
        rule.waitForText("Theater", present = false)
        // Once the entry is gone, the expenses are back at the seeded total.
        rule.waitForText("1.510,00", substring = true)
    }

    @Test
    fun repetitionOf31OrMoreShowsTheWarning() {
        rule.onNodeWithContentDescription("Add").performClick()
        rule.onNodeWithText("Wiederholung").performTextReplacement("31")
        // 31 is refused, so the warning text appears.
        rule.onNodeWithText("Die Wiederholung muss unter 31 liegen").assertExists()
    }

    @Test
    fun createEditAndDeleteAnIncome() {
        rule.onNodeWithText("Einnahmen").performClick()
        rule.waitForText("Mieteinnahmen")
        rule.onNodeWithContentDescription("Add").performClick()
        rule.waitForText("Einnahme")
        rule.onNodeWithText("Speichern").assertIsNotEnabled()
        // Matched as a substring, since the name field on this screen is found by part of its
        // label.
        rule.onNodeWithText("Name", substring = true).performTextReplacement("Bonus")
        // 10000 cents are 100,00.
        rule.onNodeWithText("Beitrag").performTextReplacement("10000")
        save()
        rule.waitForText("Bonus")
        rule.waitForText("3.000,00", substring = true)

        rule.onNodeWithText("Bonus").performClick()
        rule.waitForText("100,00")
        rule.onNodeWithText("Name", substring = true).performTextReplacement("Prämie")
        rule.onNodeWithText("Beitrag").performTextReplacement("100,00 €")
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Prämie").assertExists()
        save()
        rule.waitForText("Prämie")
        rule.waitForText("Bonus", present = false)
        // Seeded income 3.800 plus the edited 100,00 gives 3.900,00, which counts one entry, not
        // two.
        rule.waitForText("3.900,00", substring = true)

        rule.onNodeWithText("Prämie").performClick()
        rule.waitForText("100,00")
        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithText("Delete").performClick()
        rule.waitForText("Prämie", present = false)
        // Deleting returns the total to the seeded 3.800,00.
        rule.waitForText("3.800,00", substring = true)
    }
}
