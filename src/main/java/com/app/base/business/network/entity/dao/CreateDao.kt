/*
 * Holds a single nullable group_id, null until something assigns it.
 */
package com.app.base.business.network.entity.dao

class CreateDao {
    var group_id: String? = null
}
