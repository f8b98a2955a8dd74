/*
 * Contract for reading and replacing one stored session item, either of which may be null.
 */
package com.ixdarex.walletconnect

interface WCSessionStore {
    fun getSession(): WCSessionStoreItem?
    fun setSession(value: WCSessionStoreItem?)
}
