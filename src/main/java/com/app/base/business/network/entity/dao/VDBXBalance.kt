/*
 * Holds one balance string, defaulting to "0" rather than empty.
 */
package com.app.base.business.network.entity.dao

class VDBXBalance {
    var balance:String = "0"
}
