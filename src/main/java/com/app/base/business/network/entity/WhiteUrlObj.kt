/*
 * Groups two nullable lists of WhiteUrl entries, both null until assigned.
 */
package com.app.base.business.network.entity

class WhiteUrlObj {
    var updateUrlWhite: List<WhiteUrl>? = null
    var urlWhite: List<WhiteUrl>? = null
}
