/*
 * Holds descriptive fields for a token, each a string that defaults to empty.
 */
package com.app.base.business.network.entity.wallet

class TokenEntity {
    var symbol = ""
    var decimal = ""
    var name = ""
    var chain = ""
    var issue = ""
    var ico = ""
    var address = ""
    var synopsis = ""
}
