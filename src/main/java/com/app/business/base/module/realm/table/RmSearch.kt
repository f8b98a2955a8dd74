package com.app.business.base.module.realm.table

import com.app.business.base.module.enums.SearchEnum
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * 搜索联想的本地数据
 */
@RealmClass
open class RmSearch : RealmObject() {

    //主键id
    @PrimaryKey
    var id: Long = 0

    //类型, 默认 Dao
    var type: Int = SearchEnum.DAO.code

    //搜索日期
    var datetime: Long = 0

    //头像
    var logo: String = ""

    //标题
    var title: String = ""

    //内容
    var content: String = ""
}
