/*
 * Each feed carries an Int code, 0 to 2, matching declaration order.
 */
package com.app.business.base.module.enums

/**
 * Which feed a post list or detail page belongs to: the public feed, a group's feed or a user's posts.
 */
enum class FeaturePageType(val code: Int) {
    PUBLIC(0),
    GROUP(1),
    USER(2)
}
