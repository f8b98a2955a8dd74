/*
 * Tests that drive the DApp browser screens and the WalletConnect v1 flow against StubServers'
 * backend, chain node and bridge. setUp points the app at those servers, sets English, and saves a
 * freshly generated wallet for chain 1. It also empties ActivityUtils' stack, so every test starts
 * from a known wallet and no open screens. The list helpers find DAppListFragment and lay out its
 * RecyclerView so rows can be clicked. DAppPeer plays the DApp over its own OkHttp WebSocket. It
 * publishes encrypted requests and queues the wallet's decrypted answers, which the test takes
 * with next() while the main looper is driven by await.
 */
package com.teldavex.wallet.browse

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.wallet.dapp.dialog.DAppTransferDialogFragment
import com.app.business.base.module.wallet.dapp.dialog.DAppTransferFeeDialogFragment
import com.app.business.base.module.wallet.dapp.ui.ConnectWalletActivity
import com.app.business.base.module.web.WebActivity
import com.app.business.base.module.web.WebFragment
import com.app.common.utils.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.teldavex.wallet.stubserver.StubServers
import crypto.KeyHelper
import entity.AssetsVO
import entity.WalletEntity
import language.LanguageProvider
import manager.WalletManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.web3j.utils.Numeric
import repository.AssetRepository
import repository.CollectionRepository
import repository.PriceRepository
import session.SessionHolder
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The DApp browser jobs against the stand-in backend, chain node and WalletConnect bridge: the
 * browse page lists the chain's DApp types and DApps, a DApp is collected and opened in the web3
 * browser, and a DApp pairs through the bridge, is approved or refused, and asks for a transfer
 * whose gas fee the confirm sheet shows.
 */
@RunWith(RobolectricTestRunner::class)
class DAppBrowserTest {
    /**
     * Set in setUp and read by the approval and transfer tests for the wallet's address and id.
     */
    private lateinit var wallet: WalletEntity

    @Before
    fun setUp() {
        if (!StubServers.isRunning()) StubServers.start()
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        HttpConstant.resetUrl()
        // English labels are what the tab and DApp name assertions expect.
        LanguageProvider.saveLanguage("en")
        // generateKey gives an address, private key and keystore protected by "password123". These
        // are saved on a WalletEntity directly, with no import screen.
        val key = KeyHelper.generateKey("password123")
        wallet = WalletEntity().apply {
            bcId = 1; chain = "eth"; symbol = "ETH"; name = "ETH-1"
            address = key.address; privateKey = key.privateKey; keyStore = key.keyStore
        }
        WalletManager.getInstance().saveWallet(wallet)
        // The session is reset only after the wallet has been saved.
        SessionHolder.get().reset()
        // A fresh process: no activity of an earlier test is left on the app's stack.
        while (ActivityUtils.get().topActivity() != null) ActivityUtils.get().remove(ActivityUtils.get().topActivity()!!)
    }

