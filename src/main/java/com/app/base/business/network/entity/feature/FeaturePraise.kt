/*
 * Holds a praise flag and its count, false and zero by default.
 */
package com.app.base.business.network.entity.feature

class FeaturePraise {
    var praise  = false
    var praise_count = 0
}
