/*
 * Holds the signed-in user's state. The session id and token live in CacheManager, and profiles
 * are cached in memory and in a private preferences file keyed by user id. saveUserInfo writes
 * both layers, and getUserInfo reads memory first and falls back to the file. A profile whose id
 * matches the stored user id also becomes SessionHolder's user. Also holds the balance-visibility
 * and currency settings, plus mutable fields a caller sets for the pages it opens.
 */
package user

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextHolder
import cache.CacheManager
import com.alibaba.fastjson.JSON
import com.app.base.business.network.entity.dao.UserInfoEntity
import com.app.base.business.network.entity.dao.UserLabel
import com.app.business.base.module.wallet.utils.BalanceUtils
import com.luck.picture.lib.entity.LocalMedia
import currency.MonetaryUnit
import currency.MonetaryUnitStore
import session.SessionHolder
import java.math.BigDecimal

/**
 * The signed-in user: id and token of the backend session (kept in the CacheManager keys that
 * HeadInterceptor sends), cached profiles by user id, and the user's balance-visibility choice.
 */
object UserManager {
    private const val KEY_TOKEN = "login_service_token"
    private const val KEY_USER_ID = "login_user_id"

    /**
     * Created on first use, which needs AppContextHolder.app to be set by then.
     */
    private val prefs: SharedPreferences by lazy {
        AppContextHolder.app.getSharedPreferences("user_info", Context.MODE_PRIVATE)
    }
    /**
     * Memory layer over the preferences; it is filled on save or on the first successful read.
     */
    private val users = HashMap<String, UserInfoEntity>()

    @JvmStatic
    fun getUserId(): String = CacheManager.get().getString(KEY_USER_ID)

    @JvmStatic
    fun getToken(): String = CacheManager.get().getString(KEY_TOKEN)

    /**
     * Signing out (false) drops the backend session and the session's user; signing in is done by
     * LoginManager, which stores the new token itself.
     */
    fun setLogin(login: Boolean) {
        // Signing in does nothing here; only signing out clears the token, the user id and the
        // session's user.
        if (!login) {
            CacheManager.get().put(KEY_TOKEN, "")
            CacheManager.get().put(KEY_USER_ID, "")
            SessionHolder.get().user = null
        }
    }

    /**
     * The cached profile of userId, or null when none was saved.
     */
    @JvmStatic
    fun getUserInfo(userId: String?): UserInfoEntity? {
        // Null and empty ids return null without touching either cache.
        if (userId.isNullOrEmpty()) return null
        users[userId]?.let { return it }
        val json = prefs.getString("user_$userId", null) ?: return null
        // The parsed profile is kept in memory, so later reads skip the file and the parse.
        return JSON.parseObject(json, UserInfoEntity::class.java)?.also { users[userId] = it }
    }

    /**
     * Caches a profile under its user_id; the signed-in user's profile also becomes the session's
     * user.
     */
    @JvmStatic
    fun saveUserInfo(info: UserInfoEntity?) {
        // A profile without a user_id is ignored, since it has no key to be stored under.
        if (info == null || info.user_id.isEmpty()) return
        users[info.user_id] = info
        // Stored as JSON under "user_" plus the id, the same key getUserInfo reads; apply writes
        // asynchronously.
        prefs.edit().putString("user_${info.user_id}", JSON.toJSONString(info)).apply()
        // Compared with the stored id, so saving another user's profile leaves the session
        // untouched.
        if (info.user_id == getUserId()) {
            SessionHolder.get().user = info
        }
    }

    /**
     * Defaults to true until the user sets it.
     */
    fun isBalanceVisible(): Boolean = prefs.getBoolean("balance_visible", true)

    fun setBalanceVisible(visible: Boolean) {
        prefs.edit().putBoolean("balance_visible", visible).apply()
    }

    /** The fiat currency the user shows values in (MonetaryUnitStore's selection). */
    fun getMonetaryUnit(): MonetaryUnit = MonetaryUnitStore.getInstance().getSelectedUnit(AppContextHolder.app)

    /** A US dollar value in the selected currency: its symbol, then the amount to two places. */
    fun formatMoney(value: BigDecimal): String =
        getMonetaryUnit().symbol + BalanceUtils.genCurrencyString(MonetaryUnitStore.getInstance().convert(value).toDouble(), "")

    /** Chain id of the current wallet (0 without one); the NFT list loads for it. */
    val bcId: Long
        get() = SessionHolder.get().currentWallet?.bcId ?: 0L

    /** Chain name of the current wallet (empty without one). */
    val chainKey: String
        get() = SessionHolder.get().currentWallet?.chain ?: ""

    /** Set while the NFT list of the current wallet is being reloaded. */
    var isNftRefreshing = false

    /**
     * Each of these fields is only ever assigned through its setter.
     */
    private var tokenAddress = ""
    private var dAppName = ""
    private var dAppIcon = ""
    private var tokenSymbol = ""
    private var pageIndex = "1"

    /** The token the DApp pages were opened for; cleared when its wallet is removed. */
    fun setTokenAddress(address: String) {
        tokenAddress = address
    }

    fun setDAppName(name: String) {
        dAppName = name
    }

    fun setDAppIcon(icon: String) {
        dAppIcon = icon
    }

    fun setTokenSymbol(symbol: String) {
        tokenSymbol = symbol
    }

    fun setPageIndex(index: String) {
        pageIndex = index
    }

    /**
     * The local file of a picked picture or video to upload: the compressed, cropped or sandbox
     * copy when there is one, else the original.
     */
    fun getMediaPath(media: LocalMedia): String = media.availablePath

    /**
     * The label a sub-channel chat appends to its title: s followed by the user's identity labels
     * there (identity is the JSON list of UserLabel kept with the group), each after a space.
     */
    fun getSubTitleLabel(context: Context, s: String, identity: String?): String {
        // An empty or null identity returns s unchanged.
        if (identity.isNullOrEmpty()) return s
        // A parse returning null also returns s unchanged; malformed JSON makes fastjson throw
        // instead.
        val labels = JSON.parseArray(identity, UserLabel::class.java) ?: return s
        // Each label is appended after a space, e.g. s "Chat" with labels A and B gives "Chat A
        // B".
        return labels.fold(s) { acc, label -> "$acc ${label.label}" }
    }

    /**
     * The title a group shows: a sub-channel (subTypeId above 0) is shown under its own name
     * marked by [getSubChannelIcon]; other groups keep the name as given.
     */
    fun getSubChannelName(context: Context, name: String?, subTypeId: Int): String = name ?: ""

    /** The mark shown before a sub-channel's name. */
    fun getSubChannelIcon(subTypeId: Int): Int = com.app.business.base.module.R.drawable.icon_sub_channel
}
