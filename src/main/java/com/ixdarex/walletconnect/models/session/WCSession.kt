/*
 * Turns a wc: URI into a session and back again. toUri percent-encodes the bridge URL so that its
 * own ? and & stay inside one query value.
 */
package com.ixdarex.walletconnect.models.session

import android.net.Uri

/**
 * A WalletConnect v1 session as its URI gives it: wc:{topic}@{version}?bridge={url}&key={hex}.
 */
data class WCSession(val topic: String, val version: String, val bridge: String, val key: String) {

    fun toUri(): String = "wc:$topic@$version?bridge=${Uri.encode(bridge)}&key=$key"

    companion object {
        /** The session of a wc: URI, or null when the URI lacks a part. */
        @JvmStatic
        fun from(from: String): WCSession? {
            if (!from.startsWith("wc:")) return null
            // Adding // makes the URI hierarchical. Then wc:t@1?... reads topic t as the user info
            // and version 1 as the host.
            val uri = Uri.parse(from.replace("wc:", "wc://"))
            val topic = uri.userInfo ?: return null
            val version = uri.host ?: return null
            val bridge = uri.getQueryParameter("bridge") ?: return null
            val key = uri.getQueryParameter("key") ?: return null
            return WCSession(topic, version, bridge, key)
        }
    }
}
