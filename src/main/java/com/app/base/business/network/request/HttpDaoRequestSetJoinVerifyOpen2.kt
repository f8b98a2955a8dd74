/*
 * Singleton callback that receives an Int and a String and leaves both unused.
 */
package com.app.base.business.network.request

object HttpDaoRequestSetJoinVerifyOpen2: Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
    }

}
