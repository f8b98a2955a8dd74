/*
 * Plain holder for a failed wallet transfer's result fields, each defaulting to an empty string.
 */
package com.app.base.business.network.entity.wallet

class TpTransferFailEntity {
    var message:String = ""
    var wallet = ""
    var ref = ""
    var action = ""
    var actionId = ""
    var result = ""
}
