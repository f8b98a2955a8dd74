/*
 * Serializable error reply; message starts as null while the other three fields start empty.
 */
package com.app.base.business.network.entity.wallet

import java.io.Serializable

class TpSignError : Serializable {
    var message: String? = null
    var result: String? = ""
    var action: String? = ""
    var actionId: String? = ""
}
