/*
 * Holds rates as a mutable map from string keys to string values, starting empty.
 */
package com.app.base.business.network.entity.wallet

class FiatRate {
    var rates: MutableMap<String, String> = mutableMapOf()
}
