/*
 * Mutable data holder that pairs a PwdKeyType with an integer icon, a title and content text.
 */
package com.app.business.base.module.ov

import com.app.business.base.module.enums.PwdKeyType

data class ChainImportType(
    var type: PwdKeyType,
    var icon: Int,
    var title: String,
    var content: String
)
