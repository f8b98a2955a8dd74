/*
 * Wraps an address string so that equality, hashing and parcelling all use one lower-cased copy. A
 * parcel that yields null reads back as an empty address, which equals EMPTY.
 */
package com.app.business.base.module.web3.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * An account or contract address as a DApp gave it (lower-cased 0x hex); EMPTY stands for none.
 */
class Address(value: String) : Parcelable {
    /**
     * Lower-cased once with the locale-invariant lowercase(), so "0xAbC" and "0xabc" give equal
     * objects with equal hash codes. No hex or length check is made.
     */
    private val value: String = value.lowercase()

    override fun toString(): String = value

    override fun equals(other: Any?): Boolean = other is Address && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val EMPTY = Address("")

        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel) = Address(source.readString() ?: "")
            override fun newArray(size: Int) = arrayOfNulls<Address>(size)
        }
    }
}
