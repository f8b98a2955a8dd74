package io.rong.debox.livebus

import io.rong.debox.message.EmojiGifMessage

/**
 * 自定义表情
 */
open class EmojiGifCollect(var emoji: EmojiGifMessage)
