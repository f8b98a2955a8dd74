/*
 * Accepts 40 hex digits, with 0x optional; if both letter cases appear, it must equal web3j's
 * checksummed form.
 */
package validator

import org.web3j.crypto.Keys
import org.web3j.utils.Numeric

/**
 * Format check of EVM addresses: 0x and 40 hex digits; a mixed-case address must match its
 * EIP-55 checksum.
 */
object AddressValidator {
    fun isValidAddress(address: String?): Boolean {
        if (address == null) return false
        val clean = Numeric.cleanHexPrefix(address)
        if (clean.length != 40 || !clean.matches(Regex("[0-9a-fA-F]{40}"))) return false
        // Single-case input, including digits only, carries no checksum and passes as is.
        if (clean == clean.lowercase() || clean == clean.uppercase()) return true
        return Keys.toChecksumAddress(clean) == Numeric.prependHexPrefix(clean)
    }
}
