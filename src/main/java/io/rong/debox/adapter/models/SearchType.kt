package io.rong.debox.adapter.models

/**
 * 搜索结果的行类型；code 是列表的 item type
 */
enum class SearchType(val code: Int) {
    // 会话
    CONVERSATION(0),

    // 群组
    GROUP(1),

    // 查看更多
    MORE(2),

    // 聊天记录
    CHATRECORDS(3);
}
