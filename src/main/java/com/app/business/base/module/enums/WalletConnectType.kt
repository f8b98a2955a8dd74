/*
 * Three plain constants, with no codes or behaviour attached.
 */
package com.app.business.base.module.enums

enum class WalletConnectType {

    NEW_SESSION,
    FAIL,
    CLIENT_TERMINATE
}
