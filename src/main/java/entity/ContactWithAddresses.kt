/*
 * Read-only pairing of a stored contact with its address rows; the list reference is kept as
 * passed, not copied.
 */
package entity

import com.app.business.base.module.realm.table.RmContact
import com.app.business.base.module.realm.table.RmContactAddress

/**
 * An address-book row: a contact with its addresses.
 */
class ContactWithAddresses(private val contact: RmContact, private val addresses: List<RmContactAddress>) {
    fun contact(): RmContact = contact

    fun addresses(): List<RmContactAddress> = addresses
}
