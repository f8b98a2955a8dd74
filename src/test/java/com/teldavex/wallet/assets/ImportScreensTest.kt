/*
 * Runs two screens that are reached through a route rather than a direct launch: the HD-wallet
 * import, and adding an address to a contact. Each test fires the route, takes the intent
 * Robolectric recorded, and builds the screen from that same intent so its extras arrive. It then
 * fills the form twice. The first time the input must be refused, which the test reads from the
 * toast. The second time the input is valid, and the test checks what the screen saved or handed
 * back.
 */
package com.teldavex.wallet.assets

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.app.business.base.module.realm.table.RmContactAddress
import com.app.common.utils.MD5Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teldavex.wallet.assets.activity.hd.HDWalletCreateResultActivity
import com.teldavex.wallet.assets.activity.hd.HDWalletImportActivity
import com.teldavex.wallet.mine.activity.contact.ContactDetailsActivity
import com.teldavex.wallet.mine.activity.contact.WalletAddressAddActivity
import manager.WalletManager
import navigation.ImportNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Keys
import repository.ChainRepository

/** The HD import and the contact's add-address screens, reached through their routes. */
@RunWith(RobolectricTestRunner::class)
class ImportScreensTest {

    /** The screen the app's last route started, as the system would start it. */
    private fun <T : Activity> routed(cls: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The start is awaited rather than assumed, so the routed call may finish after the
        // navigator returns.
        await { app.peekNextStartedActivity() != null }
        // Reading nextStartedActivity removes the intent from the queue, so a later routed call
        // sees only the start that follows.
        val intent = app.nextStartedActivity
        // The routed intent must be explicit; one without a component fails here on the !!.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun importHdWallet_refusesBadWordsThenSavesItOnEveryChain() {
        ImportNavigator.toImportHdWallet()
        val a = routed(HDWalletImportActivity::class.java)
        val form = a.binding.inLayout
        // The agreement is ticked first, so the refusal that follows can only come from the words.
        form.mAgreeLayout.tick()
        a.binding.etInput.type("apple banana cherry")
        tap(form.submitBtn)
        assertEquals(a.getString(R.string.mnemonic_error), toast())

        a.binding.etInput.type(newMnemonic())
        form.etWalletName.type("Family")
        form.etWalletPwd.type(PWD)
        form.etWalletPwdAgain.type(PWD)
        tap(form.submitBtn)
        val result = routed(HDWalletCreateResultActivity::class.java)
        val saved = WalletManager.getInstance().getHdWallets(result.wallet!!.address)
        assertTrue(saved.isNotEmpty())
        // Sorted id lists must be equal, so every chain needs exactly one saved entry; a missing
        // or duplicated chain fails.
        assertEquals(ChainRepository.getInstance().getChains().map { it.id }.sorted(), saved.map { it.bcId }.sorted())
        assertTrue(saved.none { it.password == MD5Utils.digest(PWD) })
        assertTrue(a.isFinishing)
    }

    @Test
    fun addAddress_refusesABadOneThenHandsItToTheContact() {
        ImportNavigator.openContactEditor(0L)
        val contact = routed(ContactDetailsActivity::class.java)
        // Passing the contact and request code 101 starts the screen for a result, so it is
        // recorded on the contact's shadow, not the application's.
        ARouter.getInstance().build("/mine/WalletAddressAddActivity").withLong("cId", contact.cId).navigation(contact, 101)
        await { shadowOf(contact).peekNextStartedActivityForResult() != null }
        val request = shadowOf(contact).nextStartedActivityForResult
        val a = Robolectric.buildActivity(WalletAddressAddActivity::class.java, request.intent).setup().get()
        a.binding.etAddress.type("0x1234")
        tap(a.binding.btnAddAddress)
        assertEquals(a.getString(com.teldavex.wallet.mine.R.string.wallet_add_style_err), toast())

        // Keys.getAddress gives 40 hex digits without a prefix, so "0x" is added to match what the
        // field expects.
        val addr = "0x" + Keys.getAddress(Keys.createEcKeyPair())
        a.binding.etAddress.type(addr)
        a.binding.etRemark.type("Alice")
        tap(a.binding.btnAddAddress)
        assertTrue(a.isFinishing)
        // receiveResult delivers the finished screen's result code and intent to the contact, as
        // the system would; without it the contact never sees the new address.
        shadowOf(contact).receiveResult(request.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        // Only RmContactAddress rows are kept, so any other kind of item in the adapter is
        // ignored.
        val rows = (contact.binding.rvList.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<RmContactAddress>()
        assertTrue(rows.any { it.address == addr && it.remark == "Alice" })
    }
}
