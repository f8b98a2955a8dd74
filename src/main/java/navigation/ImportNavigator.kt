/*
 * Opens the wallet and asset screens through ARouter. Each method builds one path and attaches the
 * values that screen reads as extras, under fixed keys such as "bcId", "wId" and "aId". Methods
 * that take an Activity and a request code start the screen for a result, so the outcome comes
 * back to that activity under the code; the others just start the screen. Only navigate reads
 * shared state, the current wallet from SessionHolder.
 */
package navigation

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.business.network.entity.wallet.TokenViewTrading
import com.app.business.base.module.enums.ImportEnum
import entity.WalletEntity
import session.SessionHolder

/**
 * Opens the wallet and asset screens: creating and importing wallets, wallet management and
 * export, assets, transfers, receiving, records and the address book.
 */
object ImportNavigator {

    /**
     * Shared start of every route. Callers add the extras, and nothing opens until navigation() is
     * called.
     */
    private fun build(path: String) = ARouter.getInstance().build(path)

    /** The chain list, for creating (CREATE), importing (IMPORT) or just adding (NORMAL) a wallet. */
    fun toSelectChain(type: ImportEnum) {
        // The chain list receives the enum's code, not the enum, so both sides must agree on the
        // codes.
        build("/wallet/SelectChainActivity").withInt("type", type.code).navigation()
    }

    fun toCreateWallet(bcId: Long) {
        build("/wallet/WalletCreateActivity").withLong("bcId", bcId).navigation()
    }

    fun toCreateHdWallet() {
        build("/wallet/HDWalletCreateActivity").navigation()
    }

    fun toImportHdWallet() {
        build("/wallet/HDWalletImportActivity").navigation()
    }

    fun toImportPrivateKey(bcId: Long) {
        build("/wallet/ImportPrivateKeyActivity").withLong("bcId", bcId).navigation()
    }

    fun toImportMnemonic(bcId: Long) {
        build("/wallet/ImportMnemonicActivity").withLong("bcId", bcId).navigation()
    }

    fun toImportKeystore(bcId: Long) {
        build("/wallet/ImportKeyStoreActivity").withLong("bcId", bcId).navigation()
    }

    fun toBackupWallet(wallet: WalletEntity?) {
        // The wallet goes as a Serializable extra, so WalletEntity has to stay serializable for
        // this route and the two that follow.
        build("/wallet/MnemonicBackupActivity").withSerializable("wallet", wallet).navigation()
    }

    fun toMnemonicValid(wallet: WalletEntity?) {
        build("/wallet/MnemonicValidActivity").withSerializable("wallet", wallet).navigation()
    }

    /** The result page of a new HD wallet, which saves it. */
    fun continueWalletCreation(wallet: WalletEntity) {
        // The new wallet object itself travels to the result page as the "wallet" extra.
        build("/wallet/HDWalletCreateResultActivity").withSerializable("wallet", wallet).navigation()
    }

    /** The result page of chains added to an HD wallet (it reads them from CacheStore). */
    fun openHome() {
        // No extras are sent; the page gets its data elsewhere.
        build("/wallet/HDWalletAddResultActivity").navigation()
    }

    fun toHdWallet(bcId: Long, wId: Long) {
        // Both bcId and wId are sent here, while showDetails sends only wId.
        build("/wallet/WalletHDDetailsActivity").withLong("bcId", bcId).withLong("wId", wId).navigation()
    }

    fun showDetails(wId: Long) {
        build("/wallet/WalletDetailsActivity").withLong("wId", wId).navigation()
    }

    fun toExportKeystore(bcId: Long, wId: Long) {
        // The three export routes send the same bcId and wId pair and differ only in path.
        build("/wallet/ExportKeyStoreActivity").withLong("bcId", bcId).withLong("wId", wId).navigation()
    }

    fun toExportPrivateKey(bcId: Long, wId: Long) {
        build("/wallet/ExportPrivateKeyActivity").withLong("bcId", bcId).withLong("wId", wId).navigation()
    }

    fun toExportMnemonic(bcId: Long, wId: Long) {
        build("/wallet/ExportMnemonicActivity").withLong("bcId", bcId).withLong("wId", wId).navigation()
    }

    fun toWalletSync(wId: Long) {
        // The sync and password screens take only wId.
        build("/wallet/WalletSyncActivity").withLong("wId", wId).navigation()
    }

    fun toModifyPwd(wId: Long) {
        build("/wallet/PwdUpdateActivity").withLong("wId", wId).navigation()
    }

    fun toResetPwd(wId: Long) {
        build("/wallet/PwdResetActivity").withLong("wId", wId).navigation()
    }

