/*
 * No-argument callback whose empty body does nothing when invoked.
 */
package com.app.base.business.network.entity.dao

internal val DaoMemberRemoveOnFinish: () -> Unit = {

}
