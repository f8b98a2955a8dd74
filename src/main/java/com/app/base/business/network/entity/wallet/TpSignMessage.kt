/*
 * Serializable signing request or reply; chainId is a Long here, whereas TpLogin keeps chainId as
 * a string.
 */
package com.app.base.business.network.entity.wallet

import java.io.Serializable

class TpSignMessage : Serializable {
    var protocol: String = ""
    var actionId: String = ""
    var action: String = ""
    var result: String = ""
    var version: String = ""
    var wallet: String = ""
    var chainId: Long = 0
    var message: String = ""
    /**
     * Nullable, yet it defaults to empty.
     */
    var sign: String? = ""
    var ref: String = ""
}
