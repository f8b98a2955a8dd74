/*
 * Callback taking an error code and message; its body discards both.
 */
package com.app.base.business.network.entity.dao

internal val DaoMemberRemoveOnFailure: (code: Int, msg: String) -> Unit = { _, _ ->

}
