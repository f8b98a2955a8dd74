/*
 * Plain mutable holder whose defaults make a fresh instance usable before any field is filled;
 * member count, level and rank are kept as text.
 */
package group

/**
 * The cached IM info of a group together with the current user's place in it (role, level, rank, identity)
 * and the speaking limits that apply to them.
 */
class GroupInfo2 {
    var groupId: String = ""
    var name: String = ""

    // 群头像
    var avatar: String = ""

    // 小群的成员头像，逗号分隔
    var avatars: String? = null
    var memberCount: String = "0"
    var noticeVersion: String = ""

    // GroupSourceType.value
    var groupType: Int = 0
    var type: Int = 0
    var role: Int = 0
    var builder: Int = 0
    var allMute: Int = 0
    var ticketSwitch: Int = 0

    // 发言间隔（秒）和上次发言时间（毫秒）
    var intervalTime: Int = 0
    /**
     * intervalTime is in seconds and this in milliseconds, so the interval needs multiplying by
     * 1000 before the two are compared.
     */
    var lastSendTime: Long = 0

    // 身份标签 JSON
    var identity: String? = null
    var level: String? = ""
    var rank: String? = ""
}
