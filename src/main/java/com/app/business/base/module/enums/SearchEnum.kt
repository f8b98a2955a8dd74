/*
 * Codes start at 1, not 0: DAO 1, DAPP 2, OTHER 3.
 */
package com.app.business.base.module.enums

/**
 * What a search screen searches: DAOs, DApps or anything else.
 */
enum class SearchEnum(val code: Int) {
    DAO(1),
    DAPP(2),
    OTHER(3)
}
