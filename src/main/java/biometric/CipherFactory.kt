/*
 * Gets or creates an AES key in the Android key store and returns a cipher set up to encrypt with
 * it, ready to hand to a biometric prompt.
 */
package biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * The cipher a fingerprint unlocks: AES/CBC with a key in the Android key store that needs the
 * user's authentication.
 */
class CipherFactory {
    fun create(): Cipher? {
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        // The key is made once under a fixed alias and reused by later calls, and it can only be
        // used after the user authenticates.
        val key = (keyStore.getKey(KEY_NAME, null) as? SecretKey) ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE).run {
            init(
                KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    .build()
            )
            generateKey()
        }
        return try {
            Cipher.getInstance("${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_CBC}/${KeyProperties.ENCRYPTION_PADDING_PKCS7}")
                .apply { init(Cipher.ENCRYPT_MODE, key) }
        } catch (e: KeyPermanentlyInvalidatedException) {
            // The key turns unusable when biometric enrollment changes. Deleting it makes the next
            // create generate a fresh key, while this call returns null.
            keyStore.deleteEntry(KEY_NAME)
            null
        }
    }

    private companion object {
        const val KEY_STORE = "AndroidKeyStore"
        const val KEY_NAME = "biometric_key"
    }
}
