/*
 * Holds group id, name, icon and chain; the no-argument constructor sets all four empty.
 */
package com.app.base.business.network.entity.dao

class GroupShareEntity(
    var groupId: String,
    var groupName: String,
    var groupIcon: String,
    var chain: String
) {
    constructor() : this("", "", "", "")
}
