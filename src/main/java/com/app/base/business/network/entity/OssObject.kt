/*
 * Mutable holder of seven non-null string properties, all empty by default, so an unset property
 * reads as an empty string rather than null.
 */
package com.app.base.business.network.entity

class OssObject {
    var point: String = ""
    var bucket: String = ""
    var route: String = ""
    var ossUrl: String = ""
    var accessKeyId: String = ""
    var secretKeyId: String = ""
    var securityToken: String = ""
}
