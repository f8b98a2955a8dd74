/*
 * Wraps a single collection flag that starts false.
 */
package com.app.base.business.network.entity.feature

class FeatureCollection {
   var collection:Boolean = false
}
