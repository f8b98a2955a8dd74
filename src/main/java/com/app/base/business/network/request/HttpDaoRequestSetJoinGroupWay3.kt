/*
 * Singleton callback with no arguments whose invocation returns Unit without doing anything.
 */
package com.app.base.business.network.request

object HttpDaoRequestSetJoinGroupWay3: Function0<Unit> {
    override fun invoke() {
    }

}
