package com.teldavex.wallet.journey

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.app.base.business.network.entity.mine.DefaultItemEntity
import com.app.base.business.network.entity.wallet.TokenViewTrading
import com.app.business.base.module.dialog.*
import com.app.business.base.module.web.WebActivity
import com.app.business.base.module.zxing.ScanQrCodeActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teldavex.wallet.R
import com.teldavex.wallet.assets.*
import com.teldavex.wallet.assets.activity.BlockChainListActivity
import com.teldavex.wallet.assets.activity.WalletDetailsActivity
import com.teldavex.wallet.assets.activity.WalletSyncActivity
import com.teldavex.wallet.assets.activity.export.ExportPrivateKeyActivity
import com.teldavex.wallet.assets.activity.hd.HDWalletCreateActivity
import com.teldavex.wallet.assets.activity.hd.HDWalletCreateResultActivity
import com.teldavex.wallet.assets.activity.hd.HDWalletDetailsActivity
import com.teldavex.wallet.assets.activity.hd.HDWalletImportActivity
import com.teldavex.wallet.assets.activity.imports.ImportMnemonicActivity
import com.teldavex.wallet.assets.activity.imports.ImportPrivateKeyActivity
import com.teldavex.wallet.assets.activity.pwd.PwdResetActivity
import com.teldavex.wallet.assets.activity.pwd.PwdUpdateActivity
import com.teldavex.wallet.assets.activity.token.TokenDetailsActivity
import com.teldavex.wallet.assets.activity.token.TokenReceiveActivity
import com.teldavex.wallet.assets.activity.transfer.*
import com.teldavex.wallet.assets.activity.transfer.dialog.TransferDialogFragment
import com.teldavex.wallet.assets.databinding.LayoutImportStyleBinding
import com.teldavex.wallet.dao.Backend
import com.teldavex.wallet.host.AppHost
import com.teldavex.wallet.main.activity.LockAppActivity
import com.teldavex.wallet.main.activity.MainActivity
import com.teldavex.wallet.mine.MineFragment
import com.teldavex.wallet.mine.activity.MonetaryUnitActivity
import com.teldavex.wallet.mine.activity.SettingActivity
import com.teldavex.wallet.mine.activity.contact.AddressBookActivity
import com.teldavex.wallet.mine.activity.contact.ContactDetailsActivity
import com.teldavex.wallet.stubserver.StubServers
import com.alibaba.fastjson.JSONObject
import com.app.business.base.module.enums.LoginStateEnum
import com.app.common.utils.MD5Utils
import crypto.KeyHelper
import crypto.UserEncryptSystem
import entity.AssetsVO
import io.rong.debox.ui.user.UserCenterActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import entity.BcEntity
import com.app.business.base.module.realm.table.RmFiatRate
import io.realm.Realm
import language.LanguageProvider
import manager.LoginStateManager
import manager.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadow.api.Shadow
import android.hardware.biometrics.BiometricManager
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Bip32ECKeyPair.HARDENED_BIT
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.MnemonicUtils
import qrcode.QrCodeUtils
import repository.AssetRepository
import session.SessionHolder
import java.math.BigDecimal
import java.math.BigInteger
import java.security.SecureRandom

