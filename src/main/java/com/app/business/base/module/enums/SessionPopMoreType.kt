/*
 * Codes 0 to 2, one per entry, in declaration order.
 */
package com.app.business.base.module.enums

/**
 * Entries of the more popup on the DAO tab.
 */
enum class SessionPopMoreType(val code: Int) {
    CREATE_DAO(0),
    CREATE_SMALL_GROUP(1),
    SCAN(2)
}
