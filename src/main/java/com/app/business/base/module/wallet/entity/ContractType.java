/*
 * Lists the kinds of token or contract the wallet code distinguishes, including legacy,
 * undetermined and deleted-account cases.
 */
package com.app.business.base.module.wallet.entity;

public enum ContractType {
    NOT_SET,
    ETHEREUM,
    ERC20,
    ERC721,
    ERC875_LEGACY,
    ERC875,
    OTHER,
    CURRENCY,
    DELETED_ACCOUNT,

    ERC721_LEGACY,
    ERC721_TICKET,
    ERC721_UNDETERMINED,
    DYNAMIC_CONTRACT,
    LEGACY_DYNAMIC_CONTRACT,
    ETHEREUM_INVISIBLE,
    MAYBE_ERC20,
    ERC1155,
    CREATION,
}
