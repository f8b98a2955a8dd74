/*
 * Encrypts and decrypts session messages with AES-CBC under a shared key, and authenticates them
 * with HMAC-SHA256 under the same key. encrypt draws a fresh iv, encrypts, MACs the cipher text
 * followed by the iv, and returns all three as hex. decrypt recomputes that MAC from the received
 * hex fields and throws IllegalStateException on a mismatch before it ever runs the cipher.
 */
package com.ixdarex.walletconnect

import org.web3j.utils.Numeric
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * PKCS#5 and PKCS#7 padding are the same for AES blocks; the stock JCE provider knows the name
 * PKCS5Padding.
 */
internal val CIPHER_ALGORITHM: String = "AES/CBC/PKCS5Padding"
internal val MAC_ALGORITHM: String = "HmacSHA256"

/** A message encrypted with the session key: hex cipher text, HMAC-SHA256 over data + iv, and iv. */
internal class WCEncryptionPayload(val data: String, val hmac: String, val iv: String)

internal object WCCipher {
    fun encrypt(data: ByteArray, key: ByteArray): WCEncryptionPayload {
        // A new random 16-byte iv (one AES block) for every message; it travels unencrypted inside
        // the payload.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        val encrypted = cipher.doFinal(data)
        return WCEncryptionPayload(
            Numeric.toHexStringNoPrefix(encrypted),
            Numeric.toHexStringNoPrefix(hmac(encrypted, iv, key)),
            Numeric.toHexStringNoPrefix(iv)
        )
    }

    fun decrypt(payload: WCEncryptionPayload, key: ByteArray): ByteArray {
        val data = Numeric.hexStringToByteArray(payload.data)
        val iv = Numeric.hexStringToByteArray(payload.iv)
        val computed = Numeric.toHexStringNoPrefix(hmac(data, iv, key))
        // The MAC is checked before decryption, so tampered cipher text never reaches the cipher;
        // hex case is ignored, so an upper-case hmac from the peer still matches.
        if (!computed.equals(payload.hmac, ignoreCase = true)) throw IllegalStateException("Invalid HMAC")
        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }

    /**
     * Cipher text is fed first and the iv second, and the peer must MAC in the same order; the
     * same key bytes serve both AES and HMAC.
     */
    private fun hmac(data: ByteArray, iv: ByteArray, key: ByteArray): ByteArray {
        val mac = Mac.getInstance(MAC_ALGORITHM)
        mac.init(SecretKeySpec(key, MAC_ALGORITHM))
        mac.update(data)
        mac.update(iv)
        return mac.doFinal()
    }
}
