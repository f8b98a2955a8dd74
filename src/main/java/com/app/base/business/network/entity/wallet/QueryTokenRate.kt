/*
 * Data class whose equality and hash use aId, symbol and contract_address, and all three are
 * mutable.
 */
package com.app.base.business.network.entity.wallet

data class QueryTokenRate(var aId: Long, var symbol: String, var contract_address: String)
