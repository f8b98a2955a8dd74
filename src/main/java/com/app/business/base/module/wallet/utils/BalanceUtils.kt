/*
 * Stateless formatting helpers. The BigDecimal ones move the decimal point rather than divide, so
 * nothing is rounded until the explicit setScale.
 */
package com.app.business.base.module.wallet.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Formatting of balances, fees and fiat values.
 */
object BalanceUtils {
    /** A fiat value with two decimals and thousands separators, followed by the symbol. */
    @JvmStatic
    fun genCurrencyString(value: Double, symbol: String): String = DecimalFormat("#,##0.00").format(value) + symbol

    /** An amount in the smallest unit shown in whole units, cut to precision decimals ("0" when nothing is left). */
    @JvmStatic
    fun getScaledValueScientific(value: BigDecimal, decimals: Long, precision: Int): String {
        // For example, 1234567000000000000 with decimals 18 and precision 4 gives 1.2345, cut
        // rather than rounded; trailing zeros then go, so 1.5000 becomes 1.5.
        val scaled = value.movePointLeft(decimals.toInt()).setScale(precision, RoundingMode.DOWN).stripTrailingZeros()
        // Any zero, such as 0.0000 from a tiny amount, is written as plain 0.
        return if (scaled.signum() == 0) "0" else scaled.toPlainString()
    }

    /** A gas price in wei as gwei. */
    @JvmStatic
    fun weiToGweiBI(wei: java.math.BigInteger): BigDecimal = BigDecimal(wei).movePointLeft(9)
}
