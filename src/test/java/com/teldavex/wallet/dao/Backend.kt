/*
 * Registers users on the StubServers backend and drives the app's HTTP layer and main looper for
 * the DAO screen tests. member and signedIn point HttpConstant's host list at the running servers
 * before signing in, so one of them must run before any screen makes a request. post and createDao
 * then act as other users directly over HTTP, and await turns the looper so the screens' replies
 * can land. The two View extensions read back what a screen shows.
 */
package com.teldavex.wallet.dao

import android.os.Looper
import cache.CacheManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import com.teldavex.wallet.stubserver.StubServers
import entity.WalletEntity
import java.time.Duration
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import session.SessionHolder

/** One user of the stand-in backend. */
class Member(val id: String, val token: String, val address: String, val imToken: String = "")

/**
 * The stand-in backend as the screens under test reach it: the app's host list pointed at it, users
 * registered as login_new leaves them, and other users' actions posted straight to it.
 */
object Backend {
    /**
     * One client serves every post call, so its connection pool and threads are shared across
     * tests.
     */
    private val client = OkHttpClient()

    /** A new user, registered on the backend only. */
    fun member(): Member {
        if (!StubServers.isRunning()) StubServers.start()
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        HttpConstant.resetUrl()
        // The 32 hex digits of a UUID plus eight more give 40 digits after "0x", 42 characters in
        // all. Each call makes a new address, so users never collide on the shared server.
        val address = "0x" + UUID.randomUUID().toString().replace("-", "") + "00000000"
        val signed = StubServers.signIn(address, "eth")
        // The array from signIn is read as user id, service token, then imToken.
        return Member(signed[0], signed[1], address, signed[2])
    }

    /** A new user signed in to the app, as LoginManager leaves it, with its wallet selected. */
    fun signedIn(): Member = member().also { m ->
        CacheManager.get().put("login_user_id", m.id)
        CacheManager.get().put("login_service_token", m.token)
        SessionHolder.get().currentWallet = WalletEntity().apply {
            id = 1
            bcId = 1
            chain = "eth"
            symbol = "ETH"
            address = m.address
            imToken = m.imToken
        }
    }

    /** What [m] does through another phone: one call to [path]; returns the reply's data. */
    fun post(m: Member, path: String, vararg fields: Pair<String, Any>): Any? {
        // mapOf keeps the last value of a repeated field name, and the whole map is sent as one
        // JSON object.
        val body = JSON.toJSONString(mapOf(*fields)).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(StubServers.url() + path).header("token", m.token).post(body).build()
        val reply = client.newCall(request).execute().use { JSON.parseObject(it.body!!.string()) }
        // Any non-zero code fails the test, with the whole reply as the message. Callers therefore
        // only get the data of a successful reply, and that data is an object or an array
        // depending on the path.
        assertTrue(reply.toString(), reply.getIntValue("code") == 0)
        return reply["data"]
    }

    /** The group id of a DAO that [m] creates on the backend. */
    fun createDao(m: Member, name: String): String {
        val token = "0x" + UUID.randomUUID().toString().replace("-", "") + "11111111"
        return (post(m, "dao/create_dao", "name" to name, "token_address" to token, "source" to "1") as JSONObject)
            .getString("group_id")
    }

    /** Runs the main looper until [done] or 10 s pass. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round gives the looper 50 ms of its clock and the test thread 20 ms of real
            // time, so OkHttp replies from other threads can post back before done is asked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // One last idle runs whatever was posted after done turned true, before the final check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("not reached in 10 s", done())
    }
}

/** Every text shown under this view, in tree order. */
fun android.view.View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Every row of the list, laid out on a page tall enough to hold them all. */
fun androidx.recyclerview.widget.RecyclerView.rows(): List<android.view.View> {
    // Exact specs of 1080 by 20000 px make the list bind every row that fits in that height. Rows
    // below 20000 px would not be children, so they are not returned.
    measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return (0 until childCount).map { getChildAt(it) }
}
