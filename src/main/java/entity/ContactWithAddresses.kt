package entity

import com.app.business.base.module.realm.table.RmContact
import com.app.business.base.module.realm.table.RmContactAddress

/**
 * An address-book row: a contact with its addresses.
 */
class ContactWithAddresses(private val contact: RmContact, val addresses: List<RmContactAddress>) {
    fun contact(): RmContact = contact
}
