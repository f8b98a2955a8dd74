/*
 * Converts between byte arrays and hex text with web3j's Numeric, mapping null input to empty
 * results instead of throwing.
 */
package hex

import org.web3j.utils.Numeric

/**
 * Hex helpers for keys and signing payloads.
 */
object HexUtils {
    /** 0x-prefixed lower-case hex of the bytes; empty for none. */
    fun toHex(bytes: ByteArray?): String = if (bytes == null) "" else Numeric.toHexString(bytes)

    /**
     * Null gives an empty array; the 0x prefix is optional, as Numeric strips it before parsing.
     */
    fun hexToBytes(hex: String?): ByteArray = if (hex == null) ByteArray(0) else Numeric.hexStringToByteArray(hex)

    /** A pasted private key without blanks and without its 0x prefix. */
    fun normalize(hex: String): String = Numeric.cleanHexPrefix(hex.trim())
}
