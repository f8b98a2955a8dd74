/*
 * Keeps search records in one Realm table, separated by type code. Pages and keywords share the
 * content column, which holds either the URL or the keyword. Re-adding a record reuses its
 * existing id, so the upsert replaces the row with a fresh datetime, and getHistory's newest-first
 * order moves it to the top.
 */
package repository

import com.app.business.base.module.enums.SearchEnum
import com.app.business.base.module.realm.table.RmSearch

/**
 * Local search records per search type (RmSearch): visited pages with title, logo and URL
 * (content), and typed keywords (content).
 */
class SearchRepositoryHolder private constructor() {

    companion object {
        private val instance = SearchRepositoryHolder()

        @JvmStatic
        fun getInstance(): SearchRepositoryHolder = instance
    }

    /** Records a visited page; an existing record of the URL is moved to the top. */
    fun addSearch(type: SearchEnum, title: String, logo: String, url: String) {
        val existing = findSearch(type, url)
        save(RmSearch().apply {
            // A page seen before keeps its id; otherwise newId supplies the next one.
            id = existing?.id ?: newId()
            this.type = type.code
            datetime = System.currentTimeMillis()
            this.logo = logo
            this.title = title
            content = url
        })
    }

    fun findSearch(type: SearchEnum, url: String): RmSearch? = realmQuery { realm ->
        realm.where(RmSearch::class.java).equalTo("type", type.code).equalTo("content", url).findFirst()?.let { realm.copyFromRealm(it) }
    }

    /**
     * Changes the logo of every record of this type with this URL, without moving it in the list.
     */
    fun updateSearch(type: SearchEnum, logo: String, url: String) {
        realmWrite { realm ->
            realm.where(RmSearch::class.java).equalTo("type", type.code).equalTo("content", url).findAll().forEach { it.logo = logo }
        }
    }

    /** Records a typed keyword; the same keyword again is moved to the top. */
    fun addHistory(type: SearchEnum, keyword: String) {
        // The match is on content among all of this type's records and is case-sensitive.
        val existing = getHistory(type).firstOrNull { it.content == keyword }
        save(RmSearch().apply {
            id = existing?.id ?: newId()
            this.type = type.code
            datetime = System.currentTimeMillis()
            title = keyword
            content = keyword
        })
    }

    /** The type's records, newest first. */
    fun getHistory(type: SearchEnum): List<RmSearch> = realmQuery { realm ->
        realm.copyFromRealm(realm.where(RmSearch::class.java).equalTo("type", type.code).findAll()).sortedByDescending { it.datetime }
    }

    fun clearHistory(type: SearchEnum) {
        realmWrite { realm -> realm.where(RmSearch::class.java).equalTo("type", type.code).findAll().deleteAllFromRealm() }
    }

    private fun save(search: RmSearch) {
        realmWrite { realm -> realm.copyToRealmOrUpdate(search) }
    }

    /**
     * The highest id in the table plus one, across all types: 1 when the table is empty, 8 when
     * the highest is 7.
     */
    private fun newId(): Long = (realmQuery { realm -> realm.where(RmSearch::class.java).findAll().maxOfOrNull { it.id } } ?: 0L) + 1
}
