/*
 * Stores raw JSON strings in a private preferences file and parses them back into entity types on
 * read. Profile and group entries share the file and are told apart only by the shape of their
 * key.
 */
package cache

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.entity.dao.UserInfoEntity

/**
 * Persistent JSON cache of what a screen last loaded (a member's profile in a group, a group's
 * info, invite links, list pages), so the screen can show it before the reload finishes.
 */
object UserInfoCache {
    private val prefs: SharedPreferences by lazy {
        AppContextHolder.app.getSharedPreferences("user_info_cache", Context.MODE_PRIVATE)
    }

    fun put(key: String, json: String?) {
        // A null json clears the key, because SharedPreferences treats a null string as a removal.
        prefs.edit().putString(key, json).apply()
    }

    /**
     * Returns null when nothing is cached, which makes both typed readers return null without
     * parsing.
     */
    fun getString(key: String): String? = prefs.getString(key, null)

    /**
     * The profile cached under key ("groupId_userId"), or null.
     */
    fun getUserInfo(key: String): UserInfoEntity? =
        getString(key)?.let { JSON.parseObject(it, UserInfoEntity::class.java) }

    /**
     * The group info cached under the group's id, or null.
     */
    fun getGroupInfo(groupId: String): GroupInfo? =
        getString(groupId)?.let { JSON.parseObject(it, GroupInfo::class.java) }
}
