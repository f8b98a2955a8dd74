/*
 * Mutable holder for gas price and base-fee figures kept as strings, all defaulting to empty, with
 * a toString that prints all six fields by name.
 */
package com.app.base.business.network.entity.wallet

class TransferFee {
    var LastBlock:String = ""
    var SafeGasPrice:String = ""
    var ProposeGasPrice:String = ""
    var FastGasPrice:String = ""
    var suggestBaseFee:String = ""
    var gasUsedRatio:String = ""
    override fun toString(): String {
        return "TransferFee(LastBlock='$LastBlock', SafeGasPrice='$SafeGasPrice', ProposeGasPrice='$ProposeGasPrice', FastGasPrice='$FastGasPrice', suggestBaseFee='$suggestBaseFee', gasUsedRatio='$gasUsedRatio')"
    }


}
