/*
 * Formats amounts as German-locale numbers with no currency sign, and reports the currency of the
 * device's default locale.
 */
package de.telrovel.budgettracker.utilities

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun getAmountAsStringCurrency(amount: Double): String {
    return NumberFormat.getCurrencyInstance((Locale.GERMANY)).let {
        (it as DecimalFormat).decimalFormatSymbols = it.decimalFormatSymbols.apply {
            currencySymbol = ""
        }
        // With the symbol blanked, the space left where it stood is trimmed, so 1234.5 gives
        // 1.234,50.
        it.format(amount).trim()
    }
}

fun getSystemCurrency(): Currency = Currency.getInstance(Locale.getDefault())
