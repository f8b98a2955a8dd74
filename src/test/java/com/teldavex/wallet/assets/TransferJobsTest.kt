/*
 * Tests for sending the main coin, refusing an amount above the balance, picking a token from a
 * searched list, and adding and editing a contact. Each test seeds its state directly: a balance
 * credited on the StubServers chain, an AssetsVO saved through AssetRepository, or RmToken rows
 * written to Realm. It then drives the screens with the ScreenSteps helpers. It checks the outcome
 * in a toast, in the activity's result Intent, or in the repositories and chain balances. The
 * @Before step points HttpConstant at the hosts StubServers lists, so the app's network calls
 * reach those servers.
 */
package com.teldavex.wallet.assets

import android.view.View
import org.robolectric.RobolectricTestRunner
import com.alibaba.fastjson.JSON
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import com.app.business.base.module.dialog.PwdInputDialogFragment
import com.app.business.base.module.realm.table.RmToken
import com.teldavex.wallet.assets.activity.token.TokenListActivity
import com.teldavex.wallet.assets.activity.transfer.TransferActivity
import com.teldavex.wallet.assets.activity.transfer.dialog.TransferDialogFragment
import com.teldavex.wallet.mine.activity.contact.ContactDetailsActivity
import com.teldavex.wallet.stubserver.StubServers
import entity.AssetsVO
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.web3j.crypto.Keys
import repository.AssetRepository
import repository.ContactAddressRepository
import repository.ContactRepository
import java.math.BigInteger

/** Tokens, the native transfer through the stand-in chain node, and the address book. */
@RunWith(RobolectricTestRunner::class)
class TransferJobsTest {
    /**
     * One whole coin in its smallest unit, 10^18, which matches the decimals "18" on the assets
     * below.
     */
    private val ether = BigInteger.TEN.pow(18)

    @Before
    fun servers() {
        // The servers start once and are reused by later tests in the same process.
        if (!StubServers.isRunning()) StubServers.start()
        // Caches the server host list as the app's URL entries. resetUrl then makes the app take
        // them up.
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        HttpConstant.resetUrl()
    }

    @Test
    fun transfer_signsOnTheDeviceAndTheChainMovesTheCoin() {
        val wallet = importedWallet()
        // Credits the wallet with one whole coin on chain 1, so the signed transfer can be paid.
        StubServers.chain().credit(1, wallet.address, ether)
        val coin = AssetsVO().apply {
            walletId = wallet.id; bcId = 1; chain = "ETH"; symbol = "ETH"; address = ""; balance = "1"; decimals = "18"; isMainCoin = true
        }
        AssetRepository.getInstance().saveAsset(coin)
        // A freshly made key pair's address starts with no balance, so any balance seen below came
        // from this transfer.
        val to = "0x" + Keys.getAddress(Keys.createEcKeyPair())
        val a = open(TransferActivity::class.java) { putExtra("wId", wallet.id); putExtra("aId", coin.id) }
        // Waits for the gas fee row, which becomes visible only after the screen's fee request has
        // answered.
        await { a.binding.llGasFee.visibility == View.VISIBLE }
        a.binding.etAddress.type(to)
        a.binding.etCount.type("0.25")
        tap(a.binding.btnSubmit)
        // Submitting opens the confirm dialog, and confirming there opens the password dialog.
        // Only after the password does the transfer go out.
        val confirm = a.dialog(TransferDialogFragment::class.java)!!
        tap(confirm.requireView().findViewById<View>(R.id.btnSubmit)!!)
        val pwd = a.dialog(PwdInputDialogFragment::class.java)!!
        pwd.requireView().findViewById<android.widget.EditText>(R.id.etPwd)!!.type(PWD)
        tap(pwd.requireView().findViewById<View>(R.id.confirmBtn)!!)
        // Waits on the chain's balance rather than on the screen, since the transaction is sent
        // from another thread.
        await { StubServers.chain().chain(1).balanceOf(to).signum() > 0 }
        // 0.25 with 18 decimals is 250000000000000000, which is 10^18 divided by 4.
        assertEquals(ether.divide(BigInteger.valueOf(4)), StubServers.chain().chain(1).balanceOf(to))
    }

