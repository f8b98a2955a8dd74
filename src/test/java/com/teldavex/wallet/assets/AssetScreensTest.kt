/*
 * Robolectric tests that open the asset screens against the local StubServers and check what each
 * one shows or stores. A @Before step points the app's HTTP host list at those servers, coin saves
 * a main-coin asset to price or open, and tapChain picks a row in a chain list. Each test starts
 * from an imported wallet, drives the screen with taps and typed text, then checks toasts, view
 * text, decoded QR bitmaps or repository rows. Two tests recreate their activity to check that its
 * pages come back with it.
 */
package com.teldavex.wallet.assets

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import com.app.base.business.network.entity.wallet.TokenViewTrading
import com.app.business.base.module.dialog.PwdInputDialogFragment
import com.app.business.base.module.wallet.utils.BalanceUtils
import com.app.common.utils.MD5Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teldavex.wallet.assets.activity.WalletSyncActivity
import com.teldavex.wallet.assets.activity.export.ExportKeyStoreActivity
import com.teldavex.wallet.assets.activity.export.ExportKeyStoreFragment
import com.teldavex.wallet.assets.activity.export.ExportKeyStoreQrCodeFragment
import com.teldavex.wallet.assets.activity.hd.HDWalletAddActivity
import com.teldavex.wallet.assets.activity.token.TokenDetailsActivity
import com.teldavex.wallet.assets.activity.token.TokenReceiveActivity
import com.teldavex.wallet.assets.activity.token.WalletTradRecordFragment
import com.teldavex.wallet.stubserver.StubServers
import crypto.UserEncryptSystem
import entity.AssetsVO
import entity.WalletEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import qrcode.QrCodeUtils
import manager.WalletManager
import repository.AssetRepository
import repository.ChainRepository
import repository.PriceRepository
import user.UserManager
import java.math.BigInteger

