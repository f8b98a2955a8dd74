/*
 * Reads and writes address-book contacts in Realm as detached copies; deleting a contact also
 * clears its addresses through ContactAddressRepository.
 */
package repository

import com.app.business.base.module.realm.table.RmContact

/**
 * Address-book contacts (RmContact); their addresses are in ContactAddressRepository.
 */
class ContactRepository private constructor() {

    companion object {
        private val instance = ContactRepository()

        @JvmStatic
        fun getInstance(): ContactRepository = instance
    }

    /**
     * Returns detached copies, which stay usable after the Realm has closed.
     */
    fun getContacts(): List<RmContact> =
        realmQuery { realm -> realm.copyFromRealm(realm.where(RmContact::class.java).findAll()) }

    fun findById(id: Long): RmContact? =
        realmQuery { realm -> realm.where(RmContact::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) } }

    fun save(contact: RmContact) {
        realmWrite { realm -> realm.copyToRealmOrUpdate(contact) }
    }

    /** Deletes the contact with its addresses. */
    fun delete(id: Long) {
        realmWrite { realm ->
            realm.where(RmContact::class.java).equalTo("id", id).findAll().deleteAllFromRealm()
        }
        // The addresses are removed in a second, separate transaction after the contact's own,
        // matched on a cId equal to the contact id.
        ContactAddressRepository.getInstance().deleteByContactId(id)
    }
}
