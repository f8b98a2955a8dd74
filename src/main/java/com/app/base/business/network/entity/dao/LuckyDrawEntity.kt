/*
 * Plain holder of title, content and url, each starting as an empty string.
 */
package com.app.base.business.network.entity.dao

class LuckyDrawEntity {
    var title = ""
    var content = ""
    var url = ""
}
