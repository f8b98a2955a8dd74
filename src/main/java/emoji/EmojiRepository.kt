/*
 * Reads and writes the signed-in user's sticker rows in the default Realm, opening and closing one
 * instance per call. list filters by UserManager's user id and sorts by position ascending. add
 * places a new sticker one below the lowest stored sort, so it comes first. save writes sorts back
 * as positions, and delete removes rows by id.
 */
package emoji

import com.app.base.business.network.entity.dao.EmojiGifEntity
import com.app.business.base.module.realm.table.RmChatEmoji
import io.realm.Realm
import io.realm.Sort
import user.UserManager

/**
 * The signed-in user's favourite GIF stickers, stored in the table RmChatEmoji in the user's order.
 */
class EmojiRepository private constructor() {

    companion object {
        private val instance = EmojiRepository()

        @JvmStatic
        fun instance(): EmojiRepository = instance
    }

    /** The user's stickers, in their order. */
    fun list(): MutableList<EmojiGifItem> = query { realm ->
        realm.where(RmChatEmoji::class.java).equalTo("userId", UserManager.getUserId())
            .sort("position", Sort.ASCENDING).findAll().mapTo(mutableListOf(), ::toItem)
    }

    /** Stores a sticker the server has added, at the head of the order, then hands it to [block]. */
    fun add(entity: EmojiGifEntity?, block: (EmojiGifItem) -> Unit) {
        if (entity == null) return
        val now = System.currentTimeMillis()
        // With stored sorts 3, 4 and 5 the new sort is 2; with no stickers it is 1 - 1 = 0, and
        // later adds go negative.
        val first = list().firstOrNull()?.sort ?: 1
        val item = EmojiGifItem().apply {
            id = entity.id
            path = entity.emojisUrl
            width = entity.width
            height = entity.height
            sort = first - 1
        }
        // copyToRealmOrUpdate overwrites a row with the same primary key, so adding a sticker
        // again moves it to the front and does not duplicate it.
        write { realm ->
            realm.copyToRealmOrUpdate(RmChatEmoji().apply {
                id = item.id
                userId = UserManager.getUserId()
                path = item.path
                width = item.width
                height = item.height
                position = item.sort
                createTime = now
                updateTime = now
            })
        }
        block(item)
    }

    /** Stores the order of [items] (their sort). */
    fun save(items: List<EmojiGifItem>) {
        val now = System.currentTimeMillis()
        write { realm ->
            items.forEach { item ->
                realm.where(RmChatEmoji::class.java).equalTo("id", item.id).findFirst()?.let {
                    it.position = item.sort
                    it.updateTime = now
                }
            }
        }
    }

    fun delete(items: List<EmojiGifItem>) {
        write { realm ->
            items.forEach { item -> realm.where(RmChatEmoji::class.java).equalTo("id", item.id).findAll().deleteAllFromRealm() }
        }
    }

    private fun toItem(rm: RmChatEmoji) = EmojiGifItem().apply {
        id = rm.id
        path = rm.path.orEmpty()
        width = rm.width
        height = rm.height
        sort = rm.position
    }

    /**
     * Closes the Realm in finally even if block throws, so returned values must not be live Realm
     * objects; list copies rows into EmojiGifItem first.
     */
    private fun <T> query(block: (Realm) -> T): T {
        val realm = Realm.getDefaultInstance()
        try {
            return block(realm)
        } finally {
            realm.close()
        }
    }

    private fun write(block: (Realm) -> Unit) {
        // The transaction runs on the instance that query opens and closes, and it commits when
        // block returns.
        query { realm -> realm.executeTransaction { block(it) } }
    }
}
