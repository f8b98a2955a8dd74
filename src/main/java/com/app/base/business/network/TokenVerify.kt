/*
 * Holds a nullable token, empty by default, and an integer state starting at 0.
 */
package com.app.base.business.network

class TokenVerify {
    var token: String? = ""
    var state = 0
}
