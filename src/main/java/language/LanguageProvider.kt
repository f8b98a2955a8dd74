/*
 * Each getter reads its preference once and then serves the in-memory copy for the rest of the
 * process, so values changed only in storage are not seen. save() gathers all three through the
 * getters, so a value that was never read or set keeps its stored or default value.
 */
package language

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextHolder
import cache.CacheManager
import java.util.Locale

/**
 * The saved app profile: UI language code ("zh"/"en"), whether the guide still has to be shown and
 * whether login is required. Flags change in memory and are written by save(); the language code
 * is also mirrored into the CacheManager key "language" that HeadInterceptor sends.
 */
object LanguageProvider {
    private const val KEY_LANGUAGE = "language"
    private const val KEY_GUIDE = "guide_needed"
    private const val KEY_LOGIN = "login_required"

    private val prefs: SharedPreferences by lazy {
        AppContextHolder.app.getSharedPreferences("app_profile", Context.MODE_PRIVATE)
    }

    private var language: String? = null
    private var guideNeeded: Boolean? = null
    private var loginRequired: Boolean? = null

    /** Per process: set once MainActivity has run its one-time setup. */
    private var initialized = false

    @JvmStatic
    fun getLanguage(): String {
        // With nothing saved, the device locale's language code is used, such as "fr" on a French
        // device; it is kept in memory but only written by save().
        return language ?: (prefs.getString(KEY_LANGUAGE, null) ?: Locale.getDefault().language).also { language = it }
    }

    fun saveLanguage(code: String) {
        language = code
        save()
    }

    /**
     * Defaults to true when never saved; login below defaults to false.
     */
    fun isGuideNeeded(): Boolean = guideNeeded ?: prefs.getBoolean(KEY_GUIDE, true).also { guideNeeded = it }

    fun setGuideNeeded(needed: Boolean) {
        guideNeeded = needed
    }

    fun isLoginRequired(): Boolean = loginRequired ?: prefs.getBoolean(KEY_LOGIN, false).also { loginRequired = it }

    fun setLoginRequired(required: Boolean) {
        loginRequired = required
    }

    fun save() {
        val code = getLanguage()
        prefs.edit()
            .putString(KEY_LANGUAGE, code)
            .putBoolean(KEY_GUIDE, isGuideNeeded())
            .putBoolean(KEY_LOGIN, isLoginRequired())
            .apply()
        // apply() writes the preferences asynchronously, while CacheManager gets the code at once.
        CacheManager.get().put(KEY_LANGUAGE, code)
    }

    fun isInitialized(): Boolean = initialized

    fun setInitialized() {
        initialized = true
    }
}
