/*
 * Holds a success callback that ignores its nullable list of CommentMineList.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.feature.CommentMineList

private val featureMyCommentListSuccess: (List<CommentMineList>?) -> Unit = { _: List<CommentMineList>? -> }
