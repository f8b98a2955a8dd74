/*
 * Sends real requests through the app's request helpers to StubServers and checks what comes back.
 * setUp starts the servers once, loads their host list into HttpConstant, and signs in a new
 * random wallet whose user id and token go into CacheManager under the login keys. Each test sets
 * up state on the servers and fires a request whose callback sets a local variable. It then calls
 * await, which idles Robolectric's main looper until that variable is set or 10 s pass.
 */
package com.app.base.business.network

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import cache.CacheManager
import chain.ChainTransaction
import com.alibaba.fastjson.JSON
import com.app.base.business.network.entity.HttpUrlEntity
import com.app.base.business.network.entity.dao.CreateDao
import com.app.base.business.network.entity.dao.DaoList
import com.app.base.business.network.entity.dao.VDBXBalance
import com.app.base.business.network.entity.feature.FeaturePersonal
import com.app.base.business.network.http.RetrofitFactory
import com.app.base.business.network.request.HttpAppRequest
import com.app.base.business.network.request.HttpChainRequest
import com.app.base.business.network.request.HttpDaoRequest
import com.app.base.business.network.request.HttpDataRequest
import com.blankj.utilcode.util.Utils
import com.teldavex.wallet.stubserver.StubServers
import java.math.BigInteger
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rpc.EthCallResult

/**
 * Drives one request of each retrofit service through the app's own request objects against the
 * stand-in servers, and checks answers the stand-ins computed from state set up here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServicesTest {

    private lateinit var address: String
    private lateinit var userId: String

    @Before
    fun setUp() {
        // What the app's Application does at start: the context holder and utilcode's init.
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        Utils.init(RuntimeEnvironment.getApplication())
        // The servers stay up across tests, so the isRunning guard keeps later setUp calls from
        // starting them twice.
        if (!StubServers.isRunning()) StubServers.start()
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        // This runs after setCacheHttp, so it works on the host list just cached.
        HttpConstant.resetUrl()
        // A fresh wallet signed in as LoginManager stores it: the header token and user id.
        address = "0x" + (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").take(40)
        // signIn returns the user id first and the token second.
        val signed = StubServers.signIn(address, "eth")
        userId = signed[0]
        CacheManager.get().put("login_user_id", userId)
        CacheManager.get().put("login_service_token", signed[1])
    }

    /** Runs the main looper until [done] or 10 s pass. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Callbacks posted to the main looper run only when it is idled here; the sleep gives
            // the network threads time to move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle runs anything posted as the loop ended, so the assertion fails only if the
        // callback never came.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("callback did not fire", done())
    }

    /**
     * A throwaway owner held in RESUMED, so its lifecycleScope is active; nothing moves it to
     * another state, so the scope lives through the test.
     */
    private fun resumedScope() = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }.lifecycleScope

    @Test
    fun defaultService_checkTokenKnowsTheSignedInWallet() {
        var verified: Boolean? = null
        HttpAppRequest.tokenVerify(address, onSuccess = { verified = it })
        await { verified != null }
        assertEquals(true, verified)

        var other: Boolean? = null
        // An address that was never signed in must verify false.
        HttpAppRequest.tokenVerify("0x" + "1".repeat(40), onSuccess = { other = it })
        await { other != null }
        assertEquals(false, other)
    }

    @Test
    fun chainService_ethCallReadsTheCreditedTokenBalance() {
        // A UUID's 32 hex digits plus eight zeros give exactly 40, making a new token address on
        // each run.
        val token = "0x" + (UUID.randomUUID().toString() + "00000000").replace("-", "").take(40)
        StubServers.chain().addToken(1, token, "Test Token", "TST", 18)
        // 123.45 tokens at 18 decimals is 123450000000000000000 base units.
        StubServers.chain().creditToken(1, token, address, BigInteger("123450000000000000000"))
        // The selector is followed by the holder address left-padded to 64 hex digits, one 32-byte
        // ABI word.
        val data = "0x70a08231" + address.removePrefix("0x").padStart(64, '0')
        var result: EthCallResult? = null
        HttpChainRequest.ethCall(null, ChainTransaction(address, null, null, null, token, null, data),
            onSuccess = { result = it })
        await { result != null }
        // The result is a 0x hex word; it is read in base 16 to compare with the credited amount.
        assertEquals(BigInteger("123450000000000000000"), BigInteger(result!!.result!!.removePrefix("0x"), 16))
    }

    @Test
    fun daoService_createdDaoIsListedAsMine() {
        val token = "0x" + (UUID.randomUUID().toString() + "11111111").replace("-", "").take(40)
        StubServers.chain().addToken(1, token, "Dao Token", "DAOT", 18)
        StubServers.chain().creditToken(1, token, address, BigInteger.TEN)
        var created: CreateDao? = null
        HttpDaoRequest.createDao(GlobalScope, userId, "Test DAO", "eth", "", token, address, "note", "DAOT", "0",
            onSuccess = { created = it })
        await { created != null }
        var mine: ArrayList<DaoList>? = null
        HttpDaoRequest.mineDaoList(null, "eth", onSuccess = { mine = it })
        await { mine != null }
        // single fails if the new group is missing or is listed more than once.
        val dao = mine!!.single { it.group_id == created!!.group_id }
        assertEquals("Test DAO", dao.name)
    }

    @Test
    fun daoService_withoutTokenFailsWithTheServerCode() {
        // With an empty token the server refuses the request, and its code comes back through
        // onFail.
        CacheManager.get().put("login_service_token", "")
        var code: Int? = null
        HttpDaoRequest.mineDaoList(null, "eth", onSuccess = {}, onFail = { c, _ -> code = c })
        await { code != null }
        assertEquals(-2007, code)
    }

    @Test
    fun dataService_balanceShowsGrantedVdbx() {
        StubServers.grantVdbx(userId, "12.5", "test reward")
        var balance: VDBXBalance? = null
        HttpDataRequest.vDeboxBalance(resumedScope(), userId, onSuccess = { balance = it })
        await { balance != null }
        // The balance is compared as text, so it must come back exactly as granted.
        assertEquals("12.5", balance!!.balance)
    }

    @Test
    fun featureService_publishedPostIsInThePersonalList() {
        // HttpFeatureRequest is not in the build yet, so the service is driven through HttpRequest itself.
        val service = RetrofitFactory.get().getFeatureService()
        val text = "post " + UUID.randomUUID()
        var published = false
        HttpRequest.request({ service.featurePush(ParamsUtils.builder().add("content", text).requestBody()) },
            onSuccess = { published = true }, showToast = false)
        await { published }
        var personal: FeaturePersonal? = null
        HttpRequest.request({ service.featureListPersonal(ParamsUtils.builder().add("user_id", userId).requestBody()) },
            onSuccess = { personal = it }, showToast = false)
        await { personal != null }
        // The wallet is new to this test, so its own post is the only one listed.
        assertEquals(1, personal!!.count)
        assertEquals(text, personal!!.data[0].content)
    }
}
