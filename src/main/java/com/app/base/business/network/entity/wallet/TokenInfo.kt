/*
 * Holds one integer and four string fields, which default to 0 and empty.
 */
package com.app.base.business.network.entity.wallet

class TokenInfo {
    var d = 0
    var h: String = ""
    var f: String = ""
    var s: String = ""
    var c: String = ""
}
