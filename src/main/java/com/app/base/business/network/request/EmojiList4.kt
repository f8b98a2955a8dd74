/*
 * Sends no body and returns HttpDaoRequest.service.emojiList's response, a list of EmojiGifEntity,
 * unchanged, from suspend code only.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.EmojiGifEntity

suspend fun emojiList4(): HttpResponse<List<EmojiGifEntity>>{
    return HttpDaoRequest.service.emojiList()
}
