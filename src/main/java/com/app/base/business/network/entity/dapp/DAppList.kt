/*
 * Holds one listed entry with id, name, remark, url and logo, defaulting to zero or empty.
 */
package com.app.base.business.network.entity.dapp

class DAppList {
    var id = 0
    var name = ""
    var remark = ""
    var url = ""
    var logo = ""
}
