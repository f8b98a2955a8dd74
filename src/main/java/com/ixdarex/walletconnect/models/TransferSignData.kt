package com.ixdarex.walletconnect.models

import java.io.Serializable

/**
 * What the sign dialog shows: the kind of request, who asks (recipient) and the data to sign.
 */
data class TransferSignData(val title: String, val recipient: String?, val data: String) : Serializable
