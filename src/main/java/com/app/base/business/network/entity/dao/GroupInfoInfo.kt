/*
 * Serializable group reference with nullable name, info and group_id; is_join starts at 0.
 */
package com.app.base.business.network.entity.dao

import java.io.Serializable

class GroupInfoInfo: Serializable {
    var name: String? = null

    var info: Group? = null

    var group_id: String? = null

    var is_join = 0
}
