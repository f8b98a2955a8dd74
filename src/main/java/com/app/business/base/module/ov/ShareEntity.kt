/*
 * Serializable share payload made of a type code plus optional moment data, a URL, a message list
 * and a group or private-session target. Every field is mutable and defaults to 0, empty or null.
 */
package com.app.business.base.module.ov

import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.entity.feature.FeatureList
import com.app.base.business.network.entity.feature.FeatureMsg
import group.GroupInfo2
import java.io.Serializable

/**
 * Java serialization throws if a non-null moment, listMsg, group or session holds an object that
 * is not Serializable.
 */
class ShareEntity : Serializable {

    /**
     * 分享类型
     * 0-朋友圈
     * 1-好友
     */
    var type: Int = 0

    /**
     * 朋友圈分享数据
     */
    var moment: FeatureList? = null

    /**
     * 分享数据的链接url
     */
    var url: String = ""

    /**
     * 分享数据
     */
    var listMsg: List<FeatureMsg>? = null

    /**
     * 群聊下的分享Demo
     */
    var group: GroupInfo? = null
    /**
     * 私聊下的分享Demo
     */
    var session: GroupInfo2? = null

}
