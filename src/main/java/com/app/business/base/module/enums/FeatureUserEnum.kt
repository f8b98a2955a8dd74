/*
 * Plain constants without codes, known only by name and ordinal.
 */
package com.app.business.base.module.enums

/**
 * The post lists of a user page: own posts, liked posts, collected posts.
 */
enum class FeatureUserEnum {
    DEFAULT, LIKE, COLLECTION
}
