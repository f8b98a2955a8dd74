/*
 * Pairs a label text with its font and background colors.
 */
package com.app.base.business.network.entity.dao

class UserLabel {
    var label: String = ""
    var fontColor: String = ""
    var bgColor: String = ""
}
