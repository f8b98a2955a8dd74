/*
 * Carries notice text and notice version; both stay null until set.
 */
package com.app.base.business.network.entity.dao

class UpdateGroupInfo {
    var noticeVersion:String? = null
    var notice:String? = null
}
