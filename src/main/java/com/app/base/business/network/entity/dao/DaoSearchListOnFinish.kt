/*
 * Invoking this lambda has no effect beyond returning Unit.
 */
package com.app.base.business.network.entity.dao

internal val DaoSearchListOnFinish: () -> Unit = {

}
