/*
 * Holds a ticker lookup identified by aId and symbol; price and ratePrice start at 0.0 and empty
 * and are filled in later through their setters.
 */
package com.app.base.business.network.entity.wallet

class TickerQuery {
     var aId: Long = 0
     var symbol: String=""
     var name: String = ""
     /**
      * Private, so it is read and written only through getPrice and setPrice.
      */
     private var price = 0.0
     var ratePrice: String =""

    constructor(aId: Long, symbol: String) {
        this.aId = aId
        this.symbol = symbol
    }
    constructor(aId: Long,name: String, symbol: String) {
        this.aId = aId
        this.name = name
        this.symbol = symbol
    }

    fun getPrice(): Double {
        return price
    }

    fun setPrice(price: Double) {
        this.price = price
    }

    /**
     * name is left out of this text, even when the second constructor has set it.
     */
    override fun toString(): String {
        return ("TickerQuery(aId="
                + aId
                + ", symbol='"
                + symbol
                + '\''
                + ", price="
                + price
                + ", ratePrice='"
                + ratePrice
                + '\''
                + ')')
    }
}