    /** Adding chains to an HD wallet. */
    fun toAddWallets(wId: Long) {
        build("/wallet/WalletHDAddActivity").withLong("wId", wId).navigation()
    }


    /** The token list of a wallet, to add tokens to it. */
    fun addAsset(activity: Activity, bcId: Long, wId: Long, requestCode: Int) {
        // Started for a result: the token list's outcome returns to activity under requestCode.
        build("/wallet/TokenListActivity")
            .withLong("bcId", bcId)
            .withLong("wId", wId)
            .navigation(activity, requestCode)
    }

    /** The transfer form, filled with what is known. */
    fun toTransferEdit(wId: Long = 0L, address: String = "", aId: Long = 0L) {
        // The defaults are still sent, so the transfer screen always receives all three keys. Zero
        // and the empty string mark the values that are not known.
        build("/wallet/TransferActivity")
            .withLong("wId", wId)
            .withString("address", address)
            .withLong("aId", aId)
            .navigation()
    }

    /** The choice of the receiver of a transfer of asset aId. */
    fun toTransfer(wId: Long, aId: Long) {
        build("/wallet/TransferChoiceContactActivity").withLong("wId", wId).withLong("aId", aId).navigation()
    }

    /** The confirmation of a transfer to address. */
    fun toTransferSubmit(wId: Long, aId: Long, address: String, remark: String) {
        build("/wallet/TransferDetailsActivity")
            .withLong("wId", wId)
            .withLong("aId", aId)
            .withString("address", address)
            .withString("remark", remark)
            .navigation()
    }

    /** The result of a sent transfer. */
    fun recordTransfer(wId: Long, aId: Long, hash: String) {
        // The hash is sent under the key "hashCode", not "hash".
        build("/wallet/TransferSuccessActivity")
            .withLong("wId", wId)
            .withLong("aId", aId)
            .withString("hashCode", hash)
            .navigation()
    }

    /**
     * The details of one asset of the current wallet: from the token list (with its asset type) or
     * back from a transfer (with the sending address, which must be the current wallet's).
     */
    fun navigate(from: String?, aId: Long) {
        val wallet = SessionHolder.get().currentWallet
        // True when there is a current wallet and either from is null, from does not start with
        // "0x", or from matches the wallet address ignoring case. E.g. from "0xAB" with address
        // "0xab" gives true, and from "0xcd" gives false. With no current wallet it is always
        // false.
        val sameWallet = wallet != null && (from == null || !from.startsWith("0x") || wallet.address.equals(from, true))
        // When sameWallet is false, wId is sent as 0. The !! only runs when sameWallet is true,
        // which requires wallet to be non-null.
        build("/wallet/TokenDetailsActivity")
            .withLong("wId", if (sameWallet) wallet!!.id else 0L)
            .withLong("aId", aId)
            .navigation()
    }

    fun toReceive(aId: Long) {
        build("/wallet/ReceiveActivity").withLong("aId", aId).navigation()
    }

    fun toTradeDetail(wId: Long, aId: Long, item: TokenViewTrading) {
        // The trading record travels as a Serializable extra under "mTrading".
        build("/wallet/TradRecordDetailsActivity")
            .withLong("wId", wId)
            .withLong("aId", aId)
            .withSerializable("mTrading", item)
            .navigation()
    }

    /** The asset choice; createDao limits it to what a DAO can be created with. */
    fun openAssetPicker(activity: Activity, createDao: Boolean, requestCode: Int) {
        // The createDao flag is passed through unchanged, and the picked asset returns to activity
        // under requestCode.
        build("/wallet/TransferChoiceAssetsActivity").withBoolean("createDao", createDao).navigation(activity, requestCode)
    }

    fun openNftSelect(activity: Activity, selectNFT: Boolean, createDao: Boolean, requestCode: Int) {
        // Both flags go to the screen as they are, and the choice returns under requestCode.
        build("/wallet/SelectAssetActivity")
            .withBoolean("selectNFT", selectNFT)
            .withBoolean("createDao", createDao)
            .navigation(activity, requestCode)
    }

    /** The address book; type 1 picks a contact for the caller. */
    fun toContactBook(activity: Activity, type: Int, requestCode: Int) {
        // The address book sits under the "/mine" routes and returns its pick to activity under
        // requestCode.
        build("/mine/AddressBookActivity").withInt("type", type).navigation(activity, requestCode)
    }

    /** A contact's editor; 0 creates a new contact. */
    fun openContactEditor(contactId: Long) {
        // The contact id is sent under the key "cId".
        build("/mine/ContactDetailsActivity").withLong("cId", contactId).navigation()
    }
}
