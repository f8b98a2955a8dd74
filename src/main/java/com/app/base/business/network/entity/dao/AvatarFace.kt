/*
 * Mutable pair of an id and a url, both empty by default.
 */
package com.app.base.business.network.entity.dao

class AvatarFace {
    var id: String = ""
    var url: String = ""
}
