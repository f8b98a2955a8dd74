/*
 * Serializable envelope whose only field, a nullable GroupInfoInfo, starts null.
 */
package com.app.base.business.network.entity.dao

import java.io.Serializable

class GroupInfoShare: Serializable {
    var info: GroupInfoInfo? = null
}
