/*
 * Holds a success callback that ignores its nullable list of FeatureList.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.feature.FeatureList

private val featureListSuccess: (List<FeatureList>?) -> Unit = { _: List<FeatureList>? -> }
