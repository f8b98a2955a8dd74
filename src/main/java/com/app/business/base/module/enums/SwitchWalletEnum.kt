/*
 * NULL is an ordinary constant name here, not Kotlin's null value.
 */
package com.app.business.base.module.enums

/**
 * Progress of a wallet switch.
 */
enum class SwitchWalletEnum {
    LOADING, SUCCESS, NULL
}
