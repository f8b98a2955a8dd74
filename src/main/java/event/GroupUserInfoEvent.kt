package event

import android.net.Uri

/**
 * The IM info of a group user.
 */
class GroupUserInfoEvent(val userId: String, val name: String, val portrait: Uri, val alias: String, val extra: Any?)
