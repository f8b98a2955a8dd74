/*
 * Keeps the signed-in user's group data in two places kept in step: a ConcurrentHashMap keyed by
 * group id for reads, and RmSession rows for storage. The first read fills the map from the table
 * through refresh(); each save goes through update(), which writes the row in a Realm transaction
 * and, once the map is loaded, replaces that group's map entry from the row. clear() drops only
 * the map so the next read reloads it, while clearGroups() also deletes the rows.
 */
package contact

import com.app.base.business.network.entity.dao.GroupInfoMember
import com.app.business.base.module.realm.table.RmSession
import group.GroupInfo2
import io.realm.Realm
import user.UserManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Local cache of the IM groups the signed-in user is in (table RmSession, one row per group): name and
 * avatar, notice version, group-wide mute, slow-mode interval and the time of the user's last message,
 * and the user's level, rank and role in the group. Reads are served from memory, loaded from the table
 * on first use and again on refresh(); every write goes to the table and to memory.
 */
class GroupInfoManager private constructor() {

    /**
     * Group id to its snapshot; filled only by refresh() and update().
     */
    private val groups = ConcurrentHashMap<String, GroupInfo2>()

    /**
     * False until refresh() has run and again after clear(); while false, update() leaves the map
     * alone because the next read reloads everything from the table.
     */
    @Volatile
    private var loaded = false

    fun getGroupInfo(groupId: String?): GroupInfo2? {
        // A null or empty id returns null without loading the table.
        if (groupId.isNullOrEmpty()) return null
        if (!loaded) refresh()
        return groups[groupId]
    }

    fun hasGroup(groupId: String?): Boolean = getGroupInfo(groupId) != null

    /** Stores the group's profile from the server (name, avatar, ticket switch, join mode, member avatars). */
    fun saveGroup(
        groupId: String,
        name: String,
        icon: String,
        ticketSwitch: Int?,
        freeWayToJoin: Int?,
        members: List<GroupInfoMember>?
    ) = update(groupId) {
        it.name = name
        it.logo = icon
        // Null switches leave the stored values as they are.
        if (ticketSwitch != null) it.ticket_open = ticketSwitch
        if (freeWayToJoin != null) it.join_verify = freeWayToJoin
        // Stores up to nine member avatars as one comma-separated string; with twelve members only
        // the first nine pictures are kept, and an empty list stores an empty string.
        if (members != null) it.pic_sudoku = members.take(9).joinToString(",") { m -> m.pic }
    }

    /** Stores the signed-in user's standing in the group as the server reports it, and the group's name when it comes along. */
    fun saveUserLevel(
        groupId: String,
        userId: String,
        level: String,
        rank: String,
        role: Int,
        groupCount: String,
        intervalTime: Int,
        ticketSwitch: Int,
        identity: String,
        allMute: Int,
        gagTime: Int,
        robotChat: Int,
        isBuilder: Int,
        groupName: String?
    ) = update(groupId) {
        // A null or empty name keeps the stored one; every other field is overwritten.
        if (!groupName.isNullOrEmpty()) it.name = groupName
        it.userId = userId
        it.level = level
        it.rank = rank
        it.role = role
        it.count = groupCount
        it.interval = intervalTime
        it.ticket_open = ticketSwitch
        it.identityLabel = identity
        it.mute_state = allMute
        it.gagTime = gagTime
        it.robot_chat = robotChat
        it.is_builder = isBuilder
    }

    /** Marks the group notice of this version as seen. */
    fun updateNoticeVersion(groupId: String, version: String) = update(groupId) { it.noticeV = version }

    fun updateAllMute(groupId: String, allMute: Int) = update(groupId) { it.mute_state = allMute }

    /** Records when the user last sent a message to the group (for the slow mode). */
    fun recordSendTime(groupId: String, time: Long) = update(groupId) { it.dateTime = time }

    /** Reloads the signed-in user's groups from the table. */
    fun refresh() {
        val userId = UserManager.getUserId()
        val realm = Realm.getDefaultInstance()
        try {
            // Only rows of the current user id are loaded; they are read before the map is
            // cleared, so a failing query leaves the old map and flag in place.
            val rows = realm.where(RmSession::class.java).equalTo("userId", userId).findAll().map(::toGroupInfo)
            groups.clear()
            rows.forEach { groups[it.groupId] = it }
            loaded = true
        } finally {
            realm.close()
        }
    }

    /** Forgets the groups held in memory; they are read from the table again on next use. */
    fun clear() {
        groups.clear()
        loaded = false
    }

    /** Deletes every stored group. */
    fun clearGroups() {
        val realm = Realm.getDefaultInstance()
        try {
            // Deletes the rows of every user, not only the signed-in one, and then empties the
            // map.
            realm.executeTransaction { it.delete(RmSession::class.java) }
        } finally {
            realm.close()
        }
        clear()
    }

    private fun update(groupId: String, change: (RmSession) -> Unit) {
        // An empty id writes nothing.
        if (groupId.isEmpty()) return
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction { r ->
                val row = r.where(RmSession::class.java).equalTo("groupId", groupId).findFirst()
                    ?: r.copyToRealm(RmSession().apply { this.groupId = groupId })
                // The row is always stamped with the current user so that refresh() finds it.
                row.userId = UserManager.getUserId()
                change(row)
                // Runs inside the transaction while the row is still readable; the map gets a
                // GroupInfo2 built from its values, not the managed row.
                if (loaded) groups[groupId] = toGroupInfo(row)
            }
        } finally {
            realm.close()
        }
    }

    private fun toGroupInfo(rm: RmSession) = GroupInfo2().apply {
        groupId = rm.groupId.orEmpty()
        name = rm.name.orEmpty()
        avatar = rm.logo.orEmpty()
        avatars = rm.pic_sudoku
        // A missing member count reads as "0"; missing texts read as empty strings.
        memberCount = rm.count ?: "0"
        noticeVersion = rm.noticeV.orEmpty()
        groupType = rm.source
        type = rm.sub_type_id
        role = rm.role
        builder = rm.is_builder
        allMute = rm.mute_state
        ticketSwitch = rm.ticket_open
        intervalTime = rm.interval
        lastSendTime = rm.dateTime
        identity = rm.identityLabel
        level = rm.level
        rank = rm.rank
    }

    companion object {
        private val instance = GroupInfoManager()

        @JvmStatic
        fun get(): GroupInfoManager = instance
    }
}
