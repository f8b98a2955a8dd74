/*
 * Reads and writes contact addresses in Realm. Lists come back as detached copies, and deletion
 * works either by address id or by contact id; the latter is used when a whole contact is removed.
 */
package repository

import com.app.business.base.module.realm.table.RmContactAddress

/**
 * The addresses of address-book contacts (RmContactAddress, cId = the contact's id).
 */
class ContactAddressRepository private constructor() {

    companion object {
        private val instance = ContactAddressRepository()

        @JvmStatic
        fun getInstance(): ContactAddressRepository = instance
    }

    /**
     * An unknown contact id gives an empty list.
     */
    fun listByContactId(cId: Long): MutableList<RmContactAddress> = realmQuery { realm ->
        realm.copyFromRealm(realm.where(RmContactAddress::class.java).equalTo("cId", cId).findAll()).toMutableList()
    }

    fun save(address: RmContactAddress) {
        // Inserts or replaces the given object exactly as it is.
        realmWrite { realm -> realm.copyToRealmOrUpdate(address) }
    }

    fun delete(id: Long) {
        realmWrite { realm -> realm.where(RmContactAddress::class.java).equalTo("id", id).findAll().deleteAllFromRealm() }
    }

    fun deleteByContactId(cId: Long) {
        realmWrite { realm -> realm.where(RmContactAddress::class.java).equalTo("cId", cId).findAll().deleteAllFromRealm() }
    }
}
