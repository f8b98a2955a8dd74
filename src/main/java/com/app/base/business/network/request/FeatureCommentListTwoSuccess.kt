/*
 * A callback that receives a nullable CommentEntity and ignores it, whether it is null or not.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.feature.CommentEntity

val FeatureCommentListTwoSuccess: (CommentEntity?) -> Unit = {

}
