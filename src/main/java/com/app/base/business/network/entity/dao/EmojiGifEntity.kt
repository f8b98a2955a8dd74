/*
 * Describes one emoji by id, width, height and emojisUrl.
 */
package com.app.base.business.network.entity.dao

class EmojiGifEntity {
    var id: Long = 0
    var width = 0
    var height = 0
    var emojisUrl = ""
}
