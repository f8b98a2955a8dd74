/*
 * Formats token amounts with US separators whatever the device locale; the String overload parses
 * first and falls back to the raw input.
 */
package format

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Token amounts for display: thousands separators and at most six decimals, without trailing zeros. */
object AmountFormatter {

    fun format(amount: String?): String {
        // Null gives an empty string; non-numeric text is returned untrimmed.
        val value = amount?.trim()?.toBigDecimalOrNull() ?: return amount ?: ""
        return format(value)
    }

    fun format(amount: BigDecimal): String {
        val format = DecimalFormat("#,##0.######", DecimalFormatSymbols(Locale.US))
        // Truncates instead of rounding: 1234.5678919 shows as 1,234.567891.
        format.roundingMode = RoundingMode.DOWN
        return format.format(amount)
    }
}
