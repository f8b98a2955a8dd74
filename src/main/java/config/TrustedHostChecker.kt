/*
 * Decides whether a link's host is one of the three HttpConstant hosts or a subdomain of one,
 * through a single shared instance.
 */
package config

import com.app.base.business.network.HttpConstant

/**
 * The hosts whose links open directly in the app: the app's own web hosts and their subdomains.
 * Links to any other host go through the open-link warning.
 */
class TrustedHostChecker private constructor() {
    private val hosts = listOf(HttpConstant.HOST, HttpConstant.HOST_DEV, HttpConstant.HOST_NEW)

    /**
     * Matches the host exactly or after a dot, so a subdomain of HttpConstant.HOST passes but a
     * host that merely ends in the same letters does not; an empty host always gives false.
     */
    fun isTrusted(host: String): Boolean =
        host.isNotEmpty() && hosts.any { host == it || host.endsWith(".$it") }

    companion object {
        private val instance = TrustedHostChecker()

        fun getInstance(): TrustedHostChecker = instance
    }
}
