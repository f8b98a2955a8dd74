/*
 * Holds a single non-null group_id that starts as an empty string.
 */
package com.app.base.business.network.entity.dao

class CreateSmallGroup {
    var group_id : String = ""
}
