/*
 * Mutable holder of ten non-null string properties, each starting empty, so callers test for an
 * empty string rather than null.
 */
package com.app.base.business.network.entity

class SysConfigEntity {
    var email: String=""
    var home: String=""
    var service: String=""
    var business: String=""
    var discord: String=""
    var twitter: String=""
    var weChat: String=""
    var userAgreement: String=""
    var privacyAgreement: String=""
    var ossUrl: String=""
}
