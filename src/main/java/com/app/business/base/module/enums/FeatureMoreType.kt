/*
 * Ten plain constants without codes; only name and ordinal tell them apart.
 */
package com.app.business.base.module.enums

/**
 * Actions of the more menu on a post.
 */
enum class FeatureMoreType {
    TOP, CANCEL_TOP, EDIT, PUBLIC, PRIVATE, PUBLISH, WITHDRAW, SHARED, REPORT, DELETE
}
