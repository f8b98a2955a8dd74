/*
 * Singleton function object taking a nullable ArrayList of DAppList; invoking it ignores the list,
 * including null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dapp.DAppList

object GetDAppListOnSuccess : (ArrayList<DAppList>?) -> Unit {
    override fun invoke(list: ArrayList<DAppList>?) {

    }
}
