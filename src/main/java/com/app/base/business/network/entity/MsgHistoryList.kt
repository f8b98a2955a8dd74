/*
 * Holds one row of six constructor properties, each with a zero or empty default, so it can be
 * built with no arguments.
 */
package com.app.base.business.network.entity

class MsgHistoryList (
    var userId: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var content: String = "",
    var time: Long = 0,
    var type: Int = 0,
)
