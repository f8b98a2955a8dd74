/*
 * Exercises the feed and follow jobs against StubServers. Before each test, the server is started
 * once per run, the app is pointed at its host list and a new random user is signed in. Requests
 * go through HttpFeatureRequest or HttpDaoRequest with a scope that is always resumed. The call
 * helper turns each request's two callbacks into a Result, pumping the main looper until one
 * fires. Switching users with actAs or signIn changes who the following calls act as, so the order
 * of calls inside a test matters.
 */
package com.teldavex.wallet.feature

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import cache.CacheManager
import com.alibaba.fastjson.JSON
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import com.app.base.business.network.entity.feature.FeatureEntity
import com.app.base.business.network.request.HttpDaoRequest
import com.app.base.business.network.request.HttpFeatureRequest
import com.teldavex.wallet.feature.activity.ReportActivity
import com.teldavex.wallet.feature.activity.TopicListActivity
import com.teldavex.wallet.friend.FriendListActivity
import com.teldavex.wallet.stubserver.StubServers
import java.time.Duration
import java.util.UUID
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

/**
 * The feed and friends jobs (jobs.md §13, §14.1) against the stand-in backend: through the screens
 * where they start on their own, else through HttpFeatureRequest as the screens call it.
 */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {
    /**
     * Holds the signed-in user as [user id, token], as StubServers.signIn returns it.
     */
    private lateinit var me: Array<String>
    /**
     * The owner's registry is set to RESUMED at once and never moved, so coroutines started in its
     * lifecycleScope are not held back or cancelled.
     */
    private val scope = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }.lifecycleScope

    @Before
    fun setUp() {
        // The server survives between tests, so it is started only once.
        if (!StubServers.isRunning()) StubServers.start()
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        // resetUrl comes after the new host list, so the resolved URL is worked out again from
        // that list.
        HttpConstant.resetUrl()
        me = signIn()
    }

    private fun signIn(): Array<String> {
        // Two UUIDs without dashes give 64 hex digits. The first 40 make a random address, so each
        // sign-in is a new user with no posts, likes or follows.
        val address = "0x" + (UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", "").take(40)
        // The new user also becomes the one the app acts as, so a signIn call alone switches
        // users.
        return StubServers.signIn(address, "eth").also { actAs(it) }
    }

    /** Signs the app in as [user] (user id, token), as the login stores them. */
    private fun actAs(user: Array<String>) {
        CacheManager.get().put("login_user_id", user[0])
        CacheManager.get().put("login_service_token", user[1])
    }

    /**
     * Waits for done for up to 10 seconds of wall time. Each step idles the main looper 50 ms and
     * then sleeps 20 ms so background threads can post back. The final assert checks done once
     * more, so a late success still passes.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("did not happen in time", done())
    }

    /** Runs one request the way the screens do and hands back what reached onSuccess or onFail. */
    private fun <T> call(block: (onSuccess: (T) -> Unit, onFail: (Int, String?) -> Unit) -> Unit): Result<T> {
        var result: Result<T>? = null
        block({ result = Result.success(it) }, { _, msg -> result = Result.failure(Exception(msg)) })
        await { result != null }
        // The !! cannot fail here, because await has already asserted that a callback ran.
        return result!!
    }

    /**
     * The post is found again by its content among the first 10 of the user's posts, so the
     * content must be unique there; first throws if it is missing.
     */
    private fun publish(content: String): String {
        val entity = FeatureEntity().apply { this.content = content }
        call<Any?> { ok, fail -> HttpFeatureRequest.featurePush(scope, entity, ok, fail) }.getOrThrow()
        return call { ok, fail -> HttpFeatureRequest.featureListForUser(scope, 0, me[0], 1, 10, ok, fail) }
            .getOrThrow().data.first { it.content == content }.id
    }

    /**
     * Collects TextView texts depth-first across the whole view tree, so a check can look for
     * words anywhere on screen.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Int extras stay ints and everything else becomes a string. For example, "type" to 0 is an
     * int extra, while a post id becomes a String extra.
     */
    private fun <A : Activity> open(type: Class<A>, vararg extras: Pair<String, Any>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun publishedPostIsInThePublicFeedAndMyPosts() {
        val text = "hello " + UUID.randomUUID()
        val id = publish(text)
        // Asks for page 1 with 50 items, so the new post should be on it. The extra callback is
        // ignored.
        val feed = call { ok, fail -> HttpFeatureRequest.featureList(scope, 1, emptyList(), null, 1, 50, ok, {}, fail) }
        assertTrue(feed.getOrThrow().any { it.id == id && it.content == text })
        val mine = call { ok, fail -> HttpFeatureRequest.featureListForUser(scope, 0, me[0], 1, 10, ok, fail) }
        // The user is new, so the only post of their own is the one just published.
        assertEquals(1, mine.getOrThrow().count)
    }

    @Test
    fun likeAndCollectReachTheListsAndNotifyTheAuthor() {
        val id = publish("like me")
        // The author is kept so the test can switch back to them for the notices.
        val author = me
        actAs(signIn())
        val praise = call { ok, fail -> HttpFeatureRequest.featurePraise(scope, id, 1, ok, fail) }.getOrThrow()
        assertTrue(praise.praise)
        // A first like by a new user sets praise and brings the count to exactly 1.
        assertEquals(1, praise.praise_count)
        call<Any?> { ok, fail -> HttpFeatureRequest.featureCollect(scope, id, 1, ok, fail) }.getOrThrow()
        // Types 1 and 2 are read with an empty user id. Each must hold only this post, since the
        // liking user is new.
        for (type in 1..2) {
            val list = call { ok, fail -> HttpFeatureRequest.featureListForUser(scope, type, "", 1, 10, ok, fail) }
            assertEquals(listOf(id), list.getOrThrow().data.map { it.id })
        }
        actAs(author)
        val notices = call { ok, fail -> HttpFeatureRequest.featureNotice(scope, 1, 10, ok, fail) }
        // After the like and the collect, the author has exactly one notice, with type 4.
        assertEquals(4, notices.getOrThrow().single().type)
    }

    @Test
    fun commentReplyAndDeleteComment() {
        val id = publish("comment me")
        // A comment on the post itself passes empty parent, reply-to and name fields.
        val first = call { ok, fail -> HttpFeatureRequest.featureComment(scope, id, "", "", "", "nice", ok, fail) }.getOrThrow()
        // The reply passes the first comment's id and name as its parent.
        call { ok, fail -> HttpFeatureRequest.featureComment(scope, id, first.id, "", first.name, "thanks", ok, fail) }.getOrThrow()
        val replies = call { ok, fail -> HttpFeatureRequest.featureCommentListTwo(scope, first.id, "", 10, ok, fail) }
        assertEquals(listOf("thanks"), replies.getOrThrow().list!!.map { it.comment })
        val mine = call { ok, fail -> HttpFeatureRequest.featureMyCommentList(scope, 1, 10, ok, fail) }
        // The user's own comments come back newest first.
        assertEquals(listOf("thanks", "nice"), mine.getOrThrow().map { it.commentContent })
        call<Any?> { ok, fail -> HttpFeatureRequest.featureCommentDelete(scope, first.id.toInt(), ok, fail) }.getOrThrow()
        val left = call { ok, fail -> HttpFeatureRequest.featureCommentListOne(scope, id, 1, 10, ok, fail) }
        // After the first-level comment is deleted, the post's first-level list is empty.
        assertEquals(0, left.getOrThrow().count)
    }

    @Test
    fun deletedPostIsGoneAndAPublicPostCannotBeWithdrawn() {
        val id = publish("short lived")
        // Passing false for a post outside groups must fail with the server's exact message.
        val withdraw = call<Any?> { ok, fail -> HttpFeatureRequest.featurePublishWithdraw(scope, false, id, ok, fail) }
        assertEquals("a post outside groups is always public", withdraw.exceptionOrNull()?.message)
        call<Any?> { ok, fail -> HttpFeatureRequest.featureDelete(scope, id, ok, fail) }.getOrThrow()
        val details = call { ok, fail -> HttpFeatureRequest.featureDetails(scope, id, me[0], ok, fail) }
        // After deletion the details request fails rather than returning an empty post.
        assertEquals("the post does not exist", details.exceptionOrNull()?.message)
    }

    @Test
    fun rewardNeedsVdbx() {
        val id = publish("tip me")
        // signIn makes the tipper the acting user, so the author does not tip their own post.
        val tipper = signIn()
        val poor = call<Any?> { ok, fail -> HttpFeatureRequest.featureReward(scope, id, "5", ok, fail) }
        assertEquals("not enough vDBX", poor.exceptionOrNull()?.message)
        // The grant of 10 covers the 5 that was just refused, so the same call now succeeds.
        StubServers.grantVdbx(tipper[0], "10", "test")
        assertTrue(call<Any?> { ok, fail -> HttpFeatureRequest.featureReward(scope, id, "5", ok, fail) }.isSuccess)
    }

    @Test
    fun reportScreenSendsThePickedReason() {
        val id = publish("report me")
        actAs(signIn())
        // "type" goes in as an int and the id as a string, as open puts them.
        val screen = open(ReportActivity::class.java, "id" to id, "type" to 0)
        val list = screen.findViewById<RecyclerView>(R.id.rvList)!!
        // Layout is needed before findViewHolderForAdapterPosition can return the first reason's
        // row.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.findViewById<View>(R.id.btnSubmit)!!.performClick()
        // The screen finishes only after the report is accepted, so finishing is awaited before
        // the toast is read.
        await { screen.isFinishing }
        assertEquals(screen.getString(R.string.upload_url_tip), ShadowToast.getTextOfLatestToast())
        // The same user reporting the same post again must be refused by the server.
        val again = call<Any?> { ok, fail -> HttpFeatureRequest.featureReport(scope, id, 0, "x", "", ok, fail) }
        assertEquals("you already reported this", again.exceptionOrNull()?.message)
    }

    @Test
    fun topicScreenListsThePostsWithTheTopic() {
        // A random topic means posts from other tests or earlier runs cannot match.
        val topic = "t" + UUID.randomUUID().toString().take(6)
        val id = publish("about #$topic here")
        publish("nothing tagged")
        val screen = open(TopicListActivity::class.java, "type" to 0, "momentId" to id, "content" to "#$topic")
        await { texts(screen.window.decorView).any { it.contains("about #$topic") } }
        // The untagged post must not appear, so the screen filters by topic rather than listing
        // everything.
        assertTrue(texts(screen.window.decorView).none { it == "nothing tagged" })
    }

    @Test
    fun friendsScreenShowsFollowingAndFans() {
        val other = signIn()
        // signIn switched to the other user, so the test switches back before following.
        actAs(me)
        call<Any> { ok, fail -> HttpDaoRequest.userFollow(scope, other[0], 1, ok, fail) }.getOrThrow()
        // "1" reads the following list here, and "0" reads the fans list further on.
        val following = call { ok, fail -> HttpDaoRequest.userFollowList(scope, "", "1", "", 1, 10, ok, fail) }
        val otherName = following.getOrThrow().single { it.user_id == other[0] }.name
        val screen = open(FriendListActivity::class.java, "index" to 1)
        await { texts(screen.window.decorView).contains(otherName) }
        // The screen turned: made again, its following tab still lists him.
        val turned = Robolectric.buildActivity(FriendListActivity::class.java, screen.intent).setup().recreate().get()
        await { texts(turned.window.decorView).contains(otherName) }
        actAs(other)
        val fans = call { ok, fail -> HttpDaoRequest.userFollowList(scope, "", "0", "", 1, 10, ok, fail) }
        // As the followed user, the fans list must hold only the follower.
        assertEquals(listOf(me[0]), fans.getOrThrow().map { it.user_id })
    }
}
