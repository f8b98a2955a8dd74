/*
 * Stores one ticker row per asset and maps it to PriceInfo. The field names differ between the two
 * types, so each mapping pairs them explicitly.
 */
package repository

import com.app.business.base.module.realm.table.RmTokenTicker
import entity.PriceInfo

/**
 * Token prices per asset (RmTokenTicker): in the selected fiat currency and in USD.
 */
class PriceRepository private constructor() {

    companion object {
        private val instance = PriceRepository()

        @JvmStatic
        fun getInstance(): PriceRepository = instance
    }

    fun getPrice(assetId: Long): PriceInfo? = realmQuery { realm ->
        realm.where(RmTokenTicker::class.java).equalTo("aId", assetId).findFirst()?.let {
            PriceInfo().apply {
                this.assetId = it.aId
                // ratePrice holds the fiat price as text and price holds the USD price as a
                // number; a null priceSymbol becomes an empty string.
                price = it.ratePrice
                usdPrice = it.price
                symbol = it.priceSymbol ?: ""
                updateTime = it.updateTime
            }
        }
    }

    fun savePrice(assetId: Long, price: String, usdPrice: Double, symbol: String) {
        realmWrite { realm ->
            realm.copyToRealmOrUpdate(RmTokenTicker().apply {
                aId = assetId
                ratePrice = price
                this.price = usdPrice
                priceSymbol = symbol
                // updateTime is always the save time.
                updateTime = System.currentTimeMillis()
            })
        }
    }
}
