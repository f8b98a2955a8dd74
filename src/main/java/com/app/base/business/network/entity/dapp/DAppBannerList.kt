/*
 * Holds one banner entry, with every field starting at zero or empty.
 */
package com.app.base.business.network.entity.dapp

class DAppBannerList {
    var id = 0
    var name = ""
    var remart = ""
    var url = ""
    var logo = ""
}
