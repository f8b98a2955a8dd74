/*
 * Serializable record of one transaction with its hash, gas figures, addresses, value and block
 * data; most numbers are held as strings, while transaction_type, accuracy, type and
 * max_priority_fee_per_gas are numeric.
 */
package com.app.base.business.network.entity.wallet

import java.io.Serializable

class TokenViewTrading : Serializable {
    var transaction_hash: String = ""
    var transaction_type: Int = 0
    var chain_id: String = ""
    var gas_used: String = ""
    var effective_gas_price: String = ""
    var gas: String = ""
    var symbol_Name: String = ""
    var accuracy: Int = 0
    var wallet_address: String = ""
    var from_address: String = ""
    var to_address: String = ""
    var value: String = ""
    var type: Int = 0
    var block_timestamp: String = ""
    var block_number: String = ""
    var max_priority_fee_per_gas: Long = 0
}
