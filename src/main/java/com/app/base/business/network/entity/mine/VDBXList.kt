/*
 * Holds one VDBX row, with its amounts and time kept as strings.
 */
package com.app.base.business.network.entity.mine

/**
 * VDBX列表
 */
class VDBXList {
    var intentType = 0
    var type = 0
    var name = ""
    var vDBX = ""
    var vDBXBalance = ""
    var time = ""
    var redirect = ""
}
