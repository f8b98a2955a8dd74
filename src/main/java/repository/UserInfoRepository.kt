/*
 * Stores per-chain user info in Realm; reads return a new plain RmUserInfo rather than the managed
 * row.
 */
package repository

import com.app.business.base.module.realm.table.RmUserInfo

/**
 * The user info saved per chain (RmUserInfo, one row per bcId).
 */
class UserInfoRepository private constructor() {

    companion object {
        private val instance = UserInfoRepository()

        @JvmStatic
        fun getInstance(): UserInfoRepository = instance
    }

    fun getUserInfo(bcId: Long): RmUserInfo? = realmQuery { realm ->
        realm.where(RmUserInfo::class.java).equalTo("bcId", bcId).findFirst()?.let {
            // Only bcId and content are copied into the returned object.
            RmUserInfo().apply {
                setBcId(it.getBcId())
                setContent(it.getContent())
            }
        }
    }

    fun saveUserInfo(userInfo: RmUserInfo) {
        realmWrite { realm -> realm.copyToRealmOrUpdate(userInfo) }
    }
}
