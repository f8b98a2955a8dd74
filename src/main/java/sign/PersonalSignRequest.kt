/*
 * Turns a DApp message into the bytes to sign at construction and reports failure as SIGN_ERROR
 * instead of throwing.
 */
package sign

import com.app.business.base.module.wallet.entity.CryptoFunctions

/**
 * personal_sign (SIGN_PERSONAL_MESSAGE / SIGN_MESSAGE: the message bytes, signed with the Ethereum
 * message prefix) or eth_signTypedData (SIGN_TYPED_MESSAGE: the EIP-712 hash of the JSON).
 */
class PersonalSignRequest(
    private val data: String,
    private val origin: String?,
    private val requestId: Long,
    private val type: SignType
) : SignMessage {
    /**
     * Computed once at construction. Any exception, such as malformed typed-data JSON, leaves it
     * null, and type() then reports SIGN_ERROR instead of the requested type.
     */
    private val hash: ByteArray? = try {
        if (type == SignType.SIGN_TYPED_MESSAGE) CryptoFunctions.typedDataHash(data) else CryptoFunctions.messageBytes(data)
    } catch (e: Exception) {
        null
    }

    override fun prehash(): ByteArray? = hash

    override fun type(): SignType = if (hash == null) SignType.SIGN_ERROR else type

    override fun origin(): String? = origin

    override fun requestId(): Long = requestId
}
