/*
 * Singleton callback with no parameters whose invoke body is empty, so calls have no effect.
 */
package com.app.base.business.network.request

object HttpDaoRequestSetJoinVerifyOpen3: Function0<Unit> {
    override fun invoke() {
    }

}
