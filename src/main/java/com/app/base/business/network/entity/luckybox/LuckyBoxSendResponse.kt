/*
 * Holds the reply to a send request, which is only the new box id.
 */
package com.app.base.business.network.entity.luckybox

class LuckyBoxSendResponse {
    //    "id": "红包id"
    var id: String = ""
}
