package de.telrovel.budgettracker

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(AppProcess()).around(rule)

    @Test
    fun startShowsTheHomeScreen() {
        rule.onNodeWithText("Gesamtsaldo").assertIsDisplayed()
        rule.onNodeWithText("Ausgaben").assertIsDisplayed()
        rule.onNodeWithText("Einnahmen").assertIsDisplayed()
    }
}
