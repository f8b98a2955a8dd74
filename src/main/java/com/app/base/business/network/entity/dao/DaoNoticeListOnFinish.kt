/*
 * Zero-argument lambda with an empty body that only returns Unit.
 */
package com.app.base.business.network.entity.dao

internal val DaoNoticeListOnFinish: () -> Unit = {

}
