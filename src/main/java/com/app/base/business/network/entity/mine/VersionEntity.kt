/*
 * Holds version details, namely code, minimum code, name, download URL and content text, with zero
 * or empty defaults.
 */
package com.app.base.business.network.entity.mine

/**
 * 版本信息
 */
class VersionEntity {
    var version_code: Int = 0
    var min_version_code: Int = 0
    var version_name: String = ""
    var apk_down_load_url: String = ""
    var version_content: String = ""
}
