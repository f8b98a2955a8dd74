/*
 * Mutable description of a blockchain network, whose names are held as a list of NameEntity type
 * and name pairs.
 */
package com.app.base.business.network.entity.wallet

class BlockEntity {
    var id: Long = 0
    var ico: String = ""
    var chain: String = ""
    var name: ArrayList<NameEntity> = ArrayList()
    var symbol: String = ""
    var type: String = ""
    var url: String = ""
    var explorer: String = ""
    /**
     * Prints all eight fields, and the name list is rendered through each NameEntity's own
     * toString.
     */
    override fun toString(): String {
        return "BlockEntity(id=$id, ico='$ico', chain='$chain', name=$name, symbol='$symbol', type='$type', url='$url', explorer='$explorer')"
    }
}
