/*
 * Holds a coin amount and a selection flag, set through a constructor or afterwards.
 */
package com.app.base.business.network.entity.feature

class RewardCoinItem {
    var count = 0
    var select = false

    constructor(count: Int, select: Boolean) {
        this.count = count
        this.select = select
    }

    /**
     * Keeps the zero and false defaults.
     */
    constructor(){}
}
