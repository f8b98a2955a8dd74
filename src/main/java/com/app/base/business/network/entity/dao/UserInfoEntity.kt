/*
 * Holds a user's profile, follow counts and labels; unset Ints read 0 and most Strings read empty.
 */
package com.app.base.business.network.entity.dao

class UserInfoEntity {
    var address:String = ""
    var name:String = ""
    /**
     * Nullable, unlike name, though it starts empty.
     */
    var alias_name:String? = ""
    var pic:String = ""
    var gender:String = ""
    var level:String = ""
    var user_id:String = ""
    var role:Int = 0

    var is_follow:Int = 0
    var fans_num:Int = 0
    var follow_num:Int = 0
    var follow_state:Int = 0

    var gagTime:Int = 0

    var rank:Int = 0

    var chain_id:Long = 0

    var colors: List<String>?= null
    var invite_code: String = ""

    var report_reminder = 0 //是否禁止邀請
    /**
     * Null until labels are assigned.
     */
    var identity: List<UserLabel>? = null
}
