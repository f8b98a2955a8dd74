/*
 * Realm table of chat emoji entries per id, each with path, width, height, size, sort position,
 * type and times.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmChatEmoji : RealmObject() {
        @PrimaryKey
        var id: Long = 0
        var userId: String? = ""
        //地址
        var path: String? = ""
        var width: Int = 0
        var height: Int = 0
        var size: Long = 0
        //排序位置
        var position: Int = 0
        /**
         * type and userId may be null, unlike the numeric fields.
         */
        var type: String? = ""
        var createTime: Long = 0
        var updateTime: Long = 0
}
