/*
 * Builds every web page address and share-link format on HttpConstant.HOST over https; callers
 * fill the %s formats with String.format and append the group id to the vote and lucky-draw
 * addresses.
 */
package config

import com.app.base.business.network.HttpConstant

/**
 * The app's web pages and share-link formats, all on the app's web host.
 */
object UrlConfig {
    /**
     * Ends with a slash, so each path is appended directly, as in WEB + "agreement".
     */
    private const val WEB = "https://${HttpConstant.HOST}/"

    fun homeUrl(): String = WEB

    fun websiteUrl(): String = WEB

    fun agreementUrl(): String = WEB + "agreement"

    fun getContactUsUrl(): String = WEB + "contact"

    fun shareUrl(): String = WEB + "download"

    fun getWalletConnectUrl(): String = WEB + "connect"

    /** Followed by the group id. */
    fun getVoteUrl(): String = WEB + "vote?group_id="

    /** Followed by the group id. */
    fun getLuckyDrawUrl(): String = WEB + "lucky_draw?group_id="

    /** %s: vote id, group id, selected index, whether several options may be chosen. */
    fun getVoteInfo(): String = WEB + "vote/info?id=%s&group_id=%s&index=%s&multiple=%s"

    /** %s: group id. */
    fun groupUpgradeUrl(): String = WEB + "group/upgrade?group_id=%s"

    /** %s: invite code of the group. */
    fun shareUrlFormat(): String = WEB + "invite?code=%s"

    /** %s: post id, inviter's invite code. */
    fun momentShareFormat(): String = WEB + "moment?id=%s&code=%s"

    /** %s: inviter's invite code. */
    fun appShareFormat(): String = WEB + "download?code=%s"
}
