/*
 * Serializable login request and reply holding protocol and action identifiers, chain and account
 * details, the signed payload and an optional nested TpSign.
 */
package com.app.base.business.network.entity.wallet

import java.io.Serializable

class TpLogin : Serializable {
    var protocol: String = ""
    var action: String = ""
    var actionId: String = ""
    var uuID: String = ""
    var chainId: String = ""
    var version: String = ""
    var network: String = ""
    var ref: String = ""
    var wallet: String = ""
    var account: String = ""
    var sign: String? = null//签名
    var publickey: String =""
    var message:String?=null  //签名参数

    var tpSign: TpSign? = null
    /**
     * Stays zero until a caller assigns a time.
     */
    var timestamp: Long = 0
}
