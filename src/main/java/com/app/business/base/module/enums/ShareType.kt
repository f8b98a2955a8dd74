/*
 * Share actions, each with an integer code that fromCode maps back to its constant.
 */
package com.app.business.base.module.enums

enum class ShareType(var code: Int) {
    /**
     * 复制链接
     */
    COPY_URL(0),

    /**
     * 生成图片
     */
    GENERATE_PICTURE(1),

    /**
     * 分享
     */
    SHARE(2);

    companion object {
        /**
         * Any code that matches no constant, such as 5 or -1, falls back to COPY_URL instead of
         * failing.
         */
        fun fromCode(code: Int): ShareType {
            return when (code) {
                COPY_URL.code -> COPY_URL
                GENERATE_PICTURE.code -> GENERATE_PICTURE
                SHARE.code -> SHARE
                else -> COPY_URL
            }
        }
    }
}