/** The wallet jobs as a new user reaches them from the program's start, through the screens only. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletJourneyTest {
    private val ether = BigInteger.TEN.pow(18)

    /** What Android does when the screen on top closes: the one below it resumes (the host leaves this out). */
    private fun <T : Activity> back(cls: Class<T>): T =
        NewUser.screen(cls).also { ShadowInstrumentation.getInstrumentation().callActivityOnResume(it) }

    private fun mine(main: MainActivity): View {
        tap(main.findViewById(R.id.tvMine)!!)
        AppHost.run(1)
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
    }

    /** The wallet named in the Mine tab's header. */
    private fun header(main: MainActivity) = mine(main).findViewById<View>(R.id.switchWalletView)!!.findViewById<TextView>(R.id.tvWalletName)!!.text.toString()

    /** The Mine tab's wallet switcher sheet. */
    private fun switcher(main: MainActivity): View {
        tap(mine(main).findViewById<View>(R.id.switchWalletView)!!.findViewById(R.id.switchWallet)!!)
        return main.dialog(WalletSwitchDialogFragment::class.java)!!.requireView()
    }

    /** The secret, the password twice and the agreement on an import form, then submit. */
    private fun import(input: EditText, form: LayoutImportStyleBinding, words: String) {
        input.type(words)
        form.etWalletPwd.type(PWD)
        form.etWalletPwdAgain.type(PWD)
        form.mAgreeLayout.tick()
        tap(form.submitBtn)
    }

    /** Mine tab -> Tokens: the wallet page. */
    private fun tokens(main: MainActivity): WalletActivity {
        NewUser.tapRow(mine(main).findViewById(com.teldavex.wallet.mine.R.id.rvAsset)!!, 0)
        return NewUser.screen(WalletActivity::class.java)
    }

    /** The row titled [title] on a settings list, tapped. */
    private fun tapItem(list: RecyclerView, title: String) {
        val items = list.adapter as BaseQuickAdapter<*, *>
        NewUser.tapRow(list, items.headerLayoutCount + items.data.indexOfFirst { (it as DefaultItemEntity).title == title })
    }

    /** The switch of the settings row titled [title], tapped with a fingerprint reader on hand. */
    private fun tapSwitch(screen: Activity, title: Int) {
        Shadow.extract<ShadowBiometricManager>(screen.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val list = screen.findViewById<RecyclerView>(R.id.listRv)!!
        val items = list.adapter as BaseQuickAdapter<*, *>
        tap(NewUser.row(list, items.headerLayoutCount + items.data.indexOfFirst { (it as DefaultItemEntity).title == screen.getString(title) }).findViewById(R.id.switchBtn)!!)
        AppHost.run(1)
    }

    /** The change-password form from the [details] list; true when every stored row then opens with the new password. */
    private fun changePassword(details: Activity): Boolean {
        tapItem(details.findViewById(R.id.listRv)!!, details.getString(R.string.wallet_modify_pwd))
        val form = NewUser.screen(PwdUpdateActivity::class.java).binding
        form.etWalletPwd.type(PWD)
        form.etWalletNewPwd.type("password2")
        form.etWalletNewPwdAgain.type("password2")
        tap(form.btnSubmit)
        return WalletManager.getInstance().getWallets().all { KeyHelper.verifyPassword(UserEncryptSystem.decrypt(it.bcId, it.keyStore), "password2") }
    }

    /** On the NFTs page [nfts], the collection [contract] opened: the cell of its token [id]. */
    private fun nft(nfts: AssetNFTListFragment, contract: String, id: String): View {
        val list = nfts.requireView().findViewById<RecyclerView>(R.id.listRv)!!.apply { itemAnimator = null }
        val group = { nfts.mItemAdapter!!.data.indexOfFirst { it.group?.address.equals(contract, true) } }
        await { group() >= 0 }
        // The pager's slide to the NFTs page ends; then the collection's row, touched.
        AppHost.run(1)
        touch(list.findViewHolderForAdapterPosition(nfts.mItemAdapter!!.headerLayoutCount + group())!!.itemView.findViewById(R.id.itemView)!!)
        await { nfts.mItemAdapter!!.data[group()].list?.isNotEmpty() == true }
        val cells = NewUser.row(list, nfts.mItemAdapter!!.headerLayoutCount + group()).findViewById<RecyclerView>(R.id.rvList)!!
        return NewUser.row(cells, nfts.mItemAdapter!!.data[group()].list!!.indexOfFirst { it.num == id })
    }

    /** The signed-in user's avatar or name, as the backend knows it. */
    private fun profile(key: String) = (Backend.post(NewUser.me(), "dao/user_info") as JSONObject).getString(key)

    private fun newAddress() = "0x" + BigInteger(160, SecureRandom()).toString(16).padStart(40, '0')

    /** Confirms the transfer sheet and types the wallet password; returns the success screen. */
    private fun confirmAndPay(screen: FragmentActivity, submit: View): TransferSuccessActivity {
        pay(screen, submit)
        return NewUser.screen(TransferSuccessActivity::class.java)
    }

    private fun pay(screen: FragmentActivity, submit: View) {
        tap(submit)
        tap(screen.dialog(TransferDialogFragment::class.java)!!.requireView().findViewById(R.id.btnSubmit)!!)
        val pwd = screen.dialog(PwdInputDialogFragment::class.java)!!.requireView()
        // The password sheet holds no blank title, and its line is a thin one.
        assertTrue(!pwd.findViewById<View>(R.id.titleTv)!!.isShown && pwd.findViewById<View>(R.id.img_line)!!.height <= pwd.resources.displayMetrics.density)
        pwd.findViewById<EditText>(R.id.etPwd)!!.type(PWD)
        tap(pwd.findViewById(R.id.confirmBtn)!!)
    }

    private fun address(words: String): String {
        val master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(words, ""))
        val path = intArrayOf(44 or HARDENED_BIT, 60 or HARDENED_BIT, 0 or HARDENED_BIT, 0, 0)
        return Credentials.create(Bip32ECKeyPair.deriveKeyPair(master, path)).address
    }

    /** The Browse tab's "create wallet" offer, its import (or [row]) choice: the chain list. */
    private fun importOffer(row: Int = R.id.importLayout): BlockChainListActivity {
        val main = NewUser.startToMain()
        tap(main.findViewById(R.id.tvBrowse)!!)
        AppHost.run(1)
        tap(main.findViewById(R.id.btnCreate)!!)
        AppHost.run(1)
        val sheet = (AppHost.current() as FragmentActivity).dialog(SelectWalletDialogFragment::class.java)!!
        tap(sheet.requireView().findViewById(row)!!)
        val chains = NewUser.screen(BlockChainListActivity::class.java)
        await { (chains.findViewById<RecyclerView>(R.id.listRv)!!.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        return chains
    }

    /** Opened again, the app signs in the wallet of [address]. */
    private fun signedInAs(address: String): MainActivity {
        AppHost.run(2)
        val main = NewUser.startToMain()
        await { LoginStateManager.get().state == LoginStateEnum.DEFAULT }
        assertTrue(address.equals(SessionHolder.get().currentWallet!!.address, true))
        return main
    }

    /** The backend restarts on its ports: the tokens it gave out are gone. */
    private fun restartBackend() = (StubServers.port() to StubServers.bridgePort()).let { StubServers.stop(); StubServers.start(it.first, it.second) }

    @Test
    fun aFundedNewWalletPaysAContactFromTheAddressBookSeesTheRecordAndItsReceiveCode() {
        val main = NewUser.withWallet()
        val me = SessionHolder.get().currentWallet!!
        val node = StubServers.chain().chain(me.chain)!!
        // Someone else funds the new wallet.
        StubServers.chain().credit(node.chainId, me.address, ether)

        // Mine tab -> address book -> add a contact.
        val bob = "0x" + BigInteger(160, SecureRandom()).toString(16).padStart(40, '0')
        NewUser.tapRow(mine(main).findViewById(R.id.rvMineContent)!!, 0)
        val book = NewUser.screen(AddressBookActivity::class.java)
        tap(book.binding.btnAddContact)
        val contact = NewUser.screen(ContactDetailsActivity::class.java)
        contact.binding.etName.type("Bob")
        contact.binding.etAddress.type(bob)
        tap(contact.binding.btnSave)
        back(AddressBookActivity::class.java)
        assertEquals("Bob", NewUser.row(book.binding.rvList, 0).findViewById<TextView>(R.id.tvNickName)!!.text.toString())
        book.onBackPressed()

        // Mine tab's wallet switcher -> the wallet row's edit icon: the transfer form.
        tap(NewUser.row(switcher(main).findViewById(R.id.rvWalletList)!!, 1).findViewById(R.id.ivEditWallet)!!)
        val form = NewUser.screen(TransferActivity::class.java)
        // The token: the picker fetches the wallet's balances.
        tap(form.binding.tvChoiceToken)
        val picker = NewUser.screen(TransferChoiceAssetsActivity::class.java)
        val assets = picker.findViewById<RecyclerView>(R.id.listRv)!!
        val adapter = assets.adapter as BaseQuickAdapter<*, *>
        await { adapter.data.any { (it as AssetsVO).isMainCoin && BigDecimal(it.balance.ifEmpty { "0" }).signum() > 0 } }
        NewUser.tapRow(assets, adapter.headerLayoutCount + adapter.data.indexOfFirst { (it as AssetsVO).isMainCoin })
        NewUser.backWithResult(form, picker)
        // The receiver: picked from the address book.
        tap(form.binding.ivChoiceContact)
        val pick = NewUser.screen(AddressBookActivity::class.java)
        NewUser.tapRow(NewUser.row(pick.binding.rvList, 0).findViewById(R.id.rvList)!!, 0)
        NewUser.backWithResult(form, pick)
        assertEquals(bob, form.binding.etAddress.text.toString())
        form.binding.etCount.type("0.25")
        await { form.binding.llGasFee.visibility == View.VISIBLE }
        // Once the fees have come, no spinner stays over them.
        assertTrue(!form.binding.progress.isShown && !form.binding.loadProgress.isShown)
        val success = confirmAndPay(form, form.binding.btnSubmit)
        await { node.nonceOf(me.address) == BigInteger.ONE }
        assertEquals(ether.divide(BigInteger.valueOf(4)), node.balanceOf(bob))

        // The success screen leads to the coin's page, whose records list the transfer.
        val hash = success.binding.tvHashCode.text.toString()
        tap(success.binding.btnSubmit)
        val coin = NewUser.screen(TokenDetailsActivity::class.java)
        val records = coin.findViewById<RecyclerView>(R.id.listRv)!!.adapter as BaseQuickAdapter<*, *>
        await { records.data.any { (it as TokenViewTrading).transaction_hash == hash } }

        // Receive: the code shown decodes to the wallet's address.
        tap(coin.binding.btnReceive)
        val receive = NewUser.screen(TokenReceiveActivity::class.java)
        await { receive.binding.rivQrAddress.drawable is BitmapDrawable }
        assertEquals(Keys.toChecksumAddress(me.address), QrCodeUtils.decode((receive.binding.rivQrAddress.drawable as BitmapDrawable).bitmap))
        tap(receive.binding.leftLayouts)

        // Transfer again from the coin's page: the recent receiver -> the submit form.
        tap(NewUser.screen(TokenDetailsActivity::class.java).binding.btnTransfer)
        val choice = NewUser.screen(TransferChoiceContactActivity::class.java)
        // Its choices, each touched where it shows, open the empty form, the address book and the scanner.
        for ((id, next) in listOf(R.id.tvDirectly to TransferDetailsActivity::class.java, R.id.tvNoteBook to AddressBookActivity::class.java, R.id.tvQrCode to ScanQrCodeActivity::class.java)) {
            touch(choice.findViewById(id)!!)
            NewUser.screen(next).finish()
        }
        val recent = choice.findViewById<RecyclerView>(R.id.listRv)!!
        NewUser.tapRow(recent, (recent.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)
        val submit = NewUser.screen(TransferDetailsActivity::class.java)
        assertEquals(bob, submit.binding.etAddress.text.toString())
        submit.binding.etAmount.type("0.1")
        await { submit.binding.feeLayout.visibility == View.VISIBLE }
        assertTrue(!submit.binding.cProgress.isShown && !submit.binding.progress.isShown)
        // A preset fee hides the gas fields; the custom fee, touched, shows them, and the chain gets the price typed there: 1 gwei, under its 5, is refused.
        assertTrue(!submit.binding.etGasPrice.isShown)
        val custom = submit.binding.rvList.let { it.findViewHolderForAdapterPosition(it.adapter!!.itemCount - 1)!!.itemView }
        custom.requestRectangleOnScreen(Rect(0, 0, custom.width, custom.height), true)
        touch(custom)
        // Its fee rows say what they are; the preset's price is not among them.
        assertEquals(listOf(submit.getString(R.string.gas_limit)), listOf(submit.binding.tvGasLimitLabel, submit.binding.tvGasPrice, submit.binding.tvGasPriceLabel).filter { it.isShown }.map { it.text.toString() })
        submit.binding.etGasPrice.type("1")
        pay(submit, submit.binding.btnSubmit)
        await { toast() == "transaction underpriced" }
        submit.binding.etGasPrice.type("6")
        confirmAndPay(submit, submit.binding.btnSubmit)
        await { node.nonceOf(me.address) == BigInteger.TWO }
        assertEquals(ether.multiply(BigInteger.valueOf(35)).divide(BigInteger.valueOf(100)), node.balanceOf(bob))
    }

    @Test
    fun aNewUserImportsAWalletByMnemonicFromTheBrowseOffer() {
        val chains = importOffer()
        NewUser.tapRow(chains.findViewById(R.id.listRv)!!, 1)
        val types = chains.dialog(WalletImportTypeDialogFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.listRv)!!
        NewUser.tapRow(types, 1)
        val words = newMnemonic()
        val form = NewUser.screen(ImportMnemonicActivity::class.java).binding
        import(form.etInput, form.inLayout, words)
        val main = signedInAs(address(words))
        // Mine tab -> settings -> lock the app, the fingerprint passed: the app opens again to the lock screen.
        tap(mine(main).findViewById(R.id.ivSetting)!!)
        val settings = NewUser.screen(SettingActivity::class.java)
        tapSwitch(settings, R.string.gesture_pwd)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        await { SessionHolder.get().user != null && LanguageProvider.isLoginRequired() }
        assertTrue(AppHost.launch() is LockAppActivity)
        LanguageProvider.setLoginRequired(false)
    }

    @Test
    fun aNewUserImportsAnHdWalletFromTheChainListHeader() {
        val chains = importOffer()
        tap(NewUser.row(chains.findViewById(R.id.listRv)!!, 0).findViewById(R.id.layoutCreate)!!)
        val form = NewUser.screen(HDWalletImportActivity::class.java).binding
        val words = newMnemonic()
        form.inLayout.etWalletName.type("Mine")
        import(form.etInput, form.inLayout, words)
        tap(NewUser.screen(HDWalletCreateResultActivity::class.java).binding.btnSubmit)
        signedInAs(address(words))
        assertTrue(SessionHolder.get().currentWallet!!.isHd)
    }

    @Test
    fun aNewHdWalletIsBackedUpSwitchesChainAndChangesItsPassword() {
        // The chain list's HD header in create mode: name and password, then the words backed up and checked.
        val offer = importOffer(R.id.createLayout)
        tap(NewUser.row(offer.findViewById(R.id.listRv)!!, 0).findViewById(R.id.layoutCreate)!!)
        val create = NewUser.screen(HDWalletCreateActivity::class.java)
        create.binding.inLayout.etWalletName.type("Family Vault")
        create.binding.inLayout.etWalletPwd.type(PWD)
        create.binding.inLayout.etWalletPwdAgain.type(PWD)
        create.binding.inLayout.mAgreeLayout.tick()
        tap(create.binding.inLayout.submitBtn)
        NewUser.backUpAndCheck(create)
        tap(NewUser.screen(HDWalletCreateResultActivity::class.java).binding.btnSubmit)
        val main = signedInAs(SessionHolder.get().currentWallet!!.address)
        val first = SessionHolder.get().currentWallet!!
        // Its password is stored salted and hashed, not as its bare MD5.
        assertTrue(WalletManager.getInstance().getWallets().none { it.password == MD5Utils.digest(PWD) })
        val switcher = switcher(main)
        val chains = switcher.findViewById<RecyclerView>(R.id.rvBcList)!!
        val other = (chains.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as BcEntity).id != first.bcId }
        NewUser.tapRow(chains, other)
        NewUser.tapRow(switcher.findViewById(R.id.rvWalletList)!!, 1)
        // The app starts again on the chosen wallet and signs it in.
        AppHost.run(5)
        await { SessionHolder.get().currentWallet.let { it != null && it.bcId != first.bcId && it.token.isNotEmpty() } }
        assertTrue(first.address.equals(SessionHolder.get().currentWallet!!.address, true))
        assertEquals("Family Vault", SessionHolder.get().currentWallet!!.name)

        // Wallet details -> the HD wallet's page -> change the password: every chain's row takes it.
        val again = NewUser.startToMain()
        tap(tokens(again).binding.layoutDetails)
        tap(NewUser.screen(WalletDetailsActivity::class.java).findViewById(R.id.hdWalletLayout)!!)
        assertTrue(changePassword(NewUser.screen(HDWalletDetailsActivity::class.java)))
        // Renamed there, the Mine header follows.
        val hd = NewUser.screen(HDWalletDetailsActivity::class.java)
        tap(hd.findViewById(R.id.tvName)!!)
        hd.dialog(InputContentDialogFragment::class.java)!!.requireView().run { findViewById<EditText>(R.id.etInput)!!.type("Vault"); tap(findViewById(R.id.confirmBtn)!!) }
        await { header(again) == "Vault" }
        // Its payment switch turned on: the wallet password, then the fingerprint, is what it keeps.
        tapSwitch(hd, R.string.wallet_payment)
        val pwd = hd.dialog(PwdInputDialogFragment::class.java)!!.requireView()
        pwd.findViewById<EditText>(R.id.etPwd)!!.type("password2")
        tap(pwd.findViewById(R.id.confirmBtn)!!)
        AppHost.run(1)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        await { !SessionHolder.get().currentWallet!!.fingerprint.isNullOrEmpty() }
        // Reset there by its words: every chain's row takes the new password.
        tapItem(hd.findViewById(R.id.listRv)!!, hd.getString(R.string.wallet_reset_pwd))
        val reset = NewUser.screen(PwdResetActivity::class.java).binding
        reset.etInput.type(UserEncryptSystem.decrypt(first.bcId, first.mnemonic))
        reset.etWalletPwd.type("password3")
        reset.etWalletPwdAgain.type("password3")
        tap(reset.btnSubmit)
        assertTrue(WalletManager.getInstance().getWallets().all { KeyHelper.verifyPassword(UserEncryptSystem.decrypt(it.bcId, it.keyStore), "password3") })
    }

    @Test
    fun anExternalWalletAddedInTheSwitcherSignsInAndIsValidatedAgainOnceTheBackendDropsItsToken() {
        val main = NewUser.madeWallet()
        // Signed in, the wallet's assets sync without its page opened.
        await { AssetRepository.getInstance().findDefault(SessionHolder.get().currentWallet!!.id) != null }
        assertEquals("Alpha Savings", header(main))
        // The switcher's create button: the wallet-choice sheet.
        tap(switcher(main).findViewById(R.id.ivCreateWallet)!!)
        main.dialog(SelectWalletDialogFragment::class.java)!!.dismiss()
        // The switcher's add on the chain -> the external wallet: it signs in with the signature its app made.
        tap(NewUser.row(switcher(main).findViewById(R.id.rvWalletList)!!, 0).findViewById(R.id.ivAddWallet)!!)
        tap(main.dialog(SelectWalletDialogFragment::class.java)!!.binding.tpLayout)
        await { AppHost.run(1); main.dialog(WalletValidDialogFragment::class.java) != null }
        tap(main.dialog(WalletValidDialogFragment::class.java)!!.binding.btnCheck)
        await { AppHost.run(1); main.dialog(WalletConnectDialogFragment::class.java) != null }
        tap(main.dialog(WalletConnectDialogFragment::class.java)!!.binding.btnSave)
        await { SessionHolder.get().currentWallet!!.name == "ETH-TP" && SessionHolder.get().currentWallet!!.token.isNotEmpty() }
        // Back on the first wallet (the app starts again), which is deleted: the external one is next, on its stored token.
        NewUser.tapRow(switcher(main).findViewById(R.id.rvWalletList)!!, 1)
        val next = NewUser.screen(MainActivity::class.java)
        await { LoginStateManager.get().state == LoginStateEnum.DEFAULT }
        tap(tokens(next).binding.layoutDetails)
        val details = NewUser.screen(WalletDetailsActivity::class.java)
        tap(details.findViewById(R.id.btnDelete)!!)
        await { details.dialog(WalletDeleteDialogFragment::class.java)?.view != null }
        val delete = details.dialog(WalletDeleteDialogFragment::class.java)!!.requireView()
        listOf(R.id.layout1, R.id.layout2, R.id.layout3, R.id.btnDelete).forEach { tap(delete.findViewById(it)!!) }
        await { AppHost.run(1); header(next) == "ETH-TP" }
        // Its card names its user once it is signed in.
        await { AppHost.run(1); mine(next).findViewById<TextView>(R.id.tvNickName)!!.text.toString() == profile("name") }
        assertTrue(SessionHolder.get().currentWallet!!.address.equals(mine(next).findViewById<TextView>(R.id.tvAddress)!!.text.toString(), true))
        // Opened again, it stays signed in; once the backend has dropped its token, the start asks to validate it.
        AppHost.run(2)
        NewUser.startToMain()
        await { AppHost.run(1); LoginStateManager.get().state != null }
        assertEquals(LoginStateEnum.DEFAULT.code, WalletManager.getInstance().getCurrentWallet()!!.loginState)
        restartBackend()
        // As on the phone, the splash is still up when that start's sign-in is refused.
        AppHost.launch(0)
        repeat(100) { if (LoginStateManager.get().state == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        val last = AppHost.run(5) as MainActivity
        val valid = { await { AppHost.run(1); last.dialog(WalletValidDialogFragment::class.java)?.view != null }; last.dialog(WalletValidDialogFragment::class.java)!!.binding }
        tap(valid().btnCancel)
        // The DAO tab's IM banner asks again; verified in the wallet app, the external wallet signs in.
        AppHost.run(2)
        tap(last.findViewById<View>(R.id.netStateView)!!.findViewById(R.id.baseLayout)!!)
        tap(valid().btnCheck)
        await { AppHost.run(1); LoginStateManager.get().state == LoginStateEnum.DEFAULT }
        assertEquals("ETH-TP", header(last))
    }

    @Test
    fun theMineTabScansALinkAndOpensIt() {
        val main = NewUser.startToMain()
        tap(mine(main).findViewById(R.id.ivSan)!!)
        val scanner = NewUser.screen(ScanQrCodeActivity::class.java)
        val link = StubServers.url() + "scanned/page"
        scanner.findViewById<ZXingView>(R.id.zxingView)!!.onPreviewFrame(QrCodeUtils.syncEncodeQRCode(link, 400, Color.BLACK, null))
        assertEquals(link, NewUser.screen(WebActivity::class.java).intent.getStringExtra("intent_web_url"))
    }

    @Test
    fun manageTheWalletFromTheMineTab() {
        val main = NewUser.withWallet()
        val me = WalletManager.getInstance().getCurrentWallet()!!
        // $2 of a token and two NFTs reach the wallet.
        val (usdt, ape) = newAddress() to newAddress()
        StubServers.chain().addToken(me.bcId, usdt, "Tether", "USDT", 18)
        StubServers.chain().creditToken(me.bcId, usdt, me.address, ether.multiply(BigInteger.TWO))
        StubServers.chain().addNft(me.bcId, ape, "Apes", "APE")
        listOf("7", "8").forEach { StubServers.chain().mintNft(me.bcId, ape, it, me.address, StubServers.url() + "ape$it.png") }

        // Mine tab -> profile -> edit avatar -> NFT: the picked NFT becomes the avatar.
        tap(mine(main).findViewById(com.teldavex.wallet.mine.R.id.rlMineInfo)!!)
        val user = NewUser.screen(UserCenterActivity::class.java)
        tap(user.binding.ivEditAvatar)
        // A face picked by touch in the sheet's list becomes the avatar first.
        val faces = user.dialog(AvatarDialogFragment::class.java)!!.binding.rvList
        await { faces.findViewHolderForAdapterPosition(0) != null }
        touch(faces.findViewHolderForAdapterPosition(0)!!.itemView)
        await { profile("pic") == StubServers.url() + "oss/media/avatar/1.png" }
        tap(user.binding.ivEditAvatar)
        tap(user.dialog(AvatarDialogFragment::class.java)!!.binding.selectNFt)
        val picker = NewUser.screen(SelectAssetActivity::class.java)
        picker.binding.viewPager.currentItem = 1
        tap(nft(NewUser.fragment(picker, AssetNFTListFragment::class.java), ape, "7"))
        NewUser.backWithResult(user, picker)
        await { profile("pic") == StubServers.url() + "ape7.png" }
        user.finish()

        // Mine tab -> Tokens: the total counts the $2 row, which "hide small balances" hides.
        val page = tokens(main)
        await { page.binding.tvAssetAll.text.contains("2.00") }
        // Its unit picker asks the rates; CNY at 7.2 shows the $2 as 14.40.
        tap(page.binding.ivSwitchUnit)
        val units = NewUser.screen(MonetaryUnitActivity::class.java).findViewById<RecyclerView>(R.id.listRv)!!
        await { Realm.getDefaultInstance().where(RmFiatRate::class.java).equalTo("name", "CNY").findFirst() != null }
        NewUser.tapRow(units, (units.adapter as BaseQuickAdapter<*, *>).headerLayoutCount + 1)
        back(WalletActivity::class.java)
        await { page.binding.tvAssetAll.text.contains("14.40") }
        val assets = NewUser.fragment(page, AssetListFragment::class.java).mItemAdapter!!
        await { assets.data.any { it.name == "Tether" } }
        tap(page.binding.switchBtn)
        await { assets.data.none { it.name == "Tether" } }
        // The eye masks the token rows too.
        val money = { NewUser.row(NewUser.fragment(page, AssetListFragment::class.java).requireView().findViewById(R.id.listRv)!!, assets.headerLayoutCount).findViewById<TextView>(R.id.tvMoney)!!.text.toString() }
        assertTrue(money() != "***")
        tap(page.binding.llLookBalance)
        await { money() == "***" }
        // The NFTs page: the other NFT offers "As PFP" and, confirmed, becomes the avatar.
        page.binding.viewPager.currentItem = 1
        val pfp = nft(NewUser.fragment(page, AssetNFTListFragment::class.java), ape, "8").findViewById<View>(R.id.tvSetAvatar)!!
        assertEquals(View.VISIBLE, pfp.visibility)
        tap(pfp)
        tap(page.dialog(AlertBtmDialog::class.java)!!.binding.confirmBtn)
        await { profile("pic") == StubServers.url() + "ape8.png" }

        // The wallet page's details entry.
        tap(page.binding.layoutDetails)
        val details = NewUser.screen(WalletDetailsActivity::class.java)
        val list = details.findViewById<RecyclerView>(R.id.listRv)!!

        // Rename: the name in the header -> the input dialog.
        tap(NewUser.row(list, 0).findViewById(R.id.tvName)!!)
        val input = details.dialog(InputContentDialogFragment::class.java)!!.requireView()
        input.findViewById<EditText>(R.id.etInput)!!.type("Savings")
        tap(input.findViewById(R.id.confirmBtn)!!)
        assertEquals("Savings", WalletManager.getInstance().getCurrentWallet()!!.name)
        await { header(main) == "Savings" }

        // Export the private key: the password, the three risks ticked, then the key shown.
        val items = list.adapter as BaseQuickAdapter<*, *>
        val export = items.data.indexOfFirst { (it as DefaultItemEntity).title == details.getString(R.string.wallet_export_private) }
        NewUser.tapRow(list, items.headerLayoutCount + export)
        val pwd = details.dialog(PwdInputDialogFragment::class.java)!!.requireView()
        pwd.findViewById<EditText>(R.id.etPwd)!!.type(PWD)
        tap(pwd.findViewById(R.id.confirmBtn)!!)
        await { details.dialog(WalletExportDialogFragment::class.java)?.view != null }
        val risks = details.dialog(WalletExportDialogFragment::class.java)!!.requireView()
        listOf(R.id.layout1, R.id.layout2, R.id.layout3).forEach { tap(risks.findViewById(it)!!) }
        tap(risks.findViewById(R.id.btnExport)!!)
        val exported = NewUser.screen(ExportPrivateKeyActivity::class.java)
        val shown = exported.binding.tvPrivateKey.text.toString()
        assertTrue(Credentials.create(shown).address.equals(me.address, true))
        exported.finish()

        // Delete: the three risks ticked; the wallet is no longer stored.
        back(WalletDetailsActivity::class.java)
        tap(details.findViewById(R.id.btnDelete)!!)
        await { details.dialog(WalletDeleteDialogFragment::class.java)?.view != null }
        val delete = details.dialog(WalletDeleteDialogFragment::class.java)!!.requireView()
        listOf(R.id.layout1, R.id.layout2, R.id.layout3).forEach { tap(delete.findViewById(it)!!) }
        tap(delete.findViewById(R.id.btnDelete)!!)
        await { WalletManager.getInstance().getWallets().isEmpty() }
        assertEquals(main.getString(R.string.add_wallets), header(main))
        mine(main).run { assertEquals(listOf("", "", View.GONE), listOf(findViewById<TextView>(R.id.tvNickName)!!.text.toString(), findViewById<TextView>(R.id.tvAddress)!!.text.toString(), findViewById<View>(com.teldavex.wallet.mine.R.id.rvAsset)!!.visibility)) }

        // The exported key imported again: the same address, whose password then changes.
        val chains = importOffer()
        NewUser.tapRow(chains.findViewById(R.id.listRv)!!, 1)
        NewUser.tapRow(chains.dialog(WalletImportTypeDialogFragment::class.java)!!.requireView().findViewById(R.id.listRv)!!, 0)
        val form = NewUser.screen(ImportPrivateKeyActivity::class.java).binding
        import(form.etInput, form.inLayout, shown)
        val again = signedInAs(me.address)
        tap(tokens(again).binding.layoutDetails)
        // Synced to a second chain first: both rows take the new password.
        val details2 = NewUser.screen(WalletDetailsActivity::class.java)
        tapItem(details2.findViewById(R.id.listRv)!!, details2.getString(R.string.wallet_sync))
        val sync = NewUser.screen(WalletSyncActivity::class.java)
        NewUser.tapRow(sync.findViewById(R.id.listRv)!!, 2)
        tap(sync.findViewById(R.id.btnSync)!!)
        back(WalletDetailsActivity::class.java)
        assertEquals(2, WalletManager.getInstance().getWallets().size)
        assertTrue(changePassword(details2))

        // The backend restarts: the Mine tab's calls, pulled, answer -2007; the wallet signs in again, once.
        restartBackend()
        mine(again).findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoRefresh()
        await { AppHost.run(1); runCatching { profile("user_id") }.isSuccess }
        AppHost.run(3)
        assertEquals(LoginStateEnum.DEFAULT.code to listOf("login_new"), SessionHolder.get().currentWallet!!.loginState to StubServers.servedPaths().filter { it == "login_new" })
    }
}
