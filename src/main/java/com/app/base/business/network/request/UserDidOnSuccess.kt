/*
 * A success callback taking a nullable UserDID and ignoring it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.UserDID

private object UserDidOnSuccess : ((UserDID?) -> Unit) {
    override fun invoke(data: UserDID?) {

    }
}