    /** Runs the main looper until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass moves the looper 100 ms and sleeps 20 ms of real time, so network answers
            // from OkHttp threads can post back.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Checks once more after the loop, so a condition met on the final pass is not reported as
        // a failure.
        assertTrue("condition not reached", done())
    }

    /**
     * The list fragment can sit in the activity or one level down in a child fragment manager, so
     * both are searched. first() throws while none is attached.
     */
    private fun listFragment(page: FragmentActivity): DAppListFragment =
        (page.supportFragmentManager.fragments + page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<DAppListFragment>().first()

    /** The names the first DApp tab shows. */
    private fun shownNames(page: FragmentActivity): List<String> =
        listFragment(page).mItemAdapter?.data?.map { it.name } ?: emptyList()

    /**
     * Returns only once the list fragment is attached and its first tab has names.
     */
    private fun openPage(): FragmentActivity {
        val page = Robolectric.buildActivity(DAppPageActivity::class.java).setup().get()
        await { page.supportFragmentManager.fragments.any { it is DAppListFragment } && shownNames(page).isNotEmpty() }
        return page
    }

    private fun row(page: FragmentActivity, position: Int): View {
        // requireViewById throws if the fragment's view has no listRv.
        val rv = listFragment(page).requireView().requireViewById<RecyclerView>(com.app.base.business.R.id.listRv)
        // A fixed 1080x1920 layout makes the holders for the visible positions.
        // findViewHolderForAdapterPosition is null for one not laid out, and the !! then fails the
        // test.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun browseTabListsTheChainsDAppTypesAndTheDAppsOfTheFirstType() {
        // The Browse tab as MainActivity gets it: the fragment of its route, in an app screen.
        val tab = ARouter.getInstance().build("/browse/BrowseFragment").navigation() as DAppMainFragment
        // DAppCollectionActivity serves only as a host activity for the fragment.
        val host = Robolectric.buildActivity(DAppCollectionActivity::class.java).setup().get()
        // MainActivity's pager marks the tab on screen as the one whose menu shows.
        tab.setMenuVisibility(true)
        // commitNow attaches the fragment at once, before the wait starts.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // runCatching turns listFragment's exception, thrown while no list fragment is attached
        // yet, into false.
        await { runCatching { shownNames(host).isNotEmpty() }.getOrDefault(false) }
        val tabs = tab.requireView().requireViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("DeFi", "NFT", "Tools"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Only the first type, "DeFi", shows its DApps.
        assertEquals(listOf("Token Swap", "Lending Pool"), shownNames(host))
    }

    @Test
    fun collectingADAppPutsItInTheFavouritesAndTheCollectionScreen() {
        val page = openPage()
        // ivStatu on the first row collects that DApp.
        row(page, 0).requireViewById<View>(R.id.ivStatu).performClick()
        // The more-collections link shows once a favourite exists.
        await { page.requireViewById<View>(R.id.tvMoreCollection).visibility == View.VISIBLE }
        assertTrue(CollectionRepository.getInstance().getCollections(1).any { it.name == "Token Swap" })

        page.requireViewById<View>(R.id.tvMoreCollection).performClick()
        // The link starts the collection screen, and that screen is built from the recorded
        // Intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val collection = Robolectric.buildActivity(DAppCollectionActivity::class.java, intent).setup().get()
        await { collection.mItemAdapter.data.isNotEmpty() }
        assertTrue(collection.mItemAdapter.data.any { it.name == "Token Swap" && it.url == "https://swap.dapp.example/" })

        // A long press on the favourite in the page's strip, then Confirm, takes it out.
        val strip = page.requireViewById<RecyclerView>(R.id.rvCollection)
        // A 1080x300 layout creates the favourites strip's first holder.
        strip.measure(0, 0); strip.layout(0, 0, 1080, 300)
        // Waits 510 ms, as tap does, before the long press.
        Thread.sleep(510)
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The last AlertBtmDialog is the one the long press just opened.
        page.supportFragmentManager.fragments.filterIsInstance<AlertBtmDialog>().last().binding.confirmBtn.performClick()
        await { CollectionRepository.getInstance().getCollections(1).none { it.name == "Token Swap" } }
    }

    @Test
    fun tappingADAppOpensItInTheWeb3Browser() {
        val page = openPage()
        // Position 1 is "Lending Pool", so its URL is the one loaded.
        row(page, 1).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val fragment = web.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
        // The Robolectric shadow records the URL the web3 view was asked to load.
        await { shadowOf(fragment.web3View).lastLoadedUrl != null }
        assertEquals("https://lend.dapp.example/", shadowOf(fragment.web3View).lastLoadedUrl)
    }

    /** The DApp side of a WalletConnect v1 session, speaking to the bridge as a DApp would. */
    class DAppPeer(private val icons: List<String> = listOf()) : WebSocketListener() {
        /**
         * The handshake topic carried in uri, on which the session request is published.
         */
        val topic = UUID.randomUUID().toString()
        /**
         * The DApp's own peer id. It is subscribed in init, so answers the wallet sends to it
         * arrive in onMessage.
         */
        val clientId = UUID.randomUUID().toString()
        /**
         * 32 random bytes shared with the wallet through uri. They serve both as the AES-256 key
         * and as the HMAC-SHA256 key.
         */
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        /**
         * Filled by OkHttp's reader thread in onMessage and drained by next() on the test thread.
         */
        val received = LinkedBlockingQueue<JSONObject>()
        /**
         * Each peer opens its own connection to the bridge when it is constructed.
         */
        private val socket: WebSocket = OkHttpClient().newWebSocket(Request.Builder().url(StubServers.bridgeUrl()).build(), this)

        /**
         * A WalletConnect v1 URI: the topic, version 1, the URL-encoded bridge and the key in hex
         * without a prefix.
         */
        val uri: String
            get() = "wc:$topic@1?bridge=${URLEncoder.encode(StubServers.bridgeUrl(), "UTF-8")}&key=${Numeric.toHexStringNoPrefix(key)}"

        init {
            // A "sub" message for clientId, so the bridge forwards messages for that topic to this
            // socket.
            socket.send(JSONObject().fluentPut("topic", clientId).fluentPut("type", "sub").fluentPut("payload", "").toJSONString())
        }

        fun publish(to: String, request: JSONObject) {
            // A fresh 16-byte IV for every message, the AES block size that CBC needs.
            val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            val data = cipher.doFinal(request.toJSONString().toByteArray())
            // The payload carries the ciphertext, its HMAC and the IV, all as hex. It is then
            // wrapped in a "pub" message addressed to topic to.
            val payload = JSONObject().fluentPut("data", Numeric.toHexStringNoPrefix(data))
                .fluentPut("hmac", Numeric.toHexStringNoPrefix(mac(data, iv))).fluentPut("iv", Numeric.toHexStringNoPrefix(iv))
            socket.send(JSONObject().fluentPut("topic", to).fluentPut("type", "pub").fluentPut("payload", payload.toJSONString()).toJSONString())
        }

        /**
         * Sends wc_sessionRequest with id 1 on the handshake topic. Its peerId is clientId, so the
         * wallet answers there, and icons come from the constructor.
         */
        fun requestSession() = publish(topic, JSONObject().fluentPut("id", 1L).fluentPut("jsonrpc", "2.0")
            .fluentPut("method", "wc_sessionRequest").fluentPut("params", listOf(JSONObject()
                .fluentPut("peerId", clientId).fluentPut("chainId", 1)
                .fluentPut("peerMeta", JSONObject().fluentPut("name", "Test DApp").fluentPut("url", "https://test.dapp.example")
                    .fluentPut("description", "").fluentPut("icons", icons)))))

        /**
         * Blocks up to 10 s for the next decrypted message. error then throws and fails the test.
         */
        fun next(): JSONObject = received.poll(10, TimeUnit.SECONDS) ?: error("no answer from the wallet")

        private fun mac(data: ByteArray, iv: ByteArray): ByteArray =
            Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")); update(data); update(iv) }.doFinal()

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JSON.parseObject(text)
            // Only "pub" messages carry a payload to decrypt.
            if (message.getString("type") != "pub") return
            val payload = JSON.parseObject(message.getString("payload"))
            val iv = Numeric.hexStringToByteArray(payload.getString("iv"))
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            // Decrypts with the message's own IV and queues the JSON-RPC object.
            received.add(JSON.parseObject(String(cipher.doFinal(Numeric.hexStringToByteArray(payload.getString("data"))))))
        }
    }

    /** Opens the connect screen for [peer]'s session from [host] and waits until it shows the DApp. */
    private fun connect(host: Activity, peer: DAppPeer): ConnectWalletActivity {
        // The request is published before the screen opens, so the bridge already holds it when
        // the wallet subscribes.
        peer.requestSession()
        // The "wclocal:" prefix plus the URI is what start receives. The started Intent is then
        // read from the host's shadow.
        ConnectWalletActivity.start(host, "wclocal:" + peer.uri)
        val screen = Robolectric.buildActivity(ConnectWalletActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The DApp name from peerMeta shows once the wallet has read the session request.
        await { screen.requireViewById<TextView>(com.app.business.base.module.R.id.tvDAppInfo).text.toString() == "Test DApp" }
        assertEquals("https://test.dapp.example", screen.requireViewById<TextView>(com.app.business.base.module.R.id.tvUrl).text.toString())
        return screen
    }

    @Test
    fun walletConnectSessionIsApprovedOrRefusedThroughTheBridge() {
        val host = Robolectric.buildActivity(DAppCollectionActivity::class.java).setup().get()
        val approving = DAppPeer()
        val screen = connect(host, approving)
        // tvSures approves the session.
        screen.requireViewById<View>(com.app.business.base.module.R.id.tvSures).performClick()
        val approval = approving.next()
        // The answer's id matches the session request's id 1.
        assertEquals(1L, approval.getLong("id"))
        assertEquals(true, approval.getJSONObject("result").getBoolean("approved"))
        // The approval lists only the wallet saved in setUp.
        assertEquals(listOf(wallet.address), approval.getJSONObject("result").getJSONArray("accounts").toJavaList(String::class.java))
        assertEquals(screen.getString(com.app.business.base.module.R.string.success), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)

        // The second pairing starts with the session cache cleared.
        com.app.business.base.module.wallet.dapp.WCSessionCacheManager.get().clear()
        val refusing = DAppPeer()
        val second = connect(host, refusing)
        // tvCancel refuses, which answers with an error object instead of a result.
        second.requireViewById<View>(com.app.business.base.module.R.id.tvCancel).performClick()
        val refusal = refusing.next()
        assertEquals(-32000, refusal.getJSONObject("error").getIntValue("code"))
        assertTrue(second.isFinishing)
    }

    @Test
    fun dAppTransferSheetShowsTheBackendsGasTiersAndFee() {
        // The main coin asset has 18 decimals, and the fee is shown in this coin.
        AssetRepository.getInstance().saveAsset(AssetsVO().apply {
            walletId = wallet.id; bcId = 1; chain = "eth"; symbol = "ETH"; name = "Ethereum"; setMainCoin(true); decimals = "18"
        })
        // The chain holds 10^18 for the wallet's address.
        StubServers.chain().credit(1, wallet.address, java.math.BigInteger.TEN.pow(18))
        // Saves a price of 2000 for the wallet's default asset.
        PriceRepository.getInstance().savePrice(AssetRepository.getInstance().findDefault(wallet.id)!!.id, "2000", 2000.0, "$")
        val host = Robolectric.buildActivity(DAppCollectionActivity::class.java).setup().get()
        val peer = DAppPeer()
        val screen = connect(host, peer)
        screen.requireViewById<View>(com.app.business.base.module.R.id.tvSures).performClick()
        // The wallet's peerId from the approval is the topic the wallet reads requests on.
        val walletPeerId = peer.next().getJSONObject("result").getString("peerId")
        // Id 2 keeps this request apart from the session request's id 1.
        peer.publish(walletPeerId, JSONObject().fluentPut("id", 2L).fluentPut("jsonrpc", "2.0").fluentPut("method", "eth_sendTransaction")
            .fluentPut("params", listOf(JSONObject().fluentPut("from", wallet.address)
                .fluentPut("to", "0x" + "2".repeat(40)).fluentPut("value", "0x2386f26fc10000"))))
        await { host.supportFragmentManager.fragments.any { it is DAppTransferDialogFragment } }
        val sheet = host.supportFragmentManager.fragments.filterIsInstance<DAppTransferDialogFragment>().single()
        val fee = { sheet.requireView().requireViewById<TextView>(com.app.business.base.module.R.id.tvGasFee).text.toString() }
        await { fee().isNotEmpty() && !fee().startsWith("0.00001") }
        // The backend's standard tier is 6 gwei; a plain transfer needs 21000 gas: 0.000126 ETH.
        assertTrue(fee(), fee().startsWith("0.00012") || fee().startsWith("0.00013"))
        // The label shows the tier price in wei: 6 gwei is 6 × 10^9 = 6000000000 wei.
        assertTrue(sheet.requireView().requireViewById<TextView>(com.app.business.base.module.R.id.tvGasFeeLabel).text.contains("6000000000"))

        // selectFee opens the sheet of fee tiers.
        sheet.requireView().requireViewById<View>(com.app.business.base.module.R.id.selectFee).performClick()
        await { host.supportFragmentManager.fragments.any { it is DAppTransferFeeDialogFragment } }
        val tiers = host.supportFragmentManager.fragments.filterIsInstance<DAppTransferFeeDialogFragment>().single()
            .requireView().requireViewById<RecyclerView>(com.app.business.base.module.R.id.rvList)
        // Three rows, one for each of the backend's gas tiers.
        assertEquals(3, tiers.adapter!!.itemCount)
    }
}
