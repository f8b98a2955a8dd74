/*
 * Holds a second success callback, also ignoring its nullable FeatureList list.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.feature.FeatureList

private val featureListSuccessOther: (List<FeatureList>?) -> Unit = { _: List<FeatureList>? -> }
