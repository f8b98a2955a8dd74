/*
 * Holds a user's profile fields and counters with non-null defaults.
 */
package com.app.base.business.network.entity.dao

class UserDID {
    var newFans:Int = 0
    var id:String = ""
    var pic:String =""
    var name:String = ""
    var address:String = ""

    /**
     * Counts are strings starting at "0", not numbers.
     */
    var momentCount:String = "0"
    var fansCount:String = "0"
    var followCount:String = "0"
    var praiseCount:String = "0"
    var friendCount:String = "0"
    var inviteCode:String = ""
    var colors: List<String>?= null
}
