package currency

import android.content.Context
import com.app.business.base.module.R
import com.blankj.utilcode.util.SPUtils
import java.util.Currency
import java.util.Locale

/**
 * The fiat currencies offered for showing values and the one the user selected (USD until one is
 * chosen), named in the device language.
 */
class MonetaryUnitStore private constructor() {

    companion object {
        private const val PREFS = "monetary_unit"
        private const val KEY_CODE = "code"
        private val CODES = listOf("USD", "CNY", "EUR", "JPY", "KRW", "HKD")
        private val instance = MonetaryUnitStore()

        @JvmStatic
        fun getInstance(): MonetaryUnitStore = instance
    }

    fun getUnitList(context: Context): List<MonetaryUnit> {
        val selected = SPUtils.getInstance(PREFS).getString(KEY_CODE, CODES[0])
        val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
        return CODES.map { code ->
            val currency = Currency.getInstance(code)
            MonetaryUnit(currency.getDisplayName(locale), code, currency.getSymbol(locale), R.mipmap.icon_default_logo, code == selected)
        }
    }

    fun getSelectedUnit(context: Context): MonetaryUnit = getUnitList(context).first { it.isSelected }

    fun setSelectedUnit(unit: MonetaryUnit) {
        SPUtils.getInstance(PREFS).put(KEY_CODE, unit.code, true)
    }
}
