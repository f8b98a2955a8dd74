/*
 * Checks an eth_sign payload once, at construction.
 */
package sign

import org.web3j.utils.Numeric

/**
 * eth_sign: the data is a 32-byte hash given as hex, signed as it is; anything else cannot be
 * signed.
 */
class SignRequest(private val data: String, private val origin: String?, private val requestId: Long) : SignMessage {
    private val hash: ByteArray? = try {
        // Both checks must hold. "0x" followed by 64 hex digits gives 32 bytes and passes, while
        // "0x1234" gives 2 bytes, becomes null and so reports SIGN_ERROR.
        Numeric.hexStringToByteArray(data).takeIf { data.startsWith("0x") && it.size == 32 }
    } catch (e: Exception) {
        null
    }

    override fun prehash(): ByteArray? = hash

    override fun type(): SignType = if (hash == null) SignType.SIGN_ERROR else SignType.SIGN_MESSAGE

    override fun origin(): String? = origin

    override fun requestId(): Long = requestId
}
