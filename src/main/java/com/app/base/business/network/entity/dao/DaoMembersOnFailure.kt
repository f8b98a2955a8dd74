/*
 * Callback receiving a code and message; the empty body uses neither.
 */
package com.app.base.business.network.entity.dao

internal val DaoMembersOnFailure: (code: Int, msg: String) -> Unit = { code, msg ->

}
