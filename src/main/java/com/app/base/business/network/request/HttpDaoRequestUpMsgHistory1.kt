/*
 * Singleton usable as a (GetIdEntity?) -> Unit function; invoke ignores its argument, including
 * null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.GetIdEntity

object HttpDaoRequestUpMsgHistory1 : Function1<GetIdEntity?, Unit> {
    override fun invoke(it: GetIdEntity?) {}
}
