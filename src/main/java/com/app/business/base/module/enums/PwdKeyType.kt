/*
 * Plain constants only; they name a kind of secret and hold no secret data.
 */
package com.app.business.base.module.enums

/**
 * Which secret a password prompt unlocks for export.
 */
enum class PwdKeyType {
    PRIVATE, MNEMONIC, KEYSTORE
}
