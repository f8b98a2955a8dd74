package entity

/**
 * Keys of one account derived by KeyHelper: the address, the hex private and public keys, the
 * mnemonic it came from (empty when imported from a private key or keystore) and its keystore JSON.
 */
class KeyResult(
    val address: String,
    val privateKey: String,
    val publicKey: String,
    val mnemonic: String = "",
    val keyStore: String = ""
)
