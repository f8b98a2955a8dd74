/*
 * Singleton function object that takes one nullable value; its invoke leaves it unused.
 */
package com.app.base.business.network.request

object DaoSetMod1 : (Any?) -> Unit{
    override fun invoke(data: Any?) {
    }
}
