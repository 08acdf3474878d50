package de.telrovel.budgettracker.utilities

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * numberOfDecimals must not be negative, since padStart and dropLast throw on negative counts.
 * With 0 the output ends in a bare decimal separator.
 */
class CurrencyAmountInputVisualTransformation(
    // the number of decimal places to use for the currency amount
    private val numberOfDecimals: Int = 2
) : VisualTransformation {

    // local format symbols for German Locale
    private val symbols = DecimalFormatSymbols(Locale.GERMANY)

    // this method takes an AnnotatedString of user input text
    // and formats it as a currency amount with thousands separator
    // and decimal point according to German locale rules

    override fun filter(text: AnnotatedString): TransformedText {
        // get separators and zero digit from format symbols
        val thousandSep = symbols.groupingSeparator
        // The German locale uses '.' for grouping and ',' for decimals, whatever the device locale
        // is.
        val decimalSep = symbols.decimalSeparator
        val zeroDigit = symbols.zeroDigit

        // get original string value
        val originalText = text.text

        val intermediateText = StringBuilder()
        // Append all digits from text to intermediate text
        for (char in text.text) {
            // Any Unicode digit passes; letters, signs and typed separators are dropped, so the
            // display can differ from the raw text.
            if (char.isDigit()) {
                intermediateText.append(char)
            }
        }

        // Pad intermediateText with leading zeros if it's shorter than numberOfDecimals + 1
        // This is necessary when we have less digits than decimal places
        // so that there is always at least one digit before the decimal separator
        // Example: 1 -> 0,01
        // 1234 -> 12,34
        val paddedInputText = if (intermediateText.length <= numberOfDecimals) {
            // Empty input pads to "000" and shows "0,00". "5" becomes "005", shown as "0,05".
            intermediateText.toString()
                .padStart(length = numberOfDecimals + 1, padChar = zeroDigit)
        } else {
            intermediateText.toString()
        }

        // Grouping runs from the right by reversing. "1234567" drops ",67" to "12345", reverses to
        // "54321", chunks into "543" and "21", joins as "543.21" and reverses back to "12.345",
        // giving "12.345,67".
        val formattedText = paddedInputText
            // drop the last numberOfDecimals digits from the string
            // and reverse the string to add the thousands separator from the right
            .dropLast(n = numberOfDecimals).reversed()
            // chunk the string into groups of 3 digits
            // and add the thousands separator between them
            .chunked(size = 3).joinToString(separator = thousandSep.toString())
            .let { intPart ->
                // return the combined string with the decimal separator
                intPart
                    // reverse it back to intPart original order
                    .reversed() +
                        // get the last numberOfDecimals digits from the string and add it after the decimal sep
                        decimalSep + paddedInputText.takeLast(n = numberOfDecimals)
            }


        // return a TransformedText object
        // with the formatted string and a custom offset mapping
        // that accounts for the thousands and decimal separators
        return TransformedText(
            text = AnnotatedString(
                text = formattedText,
                spanStyles = text.spanStyles,
                paragraphStyles = text.paragraphStyles
            ),
            offsetMapping = CurrencyOffsetMapping(
                // pass the original text,
                originalText = originalText,
                // the formatted text,
                transformedText = formattedText,
                // the thousands separator,
                thousandsSeparator = thousandSep,
                // and the decimal separator
                decimalSeparator = decimalSep
            )
        )
    }

    // implement a private class that extends OffsetMapping
    // to map the cursor position between original and transformed text
    private class CurrencyOffsetMapping(
        // the original text without formatting
        private val originalText: String,
        // the formatted text with separators
        private val transformedText: String,
        // the character used as thousands separator
        private val thousandsSeparator: Char,
        // the character used as decimal separator
        private val decimalSeparator: Char
    ) : OffsetMapping {

        // override the method that converts
        // original text offset to transformed text offset
        override fun originalToTransformed(offset: Int): Int {
            // return the length of the transformed text as the offset
            // this means that the cursor will always be at the end of the text
            return transformedText.length
        }

        // override the method that converts
        // transformed text offset to original text offset
        override fun transformedToOriginal(offset: Int): Int {
            // Get the integer part of the transformed text (everything before the decimal separator)
            val integerPart = transformedText.substringBefore(delimiter = decimalSeparator)

            // Offsets inside the integer part map to the count of non-separator characters before
            // them, so in "1.234,56" offset 3 maps to 2. Offsets at or past the decimal separator
            // keep their distance from the end, clamped at 0: for original "1" shown as "0,01",
            // offset 1 gives 1 - 3 = -2, so 0.
            var digitCounter = 0
            // count the digits of the integer part before the cursor, skipping thousands separators
            integerPart.forEachIndexed { index, char ->
                if (char != thousandsSeparator && index < offset) {
                    digitCounter++
                }
            }

            // if we are at or past the decimal separator
            return if (offset >= integerPart.length) {
                // keep the same distance from the end of the text
                // in the original text as in the transformed text
                (originalText.length - (transformedText.length - offset)).coerceAtLeast(0)
            } else digitCounter
        }
    }
}
