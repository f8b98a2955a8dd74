/*
 * Data class pairing an icon resource id with a display name and link.
 */
package com.app.base.business.network.entity.wallet

data class TradDApp(
    var icon:Int,
    var name:String,
    var link:String
)
