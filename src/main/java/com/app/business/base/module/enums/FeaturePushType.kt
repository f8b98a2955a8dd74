/*
 * Each type carries an Int code, 1 to 3, in declaration order.
 */
package com.app.business.base.module.enums

/**
 * Content type of a post: image and text, a link, or a message shared from a chat.
 */
enum class FeaturePushType(val code: Int) {
    TYPE_IMAGE_TEXT(1),
    TYPE_URL(2),
    TYPE_MESSAGE(3)
}
