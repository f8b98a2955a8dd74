/*
 * Reads a chain's token catalogue from Realm as detached copies, sorted, and filters that list for
 * search.
 */
package repository

import com.app.business.base.module.realm.table.RmToken

/**
 * The token catalogue of each chain (RmToken) that assets are added from; categoryId is the
 * chain's id.
 */
class TokenRepository private constructor() {

    companion object {
        private val instance = TokenRepository()

        @JvmStatic
        fun getInstance(): TokenRepository = instance
    }

    /** The chain's tokens, hot ones first. */
    fun getTokens(categoryId: Long): List<RmToken> = realmQuery { realm ->
        realm.copyFromRealm(realm.where(RmToken::class.java).equalTo("bcId", categoryId).findAll())
            .sortedWith(compareByDescending<RmToken> { it.hot }.thenBy { it.name })
    }

    /** The chain's tokens whose name, symbol or contract address contains the keyword. */
    fun searchTokens(categoryId: Long, keyword: String): List<RmToken> = getTokens(categoryId).filter {
        // The comparison ignores case, so "usd" matches the symbol "USDT", and an empty keyword
        // matches every token. Because the filter runs over the sorted list, results keep that
        // order.
        it.name.contains(keyword, true) || it.symbol.contains(keyword, true) || it.address.contains(keyword, true)
    }
}
