/*
 * Checks that ethCall routes a JSON-RPC answer by its content. A reverted call reaches error with
 * the node's code and message, an accepted one reaches success, and complete runs after either.
 * The request is built by hand with body, and the test polls the completed counter rather than a
 * result.
 */
package com.app.base.business.network.request

import appcontext.AppContextHolder
import chain.ChainTransaction
import com.alibaba.fastjson.JSON
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.ParamsUtils
import com.app.base.business.network.entity.HttpUrlEntity
import com.blankj.utilcode.util.Utils
import com.teldavex.wallet.stubserver.StubServers
import java.math.BigInteger
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rpc.EthCallResult

/**
 * The chain helpers judge the JSON-RPC answer themselves (isReqSuccess): an answer carrying the
 * node's error object goes to error with the node's code, an accepted one to success.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChainCallTest {

    /**
     * Builds a JSON-RPC 2.0 eth_call with id 1, whose single param is a ChainTransaction giving
     * only the target and the call data.
     */
    private fun body(to: String, data: String) = ParamsUtils.builder()
        .add("jsonrpc", "2.0")
        .add("method", "eth_call")
        .add("params", arrayListOf(ChainTransaction(null, null, null, null, to, null, data)))
        .add("id", 1)
        .requestBody()

    @Test
    fun ethCall_revertedCallReachesErrorWithTheNodeCode() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        Utils.init(RuntimeEnvironment.getApplication())
        if (!StubServers.isRunning()) StubServers.start()
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        HttpConstant.resetUrl()
        val token = "0x" + (UUID.randomUUID().toString() + "22222222").replace("-", "").take(40)
        // A fixed holder of forty 3s, so the balance read back is known in advance.
        val holder = "0x" + "3".repeat(40)
        StubServers.chain().addToken(1, token, "Chain Token", "CHT", 18)
        // 42 base units, the value the second call must return.
        StubServers.chain().creditToken(1, token, holder, BigInteger("42"))

        var result: EthCallResult? = null
        var failure: Pair<Int, String>? = null
        var completed = 0
        // an unknown selector: the token reverts
        ethCall(body(token, "0xdeadbeef"), success = { result = it }, error = { c, m -> failure = c to m },
            complete = { completed++ })
        val end = System.currentTimeMillis() + 10_000
        // This loop only sleeps; it never idles the main looper.
        while (completed == 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertNull(result)
        // Code 3 and this message are what the node reports for the revert.
        assertEquals(3, failure!!.first)
        assertEquals("execution reverted", failure!!.second)

        ethCall(body(token, "0x70a08231" + holder.removePrefix("0x").padStart(64, '0')),
            success = { result = it }, complete = { completed++ })
        // The second wait runs until the counter passes 1, and it gets its own 10 s beyond the
        // first deadline.
        while (completed == 1 && System.currentTimeMillis() < end + 10_000) Thread.sleep(20)
        // Decoded from hex, the returned word must equal the 42 units credited.
        assertEquals(BigInteger("42"), BigInteger(result!!.result!!.removePrefix("0x"), 16))
    }
}
