/*
 * Holds a success callback that ignores its nullable FeatureList argument entirely.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.feature.FeatureList

private val featureDetailsSuccess: (FeatureList?) -> Unit = { _: FeatureList? -> }
