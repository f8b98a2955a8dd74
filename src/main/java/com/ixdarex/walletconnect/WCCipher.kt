package com.ixdarex.walletconnect

/**
 * The padding name follows Bouncy Castle naming; the stock JCE provider names it PKCS5Padding.
 */
internal val CIPHER_ALGORITHM: String = "AES/CBC/PKCS7Padding"
internal val MAC_ALGORITHM: String = "HmacSHA256"
