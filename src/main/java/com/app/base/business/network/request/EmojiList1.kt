/*
 * Singleton function object that takes a nullable EmojiGifEntity list; its invoke leaves it
 * unused.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.EmojiGifEntity

object EmojiList1 : (List<EmojiGifEntity>?) -> Unit{
    override fun invoke(data: List<EmojiGifEntity>?) {
    }
}
