// Stand-in for Trust Wallet Core's wallet.core.jni.Mnemonic (com.trustwallet:wallet-core, a JNI library
// not on Maven Central), handing on to web3j's BIP39 implementation (org.web3j:crypto MnemonicUtils).
package wallet.core.jni;

import org.web3j.crypto.MnemonicUtils;

public class Mnemonic {
    /**
     * True when the phrase is a BIP39 mnemonic: words of the English list, a valid word count and a
     * matching checksum.
     */
    public static boolean isValid(String mnemonic) {
        if (mnemonic == null) return false;
        try {
            return MnemonicUtils.validateMnemonic(mnemonic);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
