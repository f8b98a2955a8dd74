/*
 * Wraps a single token string, empty until assigned.
 */
package com.app.base.business.network.entity.dao

class TransferToken {
    var token:String = ""
}
