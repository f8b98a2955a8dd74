/*
 * Two codes: 0 for an ordinary member, 1 for an admin.
 */
package com.app.business.base.module.enums

/**
 * A member's role in a group, as the backend's role field.
 */
enum class RoleType(val code: Int) {
    MEMBER(0),
    ADMIN(1)
}
