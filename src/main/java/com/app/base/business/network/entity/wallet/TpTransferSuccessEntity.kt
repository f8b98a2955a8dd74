/*
 * Plain holder for a successful wallet transfer's result fields, including the transaction id,
 * each defaulting to an empty string.
 */
package com.app.base.business.network.entity.wallet

class TpTransferSuccessEntity {
    var txID:String = ""
    var message:String = ""
    var wallet = ""
    var ref = ""
    var actionId = ""
    var result = ""
    var action = ""
}
