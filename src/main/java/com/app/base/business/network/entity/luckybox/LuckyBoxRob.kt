/*
 * Mutable response holder whose fields start as code 0 and an empty amount.
 */
package com.app.base.business.network.entity.luckybox

/**
 * Result of opening a lucky box: code 0 means a share was received; amount is the share.
 */
class LuckyBoxRob {
    var code: Int = 0
    var amount: String = ""
}
