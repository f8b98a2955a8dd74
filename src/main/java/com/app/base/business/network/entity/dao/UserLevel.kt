/*
 * Holds a user's standing in a group plus group settings such as notice, closing time and robot
 * chat.
 */
package com.app.base.business.network.entity.dao

class UserLevel {
    var level:String =""
    var rank:String = ""
    var group_count:Int = 0
    var group_name:String? = ""
    var role:Int = 0
    var gagTime:Int = 0

    var noticeVersion:String = ""
    var notice:String = ""

    var is_builder:Int = 0

    var closing_time:Long = 0

    var ticket_switch:Int = 0

    var robot_chat:Int = 0

    var interval_time:Int = 0 //機器人發問時間間隔 (秒)

    var sub_type_id:Int = 0//1所有人，2所有成员，3所有群员

    var source:Int = 0 // 0，全男  1，全男 或者 全女 不能进

    /**
     * Type is inferred as Int from its 0 default.
     */
    var is_all_estoppel = 0

    /**
     * Null until labels are assigned.
     */
    var identity:List<UserLabel>? = null
}
