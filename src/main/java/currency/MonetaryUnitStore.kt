/*
 * Lists the six supported currencies, keeps the chosen code in SharedPreferences and stores
 * fetched rates in Realm. convert() reads both: the saved code picks the RmFiatRate row, whose
 * rate multiplies a dollar amount. loadRates must have saved a rate for the chosen code before
 * conversion changes anything.
 */
package currency

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.app.base.business.network.request.HttpChainRequest
import com.app.business.base.module.R
import com.app.business.base.module.realm.table.RmFiatRate
import com.blankj.utilcode.util.SPUtils
import repository.realmQuery
import repository.realmWrite
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

/**
 * The fiat currencies offered for showing values and the one the user selected (USD until one is
 * chosen), named in the device language, and the saved rates (RmFiatRate, per US dollar) that turn
 * dollar values into the selected currency.
 */
class MonetaryUnitStore private constructor() {

    companion object {
        private const val PREFS = "monetary_unit"
        private const val KEY_CODE = "code"
        /**
         * The first code, USD, is the default when nothing is saved.
         */
        private val CODES = listOf("USD", "CNY", "EUR", "JPY", "KRW", "HKD")
        private val instance = MonetaryUnitStore()

        @JvmStatic
        fun getInstance(): MonetaryUnitStore = instance
    }

    fun getUnitList(context: Context): List<MonetaryUnit> {
        val selected = SPUtils.getInstance(PREFS).getString(KEY_CODE, CODES[0])
        // Falls back to the default locale when the configuration lists none.
        val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
        return CODES.map { code ->
            val currency = Currency.getInstance(code)
            MonetaryUnit(currency.getDisplayName(locale), code, currency.getSymbol(locale), R.mipmap.icon_default_logo, code == selected)
        }
    }

    /**
     * Throws NoSuchElementException when the saved code is not one of CODES, since then no unit is
     * marked selected.
     */
    fun getSelectedUnit(context: Context): MonetaryUnit = getUnitList(context).first { it.isSelected }

    fun setSelectedUnit(unit: MonetaryUnit) {
        SPUtils.getInstance(PREFS).put(KEY_CODE, unit.code, true)
    }

    /** Asks the backend for the fiat rates (token/exchange_rate) and saves them as RmFiatRate rows. */
    fun loadRates(scope: LifecycleCoroutineScope) {
        HttpChainRequest.queryExchangeRate(scope, { fiat ->
            realmWrite { realm ->
                fiat.rates.forEach { (code, rate) ->
                    realm.copyToRealmOrUpdate(RmFiatRate().apply { id = code.hashCode().toLong(); name = code; value = rate })
                }
            }
        })
    }

    /** A US dollar value in the selected currency at its saved rate; unchanged while no rate is saved. */
    fun convert(usd: BigDecimal): BigDecimal {
        val code = SPUtils.getInstance(PREFS).getString(KEY_CODE, CODES[0])
        val rate = realmQuery { it.where(RmFiatRate::class.java).equalTo("name", code).findFirst()?.value } ?: return usd
        // 10 dollars at a saved rate of 7 becomes 70.
        return usd.multiply(BigDecimal(rate))
    }
}