/** Portfolio, chain sync, HD add-chain, receive and records, through their screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AssetScreensTest {

    @Before
    fun servers() {
        // Starts the servers only when they are not already running, then loads their host list
        // into HttpConstant and resets the URLs so requests go to them.
        if (!StubServers.isRunning()) StubServers.start()
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        HttpConstant.resetUrl()
    }

    private fun coin(w: WalletEntity, bal: String) = AssetsVO().apply {
        // An 18-decimal ETH main coin on bcId 1 with an empty address, tied to the wallet by id
        // and saved before it is returned.
        walletId = w.id; bcId = 1; chain = "ETH"; symbol = "ETH"; address = ""; balance = bal; decimals = "18"; isMainCoin = true
    }.also { AssetRepository.getInstance().saveAsset(it) }

    @Test
    fun portfolio_totalsBalanceTimesPriceAndTheEyeHidesIt() {
        val wallet = importedWallet()
        // A balance of 1.5 at a price of 2000 gives the total checked below: 1.5 × 2000 = 3000.
        PriceRepository.getInstance().savePrice(coin(wallet, "1.5").id, "2000", 2000.0, "ETH")
        // Made visible first, so the total shows as a number before the eye is tapped.
        UserManager.setBalanceVisible(true)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val f = WalletFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        val total = f.requireView().findViewById<TextView>(R.id.tvAssetAll)!!
        assertEquals(BalanceUtils.genCurrencyString(3000.0, ""), total.text.toString())
        // One tap hides the balance, and the total turns into three asterisks.
        tap(f.requireView().findViewById(R.id.llLookBalance)!!)
        assertEquals("***", total.text.toString())
    }

    /** The row of the chain named [name] in the chain list of [a], tapped. */
    private fun tapChain(a: Activity, name: String) {
        val list = a.findViewById<RecyclerView>(R.id.listRv)!!
        // Without a measure and layout pass the list has no children to search; a 1080 by 1920 box
        // lays out the first rows, and first throws if the named chain is not among them.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        tap((0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvNetName)?.text?.toString() == name })
    }

    @Test
    fun syncToChains_needsAPickedChainThenCopiesTheWallet() {
        val wallet = importedWallet()
        val a = open(WalletSyncActivity::class.java) { putExtra("wId", wallet.id) }
        // Tapped with nothing picked, the screen refuses with the empty-selection toast.
        tap(a.findViewById(R.id.btnSync)!!)
        assertEquals(a.getString(R.string.wallet_sync_empty), toast())
        // Any chain whose id is not 1, the chain id that coin uses.
        val other = ChainRepository.getInstance().getChains().first { it.id != 1L }
        tapChain(a, other.name)
        tap(a.findViewById(R.id.btnSync)!!)
        assertEquals(a.getString(R.string.wallet_sync_success), toast())
        // Success means a row for the same address now exists on the picked chain.
        assertTrue(WalletManager.getInstance().isWalletExist(other.id, wallet.address))
    }

    @Test
    fun hdAddChains_needsAPickedChainThenAddsIt() {
        val wallet = importedWallet()
        val a = open(HDWalletAddActivity::class.java) { putExtra("wId", wallet.id) }
        tap(a.findViewById(R.id.btnSync)!!)
        // This screen shows its own toast when no chain is picked.
        assertEquals(a.getString(R.string.wallet_sync_select_net), toast())
        // A chain picked and the wallet password confirmed: the new row stores the password salted and hashed.
        val other = ChainRepository.getInstance().getChains().first { it.id != 1L }
        tapChain(a, other.name)
        tap(a.findViewById(R.id.btnSync)!!)
        val pwd = a.dialog(PwdInputDialogFragment::class.java)!!.requireView()
        pwd.findViewById<EditText>(R.id.etPwd)!!.type(PWD)
        tap(pwd.findViewById(R.id.confirmBtn)!!)
        // single fails if the add made no row, or more than one, for that chain and address; the
        // address is matched ignoring case.
        val added = WalletManager.getInstance().getWallets().single { it.bcId == other.id && it.address.equals(wallet.address, true) }
        // Shows only that the stored value is not the plain MD5 digest of the typed password.
        assertNotEquals(MD5Utils.digest(PWD), added.password)
    }

    @Test
    fun receive_showsTheAddressAndAQrOfIt() {
        val wallet = importedWallet()
        val a = open(TokenReceiveActivity::class.java) { putExtra("aId", coin(wallet, "0").id) }
        // The screen shows the EIP-55 checksummed form of the address.
        val shown = Keys.toChecksumAddress(wallet.address)
        assertEquals(shown, a.binding.tvAddress.text.toString())
        // The test waits for the QR bitmap to be set before decoding it.
        await { a.binding.rivQrAddress.drawable is BitmapDrawable }
        assertEquals(shown, QrCodeUtils.decode((a.binding.rivQrAddress.drawable as BitmapDrawable).bitmap))
    }

    @Test
    fun exportKeystore_showsItAsTextAndQrCodeAfterTheScreenIsMadeAgain() {
        val wallet = importedWallet()
        // The expected text is the wallet's keystore, decrypted with its chain id.
        val keystore = UserEncryptSystem.decrypt(wallet.bcId, wallet.keyStore)
        val intent = Intent(RuntimeEnvironment.getApplication(), ExportKeyStoreActivity::class.java).putExtra("bcId", wallet.bcId).putExtra("wId", wallet.id)
        // The screen turned: made again, with the pages it held.
        val a = Robolectric.buildActivity(ExportKeyStoreActivity::class.java, intent).setup().recreate().get()
        val text = a.supportFragmentManager.fragments.filterIsInstance<ExportKeyStoreFragment>().single()
        await { text.view?.findViewById<TextView>(R.id.tvKeystore)?.text?.toString() == keystore }
        // Moving to the second page brings the QR fragment into existence so it can load.
        a.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        val qr = a.supportFragmentManager.fragments.filterIsInstance<ExportKeyStoreQrCodeFragment>().single()
        await { qr.view?.findViewById<ImageView>(R.id.rivQrKeystore)?.drawable is BitmapDrawable }
        assertEquals(keystore, QrCodeUtils.decode((qr.requireView().findViewById<ImageView>(R.id.rivQrKeystore)!!.drawable as BitmapDrawable).bitmap))
    }

    @Test
    fun records_listAnIncomingTransfer() {
        val wallet = importedWallet()
        val asset = coin(wallet, "0")
        // Someone else pays the wallet on the stand-in chain.
        val payer = Credentials.create(Keys.createEcKeyPair())
        // The payer is funded with 10^18 wei first, which covers 21000 gas at the chain's price
        // plus the 10^17 sent.
        StubServers.chain().credit(1, payer.address, BigInteger.TEN.pow(18))
        val tx = RawTransaction.createEtherTransaction(BigInteger.ZERO, StubServers.chain().chain(1).gasPrice(),
            BigInteger.valueOf(21000), wallet.address, BigInteger.TEN.pow(17))
        // Signed for chain id 1 with nonce 0 and sent raw; the hash it returns is the one the
        // record row must carry.
        val raw = Numeric.toHexString(TransactionEncoder.signMessage(tx, 1L, payer))
        val rpc = JSONObject().fluentPut("id", 1).fluentPut("method", "eth_sendRawTransaction").fluentPut("params", JSONArray().fluentAdd(raw))
        val hash = StubServers.chain().handle(1, rpc).getString("result")

        // The screen turned: made again, with the record list it held.
        val intent = Intent(RuntimeEnvironment.getApplication(), TokenDetailsActivity::class.java).putExtra("wId", wallet.id).putExtra("aId", asset.id)
        val a = Robolectric.buildActivity(TokenDetailsActivity::class.java, intent).setup().recreate().get()
        val list = a.supportFragmentManager.fragments.filterIsInstance<WalletTradRecordFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.listRv)!!
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Waits until the fetched records include a transfer row; single then requires exactly
        // one.
        await { adapter.data.any { it is TokenViewTrading } }
        val row = adapter.data.filterIsInstance<TokenViewTrading>().single()
        assertEquals(hash, row.transaction_hash)
        // Layout is forced so that the row views exist to be read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val amount = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvAmount) }.first()
        // An incoming transfer shows as a plus amount in ETH; the text itself serves as the
        // failure message.
        assertTrue(amount.text.toString(), amount.text.startsWith("+") && amount.text.endsWith("ETH"))
    }
}
