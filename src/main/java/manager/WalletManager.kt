/*
 * Reads and writes the Realm wallet table. Every read opens the default Realm, maps rows to
 * detached WalletEntity objects and closes it, so callers never hold managed objects; every write
 * is one transaction. At most one row carries select, since saveWallet and switchWallet clear the
 * others. switchWallet also sets the session wallet, posts the switch events and hands the wallet
 * to LoginManager, whose results return through updateToken and updateLoginState.
 */
package manager

import com.app.business.base.module.enums.SwitchWalletEnum
import com.app.business.base.module.realm.table.RmWallet
import com.jeremyliao.liveeventbus.LiveEventBus
import entity.WalletEntity
import event.SwitchWalletEvent
import event.WalletChangeEvent
import event.WalletSwitchEvent
import io.realm.Realm
import session.SessionHolder

/**
 * The wallet table (RmWallet): the wallets of every chain, and which one is the current wallet
 * (its `select` flag). Write callbacks run after the write has been committed.
 */
class WalletManager private constructor() {

    companion object {
        private val instance = WalletManager()

        @JvmStatic
        fun getInstance(): WalletManager = instance
    }

    fun getWallet(id: Long): WalletEntity? = query { it.where(RmWallet::class.java).equalTo("id", id).findFirst()?.let(::toEntity) }

    /** The wallet with this address, read again from the table. */
    fun refreshWallet(address: String): WalletEntity? = getWallets().firstOrNull { it.address.equals(address, true) }

    /**
     * Reads and maps every row; the count and search helpers are built on this, so each call reads
     * the whole table.
     */
    fun getWallets(): List<WalletEntity> = query { realm -> realm.where(RmWallet::class.java).findAll().map(::toEntity) }

    fun getWalletsByBcId(bcId: Long): List<WalletEntity> =
        query { realm -> realm.where(RmWallet::class.java).equalTo("bcId", bcId).findAll().map(::toEntity) }

    /** The chain wallets of the HD wallet with this address. */
    fun getHdWallets(address: String): List<WalletEntity> = getWallets().filter { it.isHd && it.address.equals(address, true) }

    fun getWalletCount(): Int = getWallets().size

    fun getWalletCountByBcId(bcId: Long): Int = getWalletsByBcId(bcId).size

    /**
     * Null after switchWallet(null) or once the selected row is deleted.
     */
    fun getCurrentWallet(): WalletEntity? = getWallets().firstOrNull { it.isSelected }

    /**
     * The address match ignores case, so 0xAbC and 0xabc on one bcId count as one wallet.
     */
    fun isWalletExist(bcId: Long, address: String): Boolean = getWalletsByBcId(bcId).any { it.address.equals(address, true) }


    fun containsKeyStore(keyStore: String): Boolean = getWallets().any { it.keyStore == keyStore }

    /** Whether an HD wallet has been created. */
    fun hasCreatedWallet(): Boolean = getWallets().any { it.isHd }

    /** Whether the key of wallet walletId already has a wallet on chain bcId. */
    fun isAlreadySynced(bcId: Long, walletId: Long): Boolean {
        // An unknown walletId gives false.
        val wallet = getWallet(walletId) ?: return false
        return isWalletExist(bcId, wallet.address)
    }

    /** Saves the wallet (a new id when it has none) and makes it the current wallet. */
    fun saveWallet(wallet: WalletEntity, block: () -> Unit = {}) {
        // Id 0 marks an unsaved wallet; newId takes the largest id plus one.
        if (wallet.id == 0L) wallet.id = newId()
        write { realm ->
            realm.where(RmWallet::class.java).equalTo("select", true).findAll().forEach { it.select = false }
            wallet.isSelected = true
            // copyToRealmOrUpdate replaces the row with the same primary key, writing every field
            // of the entity.
            realm.copyToRealmOrUpdate(toRealm(wallet))
        }
        block()
    }

    fun updateWalletName(id: Long, name: String) = update(id) { it.name = name }

    /** Stores the (encrypted) password used to sign when the biometric check passes; empty turns it off. */
    fun updateBiometricPwd(id: Long, pwd: String) {
        update(id) { it.fingerprint = pwd }
        // The session's own copy of the current wallet is patched as well, so biometric signing
        // sees the new value without a reload.
        SessionHolder.get().currentWallet?.takeIf { it.id == id }?.fingerprint = pwd
    }

    fun updatePassword(id: Long, password: String, keyStore: String) = update(id) {
        it.password = password
        it.keyStore = keyStore
        it.updateTime = System.currentTimeMillis()
    }

    fun updateLoginState(id: Long, loginState: Int) = update(id) { it.loginState = loginState }

