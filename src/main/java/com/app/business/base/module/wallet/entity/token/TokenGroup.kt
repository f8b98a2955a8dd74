package com.app.business.base.module.wallet.entity.token

/**
 * 代币分组，按类别分类 DEFI、治理、NFT、资产
 */
enum class TokenGroup {
    /**
     * 资产
     */
    ASSET,

    /**
     * DEFI
     */
    DEFI,

    /**
     * 治理
     */
    GOVERNANCE,

    /**
     * NFT
     */
    NFT,
}
