/*
 * Click action that opens search in the community scope.
 */
package com.teldavex.wallet.dao

import com.app.business.base.module.enums.SearchEnum
import navigation.AppManager

internal object SearchClickAction : () -> Unit {
    override fun invoke() {
        AppManager.openSearch(SearchEnum.DAO)
    }
}