    /** Keeps the wallet's backend session (token, user id, IM token), which the next start checks. */
    fun updateToken(w: WalletEntity) = update(w.id) { it.token = w.token; it.userId = w.userId; it.imToken = w.imToken }

    /**
     * Makes the wallet the current one, of the table and of the session, and signs it in; null
     * leaves no current wallet. The screens that show it follow: the switch is LOADING until the
     * sign-in ends it (LoginManager), or NULL.
     */
    fun switchWallet(wallet: WalletEntity?) {
        // One transaction sets select on the chosen row and clears it on all the others; with
        // null, every row is cleared.
        write { realm ->
            realm.where(RmWallet::class.java).findAll().forEach { it.select = wallet != null && it.id == wallet.id }
        }
        SessionHolder.get().currentWallet = wallet
        val state = if (wallet == null) SwitchWalletEnum.NULL else SwitchWalletEnum.LOADING
        listOf(SwitchWalletEvent(state), WalletSwitchEvent(state), WalletChangeEvent()).forEach { LiveEventBus.get<Any>(it.javaClass.simpleName).post(it) }
        // Sign-in starts after the events are posted, so screens see LOADING before any result.
        wallet?.let { LoginManager.instance.login(it) }
    }

    fun deleteById(id: Long) {
        write { realm -> realm.where(RmWallet::class.java).equalTo("id", id).findAll().deleteAllFromRealm() }
    }

    /** Deletes the current wallet and, for an HD wallet, every chain wallet of it. */
    fun deleteRelatedWallets() {
        val current = getCurrentWallet() ?: return
        // The current row is deleted, and for an HD wallet every hd row with its address, compared
        // ignoring case.
        write { realm ->
            realm.where(RmWallet::class.java).findAll()
                .filter { it.id == current.id || (current.isHd && it.hd && it.address.equals(current.address, true)) }
                .forEach { it.deleteFromRealm() }
        }
    }

    /**
     * Example: ids 3 and 7 give 8; an empty table gives 1.
     */
    private fun newId(): Long = (getWallets().maxOfOrNull { it.id } ?: 0L) + 1

    /**
     * An unknown id changes nothing, since findFirst returns null and change is skipped.
     */
    private fun update(id: Long, change: (RmWallet) -> Unit) {
        write { realm -> realm.where(RmWallet::class.java).equalTo("id", id).findFirst()?.let(change) }
    }

    /**
     * The Realm is closed even when block throws, so block must return only plain values, not
     * managed objects or results.
     */
    private fun <T> query(block: (Realm) -> T): T {
        val realm = Realm.getDefaultInstance()
        try {
            return block(realm)
        } finally {
            realm.close()
        }
    }

    private fun write(block: (Realm) -> Unit) {
        // executeTransaction commits when block returns and cancels the write when it throws.
        query { realm -> realm.executeTransaction { block(it) } }
    }

    /**
     * Copies every column; a null message or signature becomes an empty string.
     */
    private fun toEntity(rm: RmWallet) = WalletEntity().apply {
        id = rm.id
        chain = rm.chain
        icon = rm.icon
        symbol = rm.symbol
        name = rm.name
        alias = rm.alias
        address = rm.address
        keyStore = rm.keyStore
        privateKey = rm.privateKey
        mnemonic = rm.mnemonic
        password = rm.password
        pwdTip = rm.pwdTip
        fingerprint = rm.fingerprint
        isHd = rm.hd
        bcId = rm.bcId
        createTime = rm.createTime
        updateTime = rm.updateTime
        token = rm.token
        loginState = rm.loginState
        userId = rm.userId
        imToken = rm.imToken
        isSelected = rm.select
        remark = rm.remark
        resource = rm.resource
        message = rm.message ?: ""
        signature = rm.signature ?: ""
    }

    /**
     * The reverse of toEntity; a column missing from either copy is lost on the next save.
     */
    private fun toRealm(w: WalletEntity) = RmWallet().apply {
        id = w.id
        chain = w.chain
        icon = w.icon
        symbol = w.symbol
        name = w.name
        alias = w.alias
        address = w.address
        keyStore = w.keyStore
        privateKey = w.privateKey
        mnemonic = w.mnemonic
        password = w.password
        pwdTip = w.pwdTip
        fingerprint = w.fingerprint
        hd = w.isHd
        bcId = w.bcId
        createTime = w.createTime
        updateTime = w.updateTime
        token = w.token
        loginState = w.loginState
        userId = w.userId
        imToken = w.imToken
        select = w.isSelected
        remark = w.remark
        resource = w.resource
        message = w.message
        signature = w.signature
    }
}