    @Test
    fun transfer_refusesAnAmountAboveTheBalance() {
        val wallet = importedWallet()
        val coin = AssetsVO().apply {
            walletId = wallet.id; bcId = 1; chain = "ETH"; symbol = "ETH"; address = ""; balance = "0.1"; decimals = "18"; isMainCoin = true
        }
        AssetRepository.getInstance().saveAsset(coin)
        val a = open(TransferActivity::class.java) { putExtra("wId", wallet.id); putExtra("aId", coin.id) }
        await { a.binding.llGasFee.visibility == View.VISIBLE }
        a.binding.etAddress.type("0x" + Keys.getAddress(Keys.createEcKeyPair()))
        // 5 is above the balance "0.1" saved on the asset, so submit stops with a toast and no
        // dialog.
        a.binding.etCount.type("5")
        tap(a.binding.btnSubmit)
        assertEquals(a.getString(R.string.balance_not_pay_gas), toast())
    }

    @Test
    fun tokenList_searchesTheChainsTokensAndPicksOne() {
        // copyToRealmOrUpdate with fixed ids 9001 and 9002 overwrites the same rows if they are
        // already present, instead of adding copies.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                r.copyToRealmOrUpdate(RmToken().apply { id = 9001; bcId = 1; name = "Tether USD"; symbol = "USDT"; address = "0x" + "a".repeat(40) })
                r.copyToRealmOrUpdate(RmToken().apply { id = 9002; bcId = 1; name = "Chainlink"; symbol = "LINK"; address = "0x" + "b".repeat(40) })
            }
        }
        val a = open(TokenListActivity::class.java) { putExtra("bcId", 1L); putExtra("type", 1) }
        val search = a.findViewById<android.widget.EditText>(R.id.etInput)!!
        // Of the two seeded names, only "Chainlink" contains "Chain", so the adapter should end up
        // with one row.
        search.type("Chain")
        val list = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listRv)!!
        await { (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size == 1 }
        // Measures and lays the list out at a fixed size so that it binds rows to child views that
        // can be tapped.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Takes the first child that has an mTokenName view, skipping children that do not.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.mTokenName) != null }
        tap(row)
        // The picked token's address comes back as the activity's result extra.
        assertEquals("0x" + "b".repeat(40), org.robolectric.Shadows.shadowOf(a).resultIntent.getStringExtra("intent_contact_address"))
    }

    @Test
    fun addressBook_addChecksNameAndAddressThenEdits() {
        val a = open(ContactDetailsActivity::class.java)
        // With an empty form, the name is checked first.
        tap(a.binding.btnSave)
        assertEquals(a.getString(R.string.input_name), toast())
        a.binding.etName.type("Alice")
        // "0x1234" is far shorter than an address, so the address format check fails even though
        // the name is now set.
        a.binding.etAddress.type("0x1234")
        tap(a.binding.btnSave)
        assertEquals(a.getString(R.string.wallet_add_style_err), toast())
        val address = "0x" + Keys.getAddress(Keys.createEcKeyPair())
        a.binding.etAddress.type(address)
        tap(a.binding.btnSave)
        // last picks the newest contact when several share the name.
        val alice = ContactRepository.getInstance().getContacts().last { it.name == "Alice" }
        // single fails the test unless exactly one address was stored for the contact.
        assertEquals(address, ContactAddressRepository.getInstance().listByContactId(alice.id).single().address)

        // Opening the screen with cId edits that contact, and saving must keep its id.
        val edit = open(ContactDetailsActivity::class.java) { putExtra("cId", alice.id) }
        edit.binding.etName.type("Alice B")
        tap(edit.binding.btnSave)
        assertEquals("Alice B", ContactRepository.getInstance().findById(alice.id)!!.name)
    }
}
