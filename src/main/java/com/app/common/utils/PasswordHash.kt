package com.app.common.utils

import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * The form a wallet password is stored in: PBKDF2 (HMAC-SHA1, on every API level the app runs on)
 * over a random salt, written as "salt:hash" in hex, so equal passwords store differently.
 */
object PasswordHash {

    fun hash(password: String): String {
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val spec = PBEKeySpec(password.toCharArray(), salt, 100_000, 256)
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        return hex(salt) + ":" + hex(hash)
    }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
}
