/*
 * Plain mutable holder for one asset entry; balance is a string defaulting to "0".
 */
package com.app.base.business.network.entity.assets

class AssetListEntity {
    var balance = "0"
    var contract_address: String = ""
    var decimals = 0
    var icon: String? = ""
    var name: String = ""
    var snapshot_balance: String? = ""
    var symbol: String = ""
}
