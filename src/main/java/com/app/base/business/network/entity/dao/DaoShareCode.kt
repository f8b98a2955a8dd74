/*
 * Holds one nullable invite_code, null until assigned.
 */
package com.app.base.business.network.entity.dao

class DaoShareCode {
    var invite_code: String? = null
}
