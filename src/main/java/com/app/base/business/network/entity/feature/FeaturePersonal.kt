/*
 * Pairs a total count with a mutable list of FeatureList entries, which starts empty.
 */
package com.app.base.business.network.entity.feature

class FeaturePersonal {
    var count  = 0
    var data: MutableList<FeatureList> = arrayListOf()
}
