/*
 * Encrypts and decrypts wallet secrets per chain: key() derives an AES-256 key from an
 * install-wide random secret kept in SharedPreferences plus the chain id, and each ciphertext
 * carries its own random IV. Text encrypted under one bcId must be decrypted with the same bcId
 * and secret.
 */
package crypto

import android.util.Base64
import com.blankj.utilcode.util.SPUtils
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the secrets stored with a wallet (private key, keystore, mnemonic) with AES-256-CBC. The
 * key of each chain (bcId) is derived from a random secret made once per install.
 */
object UserEncryptSystem {
    private const val PREFS = "user_encrypt_system"
    private const val SECRET = "secret"

    fun encrypt(bcId: Long, text: String?): String {
        // Null or empty text gives an empty string, and decrypt maps empty input back to empty.
        if (text.isNullOrEmpty()) return ""
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key(bcId), IvParameterSpec(iv))
        // Output is Base64 of the 16-byte IV followed by the ciphertext; "abc" pads to one 16-byte
        // block, so 32 bytes become 44 Base64 characters.
        return Base64.encodeToString(iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(bcId: Long, text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val data = Base64.decode(text, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Reads the IV back from the first 16 bytes and decrypts the rest.
        cipher.init(Cipher.DECRYPT_MODE, key(bcId), IvParameterSpec(data.copyOfRange(0, 16)))
        return String(cipher.doFinal(data.copyOfRange(16, data.size)), Charsets.UTF_8)
    }

    private fun key(bcId: Long): SecretKeySpec {
        val prefs = SPUtils.getInstance(PREFS)
        var secret = prefs.getString(SECRET, "")
        // Made on first use and written synchronously; if the saved secret is lost, a new one is
        // made and earlier ciphertexts no longer decrypt.
        if (secret.isEmpty()) {
            secret = Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP)
            prefs.put(SECRET, secret, true)
        }
        // SHA-256 of "secret:bcId" gives exactly the 32 bytes AES-256 needs, and a different key
        // for each chain.
        val digest = MessageDigest.getInstance("SHA-256").digest("$secret:$bcId".toByteArray(Charsets.UTF_8))
        return SecretKeySpec(digest, "AES")
    }
}
