/*
 * Carries a DApp's transaction request through the wallet. It is built either from a WalletConnect
 * transaction by the secondary constructor or from a parcel by CREATOR, with hex quantities turned
 * into BigInteger by quantity. writeToParcel and CREATOR must keep the same field order, and
 * nullable fields travel as null strings.
 */
package com.app.business.base.module.web3.entity

import android.os.Parcel
import android.os.Parcelable
import com.ixdarex.walletconnect.models.ethereum.WCEthereumTransaction
import org.web3j.utils.Numeric
import java.math.BigInteger

/**
 * A transaction a DApp asks the wallet to sign or send: recipient, value in wei (null when not given), call data
 * (payload, null for a plain transfer), gas and nonce (0 / -1 when the DApp left them to the
 * wallet) and the id its answer goes back under (leafPosition).
 */
class Web3Transaction(
    val recipient: Address,
    val contract: Address?,
    val value: BigInteger?,
    val gasPrice: BigInteger,
    var gasLimit: BigInteger,
    val nonce: Long,
    val payload: String?,
    val leafPosition: Long
) : Parcelable {

    /**
     * A missing to becomes an empty address, and contract is always null on this path. gas wins
     * over gasLimit, and a missing nonce becomes -1. Data of "" or "0x" becomes a null payload,
     * and the WalletConnect request id becomes leafPosition.
     */
    constructor(transaction: WCEthereumTransaction, id: Long) : this(
        Address(transaction.to ?: ""),
        null,
        transaction.value?.let { quantity(it) },
        quantity(transaction.gasPrice),
        quantity(transaction.gas ?: transaction.gasLimit),
        transaction.nonce?.let { quantity(it).toLong() } ?: -1L,
        transaction.data.takeUnless { it.isNullOrEmpty() || it == "0x" },
        id
    )

    /**
     * Big numbers go as decimal strings, and writeString(null) keeps a null contract, value or
     * payload null after reading back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recipient.toString())
        dest.writeString(contract?.toString())
        dest.writeString(value?.toString())
        dest.writeString(gasPrice.toString())
        dest.writeString(gasLimit.toString())
        dest.writeLong(nonce)
        dest.writeString(payload)
        dest.writeLong(leafPosition)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * "0x1a" is read as hex, giving 26; "26" without the prefix is read as decimal, also 26;
         * null or "" gives zero.
         */
        private fun quantity(hex: String?): BigInteger =
            if (hex.isNullOrEmpty()) BigInteger.ZERO else if (hex.startsWith("0x")) Numeric.toBigInt(hex) else BigInteger(hex)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Web3Transaction> {
            override fun createFromParcel(source: Parcel) = Web3Transaction(
                Address(source.readString() ?: ""),
                source.readString()?.let { Address(it) },
                source.readString()?.let { BigInteger(it) },
                BigInteger(source.readString() ?: "0"),
                BigInteger(source.readString() ?: "0"),
                source.readLong(),
                source.readString(),
                source.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<Web3Transaction>(size)
        }
    }
}
