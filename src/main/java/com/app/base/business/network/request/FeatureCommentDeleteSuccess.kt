/*
 * A callback that accepts any nullable value and ignores it, null included, because its body is
 * empty.
 */
package com.app.base.business.network.request

val FeatureCommentDeleteSuccess: (Any?) -> Unit = {

}
