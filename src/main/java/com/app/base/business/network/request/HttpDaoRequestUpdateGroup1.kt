/*
 * Singleton usable as an (UpdateGroupInfo?) -> Unit function; invoke ignores the info argument,
 * which may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.UpdateGroupInfo

object HttpDaoRequestUpdateGroup1 : Function1<UpdateGroupInfo?, Unit> {
    override fun invoke(info: UpdateGroupInfo?) {}
}
