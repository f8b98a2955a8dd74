/*
 * Keeps one WalletConnect session behind a lazily created singleton, together with the selected
 * wallet and a pending session request. setWCSession replaces the cache wholesale. The lookups
 * return a field only when the caller's session id matches the cached one. clear drops everything
 * and announces the session's end on the event bus.
 */
package com.app.business.base.module.wallet.dapp

import android.text.TextUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ixdarex.walletconnect.models.WCPeerMeta
import com.ixdarex.walletconnect.models.session.WCSession
import entity.WalletEntity
import session.SessionHolder
import event.DAppSessionEvent
import event.WalletSessionEvent

class WCSessionCacheManager {
    private var mWcSessionCache: WCSessionCache? = null


    fun getWCSessionCache(): WCSessionCache? {
        return mWcSessionCache
    }

    /**
     * Null when no session is cached, so callers cannot mistake the default 0 for a real chain.
     */
    val chainId: Long?
        get() = mWcSessionCache?.chainId

    companion object {
        private var mInstance: WCSessionCacheManager? = null

        private val instance: WCSessionCacheManager?
            get() {
                // Double-checked locking means the lock is taken only while no instance exists
                // yet.
                if (mInstance == null) {
                    synchronized(WCSessionCacheManager::class.java) {
                        if (mInstance == null) {
                            mInstance = WCSessionCacheManager()
                        }
                    }
                }
                return mInstance
            }

        @Synchronized
        fun get(): WCSessionCacheManager {
            return instance!!
        }
    }

    /**
     * Clears the cache, wallet and pending request, and posts a WalletSessionEvent (the Browse tab)
     * and a DAppSessionEvent (the main screen) so both bubbles see the session end.
     */
    fun clear() {
        mWcSessionCache = null
        wallet = null
        LiveEventBus.get(
            WalletSessionEvent::class.simpleName.toString(), WalletSessionEvent::class.java
        ).post(WalletSessionEvent())
        LiveEventBus.get(DAppSessionEvent::class.simpleName.toString(), DAppSessionEvent::class.java).post(DAppSessionEvent())
        wcSessionRequest = null
    }

    var wallet: WalletEntity? = null
    var wcSessionRequest: WCSessionRequest? = null

    fun getPeerId(sessionId: String?): String {
        // Returns an empty string, not null, when nothing is cached, no peer id is set or the ids
        // differ. For example, with "b" cached, asking for "a" gives "".
        return if (mWcSessionCache == null || TextUtils.isEmpty(mWcSessionCache!!.peerId)
            || sessionId != mWcSessionCache!!.sessionId
        ) {
            ""
        } else mWcSessionCache!!.peerId.toString()
    }

    fun getRemotePeer(sessionId: String?): WCPeerMeta? {
        // With no cache, the safe call yields null, so any non-null id mismatches and the method
        // returns null.
        if (sessionId != mWcSessionCache?.sessionId) return null
        return mWcSessionCache?.peerMeta
    }

    fun getRemotePeerId(sessionId: String?): String? {
        if (sessionId != mWcSessionCache?.sessionId) return null
        return mWcSessionCache?.remotePeerId
    }

    fun getSession(sessionId: String?): WCSession? {
        if (sessionId != mWcSessionCache?.sessionId) return null
        return mWcSessionCache?.session
    }

    fun setWCSession(
        chainId: Long,
        sessionId: String,
        peerId: String?,
        remotePeerId: String?,
        session: WCSession?,
        peerMeta: WCPeerMeta?
    ) {
        // A fresh cache replaces the old one, so fields from the previous session never carry
        // over.
        mWcSessionCache = WCSessionCache()
        mWcSessionCache!!.chainId = chainId
        if (mWcSessionCache != null) {
            // Requires SessionHolder to hold a current wallet. Otherwise the !! throws, and the
            // new cache keeps only its chain id.
            mWcSessionCache!!.address =
                SessionHolder.get().currentWallet!!.address
        }
        mWcSessionCache?.sessionId = sessionId
        mWcSessionCache?.peerId = peerId
        mWcSessionCache?.remotePeerId = remotePeerId
        mWcSessionCache?.session = session
        mWcSessionCache?.peerMeta = peerMeta
        mWcSessionCache?.peerId = peerId
    }
}
