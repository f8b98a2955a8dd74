package com.ixdarex.walletconnect.models.binance

/** bnb_sign of a trade order. */
data class WCBinanceTradeOrder(
    val account_number: String,
    val chain_id: String,
    val data: String?,
    val memo: String?,
    val sequence: String,
    val source: String,
    val msgs: List<Any>
)

/** bnb_sign of an order cancel. */
data class WCBinanceCancelOrder(
    val account_number: String,
    val chain_id: String,
    val data: String?,
    val memo: String?,
    val sequence: String,
    val source: String,
    val msgs: List<Any>
)

/** bnb_sign of a transfer. */
data class WCBinanceTransferOrder(
    val account_number: String,
    val chain_id: String,
    val data: String?,
    val memo: String?,
    val sequence: String,
    val source: String,
    val msgs: List<Any>
)

/** bnb_tx_confirmation: whether the signed transaction went through. */
data class WCBinanceTxConfirmParam(val ok: Boolean, val errorMsg: String?)
