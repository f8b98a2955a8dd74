/*
 * Holds a total as text and an optional list of VDBXList rows, both starting null.
 */
package com.app.base.business.network.entity.mine

class VDBXEntity {
    var totalvDBX: String? = null
    var data: List<VDBXList>? = null
}
