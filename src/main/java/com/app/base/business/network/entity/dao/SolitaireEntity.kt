/*
 * The constructor sets name, address, content and enabled; anim is a separate flag that starts
 * false.
 */
package com.app.base.business.network.entity.dao

class SolitaireEntity(
    var name: String,
    var address: String,
    var content: String,
    var enabled: Boolean
) {
    var anim = false
}
