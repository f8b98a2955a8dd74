package com.app.business.base.module.enums

/**
 * Ways a wallet can be chosen; the TP entries both refer to the local TP wallet.
 */
enum class WalletSelectEnum {
    // 创建钱包
    CREATE,

    // 导入钱包
    IMPORT,

    // 本地TP 钱包
    DRATARO,

    // 本地TP 钱包的
    RESOURCE_WC;
}
