/*
 * Built only through its constructor: all five fields are required, and none of them may be null.
 */
package com.app.base.business.network.entity.luckybox

class LuckyBoxSent(
    var avatar: String,
    var name: String,
    var time: String,
    var count: String,
    var good: Boolean)
