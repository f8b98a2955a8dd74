/*
 * Extra sender data carried with a message: role, labels, profile fields, colors and a box state.
 */
package com.app.base.business.network.entity.im

import com.app.base.business.network.entity.dao.UserLabel

class RongExtraEntity {
    var role= 0
    var user_id: String = ""
    var identity: List<UserLabel>? = null
    var name: String = ""
    var pic: String = ""
    var gender: String = ""
    var address: String = ""
    var colors: MutableList<String>? = null
    /**
     * Both level and rank are nullable and start as "-1" rather than null.
     */
    var level: String? = "-1"
    var rank: String? = "-1"
    var luckyBoxOpenState: Int = 0
}
