/*
 * Codes 0 to 3, one per entry, in declaration order.
 */
package com.app.business.base.module.enums

/**
 * Entries of the more popup on a user page.
 */
enum class UserPopMoreType(val code: Int) {
    SET_ALIAS(0),
    SHIELD(1),
    CANCEL_SHIELD(2),
    REPORT(3)
}
