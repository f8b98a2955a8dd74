/*
 * A single-method callback, so Kotlin lambdas can serve as item binders.
 */
package com.app.base.business.base.pull

/** Binds one list item into its view holder; [position] is the item's index in the data. */
fun interface ItemBindListener<T, VH> {
    fun onBind(holder: VH, position: Int, item: T)
}
