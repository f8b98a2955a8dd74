/*
 * Carries chain and network ids, a metamask flag, an address, a message and a signature.
 */
package com.app.base.business.network.entity.dapp

class WalletConnectData {
    var chainId : Int = 0
    var metamask:Boolean = false
    var networkId:Int = 0
    var address:String = ""
    var message:String = ""
    var signature:String =""
}
