/*
 * The signer reads this contract: prehash gives the bytes, and type picks the signing method.
 */
package sign

/**
 * A message a DApp asks the wallet to sign: the data to sign (prehash), its kind, the page or peer
 * it came from and the id its answer goes back under.
 */
interface SignMessage {
    fun prehash(): ByteArray?
    fun type(): SignType
    fun origin(): String?
    fun requestId(): Long
}
