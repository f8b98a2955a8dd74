/*
 * Holds one nullable message string that stays null until assigned, so readers must check for
 * null.
 */
package com.app.base.business.network.entity

class SignMessage {
    var message: String? = null
}
