/*
 * Mutable record of an integer id and three strings, defaulting to zero and empty.
 */
package com.app.base.business.network.entity

class BannerEntity {
    var id: Int = 0
    var img: String=""
    var url: String=""
    var title: String=""
}
