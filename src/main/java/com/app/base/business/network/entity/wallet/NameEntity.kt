/*
 * A pair of type and name strings, both empty by default, and toString prints both.
 */
package com.app.base.business.network.entity.wallet

class NameEntity {

    var type: String = ""
    var name: String = ""
    override fun toString(): String {
        return "NameEntity(type='$type', name='$name')"
    }


}
