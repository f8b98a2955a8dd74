/*
 * Mutable record of four string properties, each empty by default.
 */
package com.app.base.business.network.entity

class WhiteUrl {
    var id = ""
    var title = ""
    var website= ""
    var item = ""
}
