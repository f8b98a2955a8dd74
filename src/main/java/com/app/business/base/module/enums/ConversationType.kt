/*
 * Conversation kinds, each carrying a string code; NOTICE uses the code "-10000".
 */
package com.app.business.base.module.enums

import java.io.Serializable

enum class ConversationType constructor(var code: String) : Serializable {

    /**
     * 普通
     */
    DEFAULT("0"),

    /**
     * 通知
     */
    NOTICE("-10000")

}
