/*
 * Singleton function object taking a nullable AvatarFace list; invoking it ignores the list,
 * including null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.AvatarFace

object FaceOnSuccess : (List<AvatarFace>?) -> Unit {
    override fun invoke(list: List<AvatarFace>?) {

    }
}
