/*
 * Takes no arguments and performs no work when invoked.
 */
package com.app.base.business.network.entity.dao

internal val DaoMembersOnFinish: () -> Unit = {

}
