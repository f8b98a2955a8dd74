/*
 * Shared no-op callback that accepts an Int and a String and ignores both.
 */
package com.app.base.business.network.request

object BscGasErrorCallback : Function2<Int, String, Unit> {

    override fun invoke(p1: Int, p2: String) {
    }

}
