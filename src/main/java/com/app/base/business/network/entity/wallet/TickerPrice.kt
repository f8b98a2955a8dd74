/*
 * Holds a symbol's price as a string that defaults to "0", plus an Int mins that starts at 0.
 */
package com.app.base.business.network.entity.wallet

class TickerPrice {
    var mins = 0
    var symbol : String = ""
    var price : String = "0"
}
