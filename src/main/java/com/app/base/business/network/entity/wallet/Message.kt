/*
 * Serializable holder of a nullable error string that defaults to empty rather than null.
 */
package com.app.base.business.network.entity.wallet

import java.io.Serializable

class Message : Serializable {
    var error: String? = ""
}
