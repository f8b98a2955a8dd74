package com.app.base.business.network.entity.feature

import java.io.Serializable

/**
 * Serializable lets instances go through Java serialization. Every field type must allow this too,
 * which is why FeatureMsg also implements Serializable.
 */
class FeatureList : Serializable{
    var sub_type_id = 0
    var id = ""//动态id
    var user_id = ""//用户id
    var avatar = ""//用户头像
    var dao_avatar = ""//dao头像
    var name = ""//名称
    var alias_name: String? = ""
    var dao_name = ""//dao名称
    /**
     * The img and message lists are nullable here, so callers must check for null before
     * iterating.
     */
    var img: List<String>? = null//动态图片
    var message: List<FeatureMsg>? = null//消息列表
    var title = ""//标题
    var content = ""//内容
    var comment_count = 0//评论数量
    var praise_count = 0//点赞数量
    var share_count = 0//分享数量
    var datetime = ""//时间
    var is_top = 0 //是否是置顶
    var url = ""//转发时链接地址
    var collect = false//是否收藏
    var colors: List<String>? = null//用户等级颜色
    var praise = false//是否点赞
    var group_id = 0//动态组id
    var comment = ""//最新评论
    var status = 0//总的状态
    /**
     * Int flags default to 0 when the key is absent.
     */
    var is_private = 0//是否切换为私聊了群发
    var is_reward = 0//是否开启了打赏了群发
    var creator_level = 0
    var source : Int = 0
}
