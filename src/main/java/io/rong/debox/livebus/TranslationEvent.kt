package io.rong.debox.livebus

import io.rong.imkit.model.UiMessage

/**
 * 翻译状态
 */
open class TranslationEvent(var message: UiMessage, var content: String, var targetLanguage: String)
