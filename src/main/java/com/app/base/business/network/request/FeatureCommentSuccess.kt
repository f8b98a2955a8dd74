/*
 * A callback that receives a nullable CommentList and ignores it, null included, because its body
 * is empty.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.feature.CommentList

val FeatureCommentSuccess: (CommentList?) -> Unit = {

}
