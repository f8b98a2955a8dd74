/*
 * Mutable holder of an integer status and three string identifiers, defaulting to zero and empty.
 */
package com.app.base.business.network.entity

class AppInitReg {
    var status = 0
    var token = ""
    var user_id = ""
    var im_token = ""
}
