/*
 * Both functions are pure and stateless; web3j does the hex decoding and the structured-data
 * hashing.
 */
package com.app.business.base.module.wallet.entity

import org.web3j.crypto.StructuredDataEncoder
import org.web3j.utils.Numeric

/**
 * The bytes each kind of DApp sign request signs.
 */
object CryptoFunctions {
    /** A personal message: hex data as its bytes, other text as UTF-8. */
    fun messageBytes(message: String): ByteArray =
        if (message.startsWith("0x") && Numeric.cleanHexPrefix(message).matches(Regex("([0-9a-fA-F]{2})*")))
            /**
             * Only 0x followed by an even count of hex digits is decoded: 0x0a01 gives two bytes,
             * while 0xabc or 0xzz is signed as its UTF-8 text.
             */
            Numeric.hexStringToByteArray(message)
        else message.toByteArray(Charsets.UTF_8)

    /** The EIP-712 hash of typed data given as JSON. */
    fun typedDataHash(json: String): ByteArray = StructuredDataEncoder(json).hashStructuredData()
}
