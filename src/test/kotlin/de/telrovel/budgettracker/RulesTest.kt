/*
 * Plain JVM tests without an Android runner. They check how an amount, a recurrence and a
 * repetition count turn into a monthly amount. They also check the German display and cursor
 * mapping of the cent-digit amount input.
 */
package de.telrovel.budgettracker

import androidx.compose.ui.text.AnnotatedString
import de.telrovel.budgettracker.compose.home.calculateTotalMonthlyAmount
import de.telrovel.budgettracker.utilities.CurrencyAmountInputVisualTransformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest {
    @Test
    fun monthlyAmountOfEachRecurrence() {
        // Factors per recurrence: daily ×30, weekly ×4, monthly ×1, quarterly ÷3, half-yearly ÷6,
        // annually ÷12; for example, 10 daily twice is 10 × 2 × 30 = 600.
        assertEquals(600.0, calculateTotalMonthlyAmount(10.0, "DAILY", 2), 1e-9)
        assertEquals(80.0, calculateTotalMonthlyAmount(10.0, "WEEKLY", 2), 1e-9)
        assertEquals(20.0, calculateTotalMonthlyAmount(10.0, "MONTHLY", 2), 1e-9)
        assertEquals(20.0, calculateTotalMonthlyAmount(30.0, "QUARTERLY", 2), 1e-9)
        assertEquals(10.0, calculateTotalMonthlyAmount(30.0, "HALFYEARLY", 2), 1e-9)
        assertEquals(5.0, calculateTotalMonthlyAmount(30.0, "ANNUALLY", 2), 1e-9)
    }

    @Test(expected = IllegalArgumentException::class)
    fun monthlyAmountOfAnUnknownRecurrenceFails() {
        calculateTotalMonthlyAmount(10.0, "HOURLY", 1)
    }

    private fun transform(text: String) = CurrencyAmountInputVisualTransformation().filter(AnnotatedString(text))

    @Test
    fun currencyInputShowsCentsAsGermanAmount() {
        // Dots group the thousands, and the comma stands before the last two digits.
        assertEquals("1.234.567,89", transform("123456789").text.text)
        assertEquals("12,34", transform("1234").text.text)
        // short input is padded so that one digit stands before the comma
        assertEquals("0,01", transform("1").text.text)
        // Empty input shows as zero.
        assertEquals("0,00", transform("").text.text)
    }

    @Test
    fun currencyInputOffsetMappingStaysInTheTypedText() {
        for (typed in listOf("", "1", "12", "123456")) {
            val transformed = transform(typed)
            val shown = transformed.text.length
            // the cursor always goes to the end of the shown text
            assertEquals(shown, transformed.offsetMapping.originalToTransformed(typed.length))
            for (offset in 0..shown) {
                // Every shown offset must map back into the typed text, or the cursor could leave
                // it.
                assertTrue(transformed.offsetMapping.transformedToOriginal(offset) in 0..typed.length)
            }
        }
        // behind the comma the distance to the end is kept
        assertEquals(5, transform("123456").offsetMapping.transformedToOriginal(7))
    }
}
