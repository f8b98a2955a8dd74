/*
 * Singleton function object taking a nullable ArrayList of DAppTypeList; invoking it ignores the
 * list, including null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dapp.DAppTypeList

object GetDAppTypeListOnSuccess : (ArrayList<DAppTypeList>?) -> Unit {
    override fun invoke(list: ArrayList<DAppTypeList>?) {

    }
}
