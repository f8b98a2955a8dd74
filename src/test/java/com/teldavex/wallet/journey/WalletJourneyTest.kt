package com.teldavex.wallet.journey

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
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
import com.teldavex.wallet.assets.activity.export.ExportPrivateKeyActivity
import com.teldavex.wallet.assets.activity.hd.HDWalletCreateResultActivity
import com.teldavex.wallet.assets.activity.hd.HDWalletImportActivity
import com.teldavex.wallet.assets.activity.imports.ImportMnemonicActivity
import com.teldavex.wallet.assets.activity.token.TokenDetailsActivity
import com.teldavex.wallet.assets.activity.token.TokenReceiveActivity
import com.teldavex.wallet.assets.activity.transfer.*
import com.teldavex.wallet.assets.activity.transfer.dialog.TransferDialogFragment
import com.teldavex.wallet.assets.databinding.ActivityImportMnemonicBinding
import com.teldavex.wallet.host.AppHost
import com.teldavex.wallet.main.activity.MainActivity
import com.teldavex.wallet.mine.MineFragment
import com.teldavex.wallet.mine.activity.contact.AddressBookActivity
import com.teldavex.wallet.mine.activity.contact.ContactDetailsActivity
import com.teldavex.wallet.stubserver.StubServers
import entity.AssetsVO
import entity.BcEntity
import manager.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowInstrumentation
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Bip32ECKeyPair.HARDENED_BIT
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.MnemonicUtils
import qrcode.QrCodeUtils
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

    /** The Mine tab's wallet switcher sheet. */
    private fun switcher(main: MainActivity): View {
        tap(mine(main).findViewById<View>(R.id.switchWalletView)!!.findViewById(R.id.switchWallet)!!)
        return main.dialog(WalletSwitchDialogFragment::class.java)!!.requireView()
    }

    /** The words, the password twice and the agreement on an import form, then submit. */
    private fun import(form: ActivityImportMnemonicBinding, words: String) {
        form.etInput.type(words)
        form.inLayout.etWalletPwd.type(PWD)
        form.inLayout.etWalletPwdAgain.type(PWD)
        form.inLayout.mAgreeLayout.tick()
        tap(form.inLayout.submitBtn)
    }

    /** Confirms the transfer sheet and types the wallet password; returns the success screen. */
    private fun confirmAndPay(screen: FragmentActivity, submit: View): TransferSuccessActivity {
        tap(submit)
        tap(screen.dialog(TransferDialogFragment::class.java)!!.requireView().findViewById(R.id.btnSubmit)!!)
        val pwd = screen.dialog(PwdInputDialogFragment::class.java)!!.requireView()
        pwd.findViewById<EditText>(R.id.etPwd)!!.type(PWD)
        tap(pwd.findViewById(R.id.confirmBtn)!!)
        return NewUser.screen(TransferSuccessActivity::class.java)
    }

    private fun address(words: String): String {
        val master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(words, ""))
        val path = intArrayOf(44 or HARDENED_BIT, 60 or HARDENED_BIT, 0 or HARDENED_BIT, 0, 0)
        return Credentials.create(Bip32ECKeyPair.deriveKeyPair(master, path)).address
    }

    /** The Browse tab's "create wallet" offer, import row: the chain list in IMPORT mode. */
    private fun importOffer(): BlockChainListActivity {
        val main = NewUser.startToMain()
        tap(main.findViewById(R.id.tvBrowse)!!)
        AppHost.run(1)
        tap(main.findViewById(R.id.btnCreate)!!)
        AppHost.run(1)
        val sheet = (AppHost.current() as FragmentActivity).dialog(SelectWalletDialogFragment::class.java)!!
        tap(sheet.requireView().findViewById(R.id.importLayout)!!)
        val chains = NewUser.screen(BlockChainListActivity::class.java)
        await { (chains.findViewById<RecyclerView>(R.id.listRv)!!.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        return chains
    }

    /** Opened again, the app signs in the wallet of [words]. */
    private fun signedInAs(words: String) {
        AppHost.run(2)
        NewUser.startToMain()
        await { SessionHolder.get().currentWallet?.token?.isNotEmpty() == true }
        assertTrue(address(words).equals(SessionHolder.get().currentWallet!!.address, true))
    }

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
        val recent = choice.findViewById<RecyclerView>(R.id.listRv)!!
        NewUser.tapRow(recent, (recent.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)
        val submit = NewUser.screen(TransferDetailsActivity::class.java)
        assertEquals(bob, submit.binding.etAddress.text.toString())
        submit.binding.etAmount.type("0.1")
        await { submit.binding.feeLayout.visibility == View.VISIBLE }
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
        import(NewUser.screen(ImportMnemonicActivity::class.java).binding, words)
        signedInAs(words)
    }

    @Test
    fun aNewUserImportsAnHdWalletFromTheChainListHeader() {
        val chains = importOffer()
        tap(NewUser.row(chains.findViewById(R.id.listRv)!!, 0).findViewById(R.id.layoutCreate)!!)
        val form = NewUser.screen(HDWalletImportActivity::class.java).binding
        val words = newMnemonic()
        form.inLayout.etWalletName.type("Mine")
        import(form, words)
        tap(NewUser.screen(HDWalletCreateResultActivity::class.java).binding.btnSubmit)
        signedInAs(words)
        assertTrue(SessionHolder.get().currentWallet!!.isHd)
    }

    @Test
    fun theMineTabSwitchesToTheWalletOfAnotherChain() {
        val main = NewUser.withWallet()
        val first = SessionHolder.get().currentWallet!!
        val switcher = switcher(main)
        val chains = switcher.findViewById<RecyclerView>(R.id.rvBcList)!!
        val other = (chains.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as BcEntity).id != first.bcId }
        NewUser.tapRow(chains, other)
        NewUser.tapRow(switcher.findViewById(R.id.rvWalletList)!!, 1)
        // The app starts again on the chosen wallet and signs it in.
        AppHost.run(5)
        await { SessionHolder.get().currentWallet.let { it != null && it.bcId != first.bcId && it.token.isNotEmpty() } }
        assertTrue(first.address.equals(SessionHolder.get().currentWallet!!.address, true))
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
        // Mine tab -> Tokens -> the wallet page's details entry.
        NewUser.tapRow(mine(main).findViewById(com.teldavex.wallet.mine.R.id.rvAsset)!!, 0)
        tap(NewUser.screen(WalletActivity::class.java).binding.layoutDetails)
        val details = NewUser.screen(WalletDetailsActivity::class.java)
        val list = details.findViewById<RecyclerView>(R.id.listRv)!!

        // Rename: the name in the header -> the input dialog.
        tap(NewUser.row(list, 0).findViewById(R.id.tvName)!!)
        val input = details.dialog(InputContentDialogFragment::class.java)!!.requireView()
        input.findViewById<EditText>(R.id.etInput)!!.type("Savings")
        tap(input.findViewById(R.id.confirmBtn)!!)
        assertEquals("Savings", WalletManager.getInstance().getCurrentWallet()!!.name)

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
        val shown = NewUser.screen(ExportPrivateKeyActivity::class.java).binding.tvPrivateKey.text.toString()
        assertTrue(Credentials.create(shown).address.equals(me.address, true))
    }
}
