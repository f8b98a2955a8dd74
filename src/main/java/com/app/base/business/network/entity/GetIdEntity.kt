/*
 * Response holder with a single id, empty by default.
 */
package com.app.base.business.network.entity

/**
 * Answer of a call that creates a record: the new record's id.
 */
class GetIdEntity {
    var id: String = ""
}
