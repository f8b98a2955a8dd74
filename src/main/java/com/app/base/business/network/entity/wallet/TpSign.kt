/*
 * Serializable parts of a signature; every field is nullable and starts as null.
 */
package com.app.base.business.network.entity.wallet

import java.io.Serializable

class TpSign : Serializable {
    var message: String? = null
    var messageHash: String? = null
    var r: String? = null
    var s: String? = null
    var signature: String? = null
    var v: String? = null
}
