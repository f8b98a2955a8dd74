/*
 * Turns a mnemonic, a hex private key or a keystore JSON into a KeyResult holding the address,
 * private and public key, mnemonic and keystore. Mnemonics go through BIP39 seed generation and
 * BIP32 derivation along DERIVATION_PATH; hex keys are used as they are. New keystores are written
 * by encryptKeystore and read back by decryptKeystore, which both split a derived 32-byte key into
 * an AES key and a MAC key. One SecureRandom supplies entropy, salts and IVs.
 */
package crypto

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import entity.KeyResult
import org.bouncycastle.crypto.generators.SCrypt
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.MnemonicUtils
import org.web3j.utils.Numeric
import java.math.BigInteger
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keys of the EVM wallets: BIP39 mnemonics, BIP44 derivation (m/44'/60'/0'/0/0), addresses and
 * keystores in the Web3 Secret Storage v3 format (scrypt + AES-128-CTR).
 */
object KeyHelper {

    /**
     * 44'/60'/0'/0/0: the first three levels are hardened by setting HARDENED_BIT, the last two
     * are not.
     */
    private val DERIVATION_PATH = intArrayOf(
        44 or Bip32ECKeyPair.HARDENED_BIT,
        60 or Bip32ECKeyPair.HARDENED_BIT,
        0 or Bip32ECKeyPair.HARDENED_BIT,
        0,
        0
    )
    /**
     * Scrypt cost 1 shl 12 = 4096, with block size 8 and parallelism 6; these are written into
     * each keystore, and decryptKeystore reads them back from there.
     */
    private const val SCRYPT_N = 1 shl 12
    private const val SCRYPT_R = 8
    private const val SCRYPT_P = 6
    /**
     * 32 derived bytes: bytes 0 to 15 are the AES-128 key and bytes 16 to 31 feed the MAC.
     */
    private const val DKLEN = 32
    private val random = SecureRandom()

    /** A new 12-word mnemonic account with its keystore under the password. */
    fun generateKey(password: String): KeyResult {
        // 16 random bytes are 128 bits of entropy, which BIP39 maps to 12 words.
        val entropy = ByteArray(16).also { random.nextBytes(it) }
        return createKeyResult(MnemonicUtils.generateMnemonic(entropy), password)
    }

    /** The account of a mnemonic or of a hex private key, with its keystore under the password. */
    fun createKeyResult(secret: String, password: String): KeyResult {
        // Any run of whitespace separates words, so extra spaces or line breaks in a pasted phrase
        // still give one-space-separated words and the same seed; a single token is read as a hex
        // private key.
        val words = secret.trim().split(Regex("\\s+"))
        return if (words.size > 1) {
            val mnemonic = words.joinToString(" ")
            toResult(deriveKeyPair(mnemonic), password, mnemonic)
        } else {
            // Numeric.toBigInt accepts the key with or without a 0x prefix.
            toResult(ECKeyPair.create(Numeric.toBigInt(secret.trim())), password)
        }
    }

    /** The keystore of the mnemonic's account under a (new) password. */
    fun createKeystore(mnemonic: String, password: String): KeyResult = createKeyResult(mnemonic, password)

    /** The account in a keystore JSON, or null when the JSON or the password is wrong. */
    fun importKeystore(keystore: String, password: String): KeyResult? {
        val keyPair = decryptKeystore(keystore, password) ?: return null
        // The given JSON is kept as the keystore rather than encrypted again, so its salt, IV and
        // id stay unchanged.
        return toResult(keyPair, password, keyStore = keystore)
    }

    /** Whether the password opens the keystore. */
    fun verifyPassword(keystore: String, password: String): Boolean = decryptKeystore(keystore, password) != null

    fun isValidPrivateKey(privateKey: String): Boolean {
        val clean = Numeric.cleanHexPrefix(privateKey.trim())
        // After an optional 0x the key must be exactly 64 hex digits, that is 32 bytes.
        if (clean.length != 64 || !clean.matches(Regex("[0-9a-fA-F]+"))) return false
        val key = BigInteger(clean, 16)
        // The value must lie in 1..n-1 for the secp256k1 order n; zero and values at or above n
        // are rejected.
        return key.signum() > 0 && key < org.web3j.crypto.Sign.CURVE_PARAMS.n
    }

    private fun deriveKeyPair(mnemonic: String): ECKeyPair {
        // The null passphrase gives the plain BIP39 seed, so the same words always derive the same
        // key pair.
        val master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(mnemonic, null))
        return Bip32ECKeyPair.deriveKeyPair(master, DERIVATION_PATH)
    }

    /**
     * The private key is padded to 64 hex digits without 0x and the public key to 128 digits with
     * 0x, so keys with leading zero bytes keep a fixed length; a new keystore is made only when
     * none is given.
     */
    private fun toResult(keyPair: ECKeyPair, password: String, mnemonic: String = "", keyStore: String? = null) =
        KeyResult(
            address = Numeric.prependHexPrefix(Keys.getAddress(keyPair)),
            privateKey = Numeric.toHexStringNoPrefixZeroPadded(keyPair.privateKey, 64),
            publicKey = Numeric.toHexStringWithPrefixZeroPadded(keyPair.publicKey, 128),
            mnemonic = mnemonic,
            keyStore = keyStore ?: encryptKeystore(keyPair, password)
        )

    private fun encryptKeystore(keyPair: ECKeyPair, password: String): String {
        val salt = ByteArray(32).also { random.nextBytes(it) }
        val iv = ByteArray(16).also { random.nextBytes(it) }
        // Fresh 32-byte salt and 16-byte IV on each call, so encrypting the same key twice gives
        // different keystores.
        val derived = SCrypt.generate(password.toByteArray(Charsets.UTF_8), salt, SCRYPT_N, SCRYPT_R, SCRYPT_P, DKLEN)
        // Padding to 32 bytes keeps the CTR ciphertext at 32 bytes for every key.
        val privateKey = Numeric.toBytesPadded(keyPair.privateKey, 32)
        val cipherText = aesCtr(Cipher.ENCRYPT_MODE, derived.copyOfRange(0, 16), iv, privateKey)
        // The MAC is Keccak-256 over the second half of the derived key followed by the
        // ciphertext; decryptKeystore recomputes it to detect a wrong password.
        val mac = Hash.sha3(derived.copyOfRange(16, 32) + cipherText)

        val kdfParams = JsonObject().apply {
            addProperty("dklen", DKLEN)
            addProperty("n", SCRYPT_N)
            addProperty("p", SCRYPT_P)
            addProperty("r", SCRYPT_R)
            addProperty("salt", Numeric.toHexStringNoPrefix(salt))
        }
        val crypto = JsonObject().apply {
            addProperty("cipher", "aes-128-ctr")
            add("cipherparams", JsonObject().apply { addProperty("iv", Numeric.toHexStringNoPrefix(iv)) })
            addProperty("ciphertext", Numeric.toHexStringNoPrefix(cipherText))
            addProperty("kdf", "scrypt")
            add("kdfparams", kdfParams)
            addProperty("mac", Numeric.toHexStringNoPrefix(mac))
        }
        return JsonObject().apply {
            // Written without the 0x that KeyResult.address carries.
            addProperty("address", Keys.getAddress(keyPair))
            add("crypto", crypto)
            addProperty("id", UUID.randomUUID().toString())
            // Version 3 marks the Web3 Secret Storage layout that decryptKeystore reads.
            addProperty("version", 3)
        }.toString()
    }

    private fun decryptKeystore(keystore: String, password: String): ECKeyPair? = try {
        val root = JsonParser().parse(keystore).asJsonObject
        // Accepts the crypto section under either "crypto" or "Crypto".
        val crypto = (root.getAsJsonObject("crypto") ?: root.getAsJsonObject("Crypto"))
        val params = crypto.getAsJsonObject("kdfparams")
        val salt = Numeric.hexStringToByteArray(params.get("salt").asString)
        val dklen = params.get("dklen").asInt
        val passwordBytes = password.toByteArray(Charsets.UTF_8)
        // Any kdf other than scrypt is read as PBKDF2 with HMAC-SHA256 and the iteration count
        // "c", producing dklen bytes (dklen * 8 bits).
        val derived = if (crypto.get("kdf").asString == "scrypt") {
            SCrypt.generate(passwordBytes, salt, params.get("n").asInt, params.get("r").asInt, params.get("p").asInt, dklen)
        } else {
            val generator = org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator(org.bouncycastle.crypto.digests.SHA256Digest())
            generator.init(passwordBytes, salt, params.get("c").asInt)
            (generator.generateDerivedParameters(dklen * 8) as org.bouncycastle.crypto.params.KeyParameter).key
        }
        val cipherText = Numeric.hexStringToByteArray(crypto.get("ciphertext").asString)
        val mac = Numeric.toHexStringNoPrefix(Hash.sha3(derived.copyOfRange(16, 32) + cipherText))
        // Compared ignoring case so upper-case hex MACs still match; a mismatch, which a wrong
        // password produces, returns null before decrypting.
        if (!mac.equals(crypto.get("mac").asString, ignoreCase = true)) {
            null
        } else {
            val iv = Numeric.hexStringToByteArray(crypto.getAsJsonObject("cipherparams").get("iv").asString)
            ECKeyPair.create(aesCtr(Cipher.DECRYPT_MODE, derived.copyOfRange(0, 16), iv, cipherText))
        }
    } catch (e: Exception) {
        null
    }

    private fun aesCtr(mode: Int, key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray {
        // CTR needs no padding, so the output is as long as the input.
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }
}
