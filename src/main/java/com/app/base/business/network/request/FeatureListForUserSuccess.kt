/*
 * Holds a success callback that ignores its nullable FeaturePersonal argument entirely.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.feature.FeaturePersonal

private val featureListForUserSuccess: (FeaturePersonal?) -> Unit = { _: FeaturePersonal? -> }
