/*
 * Singleton function object that takes a nullable EmojiGifEntity; its invoke leaves it unused.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.EmojiGifEntity

object EmojiAdd1 : (EmojiGifEntity?) -> Unit{
    override fun invoke(data: EmojiGifEntity?) {
    }
}
