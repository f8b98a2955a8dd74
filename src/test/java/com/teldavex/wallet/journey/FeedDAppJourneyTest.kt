package com.teldavex.wallet.journey

import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.dialog.InputContentDialogFragment
import com.app.business.base.module.dialog.PwdInputDialogFragment
import com.app.business.base.module.dialog.SelectWalletDialogFragment
import com.app.business.base.module.dialog.WalletConnectDialogFragment
import com.app.business.base.module.dialog.WalletValidDialogFragment
import com.app.business.base.module.enums.SearchEnum
import com.app.business.base.module.wallet.dapp.dialog.DAppTransferDialogFragment
import com.app.business.base.module.wallet.dapp.dialog.DAppTransferSignDialogFragment
import com.app.business.base.module.wallet.dapp.ui.ConnectWalletActivity
import com.app.business.base.module.web3.entity.Web3Transaction
import com.app.business.base.module.web.WebActivity
import com.app.business.base.module.web.WebFragment
import com.app.common.widget.progress.ProgressDialogFragment
import com.teldavex.wallet.R
import com.teldavex.wallet.app.SplashActivity
import com.teldavex.wallet.assets.PWD
import com.teldavex.wallet.assets.await
import com.teldavex.wallet.assets.dialog
import com.teldavex.wallet.assets.tap
import com.teldavex.wallet.assets.toast
import com.teldavex.wallet.assets.touch
import com.teldavex.wallet.assets.type
import com.teldavex.wallet.browse.DAppListFragment
import com.teldavex.wallet.browse.DAppBrowserTest
import com.teldavex.wallet.browse.DAppSearchResultFragment
import com.teldavex.wallet.browse.DAppMainFragment
import com.teldavex.wallet.dao.Backend
import com.teldavex.wallet.dao.rows
import com.teldavex.wallet.dao.texts
import com.teldavex.wallet.feature.activity.FeatureDetailsActivity
import com.teldavex.wallet.feature.activity.FeaturePushActivity
import com.teldavex.wallet.feature.activity.TopicListActivity
import com.teldavex.wallet.feature.fragment.FeatureCommentFragment
import com.teldavex.wallet.feature.fragment.FeatureListFragment
import com.teldavex.wallet.feature.fragment.FeatureMainFragment
import com.teldavex.wallet.feature.fragment.TopicListFragment
import com.teldavex.wallet.host.AppHost
import com.teldavex.wallet.stubserver.StubServers
import com.teldavex.wallet.feature.fragment.FeatureUserFragment
import com.teldavex.wallet.main.activity.MainActivity
import com.teldavex.wallet.main.activity.SearchActivity
import com.teldavex.wallet.main.activity.SearchResultActivity
import com.teldavex.wallet.mine.activity.AboutUsActivity
import com.teldavex.wallet.mine.activity.FeedBackActivity
import com.teldavex.wallet.mine.activity.LanguageActivity
import com.teldavex.wallet.mine.activity.SettingActivity
import io.rong.debox.ui.user.UserCenterActivity
import language.LanguageProvider
import manager.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.crypto.TransactionDecoder
import org.web3j.utils.Numeric
import repository.SearchRepositoryHolder
import session.SessionHolder
import java.math.BigInteger
import java.util.UUID

/** The feed, the DApp browser and the settings, as a new user reaches them from the start. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class FeedDAppJourneyTest {

    /** The language is kept per process; the next journey starts in English again. */
    @After
    fun english() = LanguageProvider.saveLanguage("en")

    private inline fun <reified T : Fragment> FragmentActivity.shown(): T = supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().first()

    private fun tab(activity: MainActivity, id: Int) {
        tap(activity.findViewById(id)!!)
        AppHost.run(1)
    }

    /** The more menu's row [label] in the popup window on top. */
    private fun popupRow(label: String): View {
        val wm = Class.forName("android.view.WindowManagerGlobal")
        val views = wm.getDeclaredField("mViews").apply { isAccessible = true }.get(wm.getMethod("getInstance").invoke(null)) as List<*>
        return (views.last() as View).findViewById<RecyclerView>(R.id.rvList)!!.rows().first { label in it.texts() }
    }

    @Test
    fun aPostFromTheHomeTabIsLikedCommentedListedOnTheUsersHomeAndMadePrivate() {
        val main = NewUser.withWallet()
        tab(main, R.id.tvHome)
        val home = main.shown<FeatureMainFragment>()
        tap(home.binding.ivPush)
        val push = NewUser.screen(FeaturePushActivity::class.java)
        val text = "#gm from a new user ${UUID.randomUUID()}"
        push.binding.etContent.type(text)
        tap(push.titleBar.getRightView())
        NewUser.screen(MainActivity::class.java)

        // The Featured tab lists the public posts, the new one among them.
        tap(home.binding.tabLayout.getTabAt(1)!!.view)
        val featured = home.childFragmentManager.fragments.filterIsInstance<FeatureListFragment>()
            .single { it.arguments?.getInt("source") == 1 }
        val feed = featured.binding.listRv
        tap(rowWith(feed, text))

        val details = NewUser.screen(FeatureDetailsActivity::class.java)
        await { details.binding.tvLike.isEnabled && text in details.binding.root.texts().joinToString() }
        // The page scrolls: further down, the author's name opens his home and the post is translated, by touch.
        scrollTo(details.binding.tvUserName)
        touch(details.binding.tvUserName)
        NewUser.screen(UserCenterActivity::class.java).finish()
        NewUser.screen(FeatureDetailsActivity::class.java)
        scrollTo(details.binding.btnTranslation)
        touch(details.binding.btnTranslation)
        await { details.binding.tvTransContent.text.isNotEmpty() }
        scrollTo(details.binding.tvTransContent)
        // Its topic "#gm" is a link to the topic's posts.
        val body = details.binding.imageTextView.tvContentImageText
        (body.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(body) }
        val topic = NewUser.screen(TopicListActivity::class.java)
        rowWith(topic.shown<TopicListFragment>().binding.listRv, text)
        topic.onBackPressed()
        NewUser.screen(FeatureDetailsActivity::class.java)
        tap(details.binding.tvLike)
        await { details.binding.tvLikeCount.text.toString() == "1" }
        details.binding.etComment.type("nice one")
        tap(details.binding.btnSubmit)
        rowWith(details.shown<FeatureCommentFragment>().binding.listRv, "nice one")
        // A second comment, deleted again, lowers the tab's count.
        details.binding.etComment.type("typo")
        tap(details.binding.btnSubmit)
        rowWith(details.shown<FeatureCommentFragment>().binding.listRv, "typo").performLongClick()
        await { details.dialog(AlertBtmDialog::class.java) != null }
        tap(details.dialog(AlertBtmDialog::class.java)!!.binding.confirmBtn)
        await { details.binding.tabLayout.getTabAt(0)!!.text.toString() == details.getString(R.string.comment_count, "1") }
        details.onBackPressed()
        NewUser.screen(MainActivity::class.java)
        // Back on the feed, the row shows the like and the comment.
        val row = rowWith(feed, text)
        assertEquals("1", row.findViewById<TextView>(R.id.tvLikeCount)!!.text.toString())
        assertEquals("1", row.findViewById<TextView>(R.id.tvCommentCount)!!.text.toString())
        // A new post kept as a draft on the way back.
        tap(home.binding.ivPush)
        val draft = NewUser.screen(FeaturePushActivity::class.java)
        val draftText = "a draft ${UUID.randomUUID()}"
        draft.binding.etContent.type(draftText)
        draft.onBackPressed()
        await { draft.dialog(AlertBtmDialog::class.java) != null }
        tap(draft.dialog(AlertBtmDialog::class.java)!!.binding.confirmBtn)
        NewUser.screen(MainActivity::class.java)
        // Edited from its row, the public post's composer offers the public/private toggle.
        tap(row.findViewById(R.id.ivMore)!!)
        tap(popupRow(main.getString(R.string.edit)))
        val edit = NewUser.screen(FeaturePushActivity::class.java)
        assertEquals(View.VISIBLE, edit.binding.tvLookStatus.visibility)
        await { edit.binding.etContent.text.toString() == text }
        tap(edit.titleBar.getRightView())
        NewUser.screen(MainActivity::class.java)
        // The edit saved, the draft is still there; dropped on the way back.
        tap(home.binding.ivPush)
        val resumed = NewUser.screen(FeaturePushActivity::class.java)
        assertEquals(draftText, resumed.binding.etContent.text.toString())
        resumed.onBackPressed()
        await { resumed.dialog(AlertBtmDialog::class.java) != null }
        tap(resumed.dialog(AlertBtmDialog::class.java)!!.binding.cancelBtn)
        NewUser.screen(MainActivity::class.java)
        // Another user likes it and posts; a refresh lists the new post above it, with both likes.
        val other = Backend.member()
        val id = details.intent.getStringExtra("id")!!
        val comment = (Backend.post(other, "feature/one_comment_list", "id" to id) as JSONObject).getJSONArray("list").getJSONObject(0)
        repeat(3) { Backend.post(other, "feature/add_comment", "id" to id, "cid" to comment.getString("id"), "comment" to "agreed $it") }
        Backend.post(other, "feature/praise_new", "id" to id, "status" to 1)
        val news = "gm from another phone ${UUID.randomUUID()}"
        Backend.post(other, "feature/publish", "content" to news, "status" to "1")
        // A pull that a next page's answer ends early leaves the list as it was: the user pulls again.
        await { featured.onRefresh(); AppHost.run(1); rowWith(feed, text).findViewById<TextView>(R.id.tvLikeCount)!!.text.toString() == "2" && news in feed.texts().joinToString() }

        // The user's own home, from the Mine tab's profile row, lists the post (its count with the replies),
        // one he wrote in his DAO and a link on another phone; the post's more menu makes it private.
        val club = "club news ${UUID.randomUUID()}"
        Backend.post(NewUser.me(), "feature/publish", "group_id" to Backend.createDao(NewUser.me(), "Feed Club"), "content" to club, "status" to "1")
        val link = "a link ${UUID.randomUUID()}"
        Backend.post(NewUser.me(), "feature/publish", "url" to "https://swap.dapp.example/", "title" to link, "status" to "2")
        tab(main, R.id.tvMine)
        tap(main.findViewById(R.id.rlMineInfo)!!)
        val center = NewUser.screen(UserCenterActivity::class.java)
        tap(rowWith(center.shown<FeatureUserFragment>().binding.listRv, text))
        val mine = NewUser.screen(FeatureDetailsActivity::class.java)
        await { text in mine.binding.root.texts().joinToString() }
        await { mine.binding.tabLayout.getTabAt(0)!!.text.toString() == mine.getString(R.string.comment_count, "4") }
        // Two of the comment's three replies show; a touch on the row below them loads the third.
        val comments = mine.shown<FeatureCommentFragment>().binding.listRv
        val more = rowWith(comments, "nice one").findViewById<View>(R.id.layoutMoreComment)!!
        assertTrue(!rowWith(comments, "nice one").findViewById<View>(R.id.tvMoreClose)!!.isShown)
        scrollTo(more)
        touch(more)
        await { rowWith(comments, "nice one").texts().count { it.startsWith("agreed") } == 3 }
        // Its card, saved as a picture from the share sheet that Share opens by touch, is drawn, white to its end.
        scrollTo(mine.binding.tvShare)
        touch(mine.binding.tvShare)
        shadowOf(mine.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        NewUser.tapRow(mine.dialog(io.rong.ShareDialogFragment::class.java)!!.requireView().findViewById(R.id.rvList)!!, 1)
        val picture = mine.contentResolver.openInputStream(Uri.withAppendedPath(android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI, "1"))!!.use { android.graphics.BitmapFactory.decodeStream(it) }
        assertTrue((0 until picture.height).flatMap { y -> (0 until picture.width).map { picture.getPixel(it, y) } }.distinct().size > 1)
        assertTrue(Color.luminance(picture.getPixel(picture.width / 2, picture.height - 1)) > 0.9f)
        tap(mine.titleBar.getRightView())
        tap(popupRow(mine.getString(R.string.private_text)))
        await { toast() == mine.getString(R.string.success) }
        await { runCatching { Backend.post(other, "feature/selected_detail", "id" to id) }.isFailure }
        // Public again, the other user reads it back.
        tap(mine.titleBar.getRightView())
        tap(popupRow(mine.getString(R.string.public_text)))
        await { runCatching { Backend.post(other, "feature/selected_detail", "id" to id) }.isSuccess }
        // Edited from its row: blanks are refused; new text and Private show in the row at once, and the other user no longer reads it.
        mine.onBackPressed()
        tap(rowWith(center.shown<FeatureUserFragment>().binding.listRv, text).findViewById(R.id.ivMore)!!)
        tap(popupRow(main.getString(R.string.edit)))
        val redo = NewUser.screen(FeaturePushActivity::class.java)
        await { redo.binding.etContent.text.toString() == text }
        redo.binding.etContent.type(" ")
        tap(redo.titleBar.getRightView())
        await { toast() == "the post is empty" }
        redo.binding.etContent.type("$text edited")
        tap(redo.binding.tvLookStatus)
        tap(redo.titleBar.getRightView())
        rowWith(center.shown<FeatureUserFragment>().binding.listRv, "$text edited")
        assertTrue(runCatching { Backend.post(other, "feature/selected_detail", "id" to id) }.isFailure)
        // The link post's card, further down its page, opens the link by a touch on its title (its text below is selectable).
        tap(rowWith(center.shown<FeatureUserFragment>().binding.listRv, link))
        val linked = NewUser.screen(FeatureDetailsActivity::class.java)
        await { link in linked.binding.root.texts().joinToString() }
        // It has no text of its own to translate: no Translation.
        assertTrue(!linked.binding.translation.isShown)
        scrollTo(linked.binding.urlContentView.urlLayout)
        touch(linked.binding.urlContentView.tvUrlTitle)
        NewUser.screen(WebActivity::class.java).finish()
        NewUser.screen(FeatureDetailsActivity::class.java).finish()
        NewUser.screen(UserCenterActivity::class.java)
        // The DAO post, published from its menu, is listed on the Featured tab.
        tap(rowWith(center.shown<FeatureUserFragment>().binding.listRv, club))
        val grouped = NewUser.screen(FeatureDetailsActivity::class.java)
        await { club in grouped.binding.root.texts().joinToString() }
        tap(grouped.titleBar.getRightView())
        tap(popupRow(grouped.getString(R.string.publish)))
        await { grouped.dialog(AlertBtmDialog::class.java) != null }
        tap(grouped.dialog(AlertBtmDialog::class.java)!!.binding.confirmBtn)
        rowWith(feed, club)

        // Another app shares a text (as Android hands it over, in the intent's clip): the composer opens with it.
        val shared = "shared from another app"
        val composer = AppHost.deliver(Intent(Intent.ACTION_SEND).setType("text/plain").apply { clipData = ClipData.newPlainText("", shared) })
        assertEquals(shared, (composer as FeaturePushActivity).binding.etContent.text.toString())
    }

    @Test
    fun aDAppFoundBySearchOpensAndItsPersonalSignRequestIsSignedByTheWallet() {
        val main = NewUser.withWallet()
        tab(main, R.id.tvBrowse)
        await { runCatching { main.shown<DAppListFragment>().mItemAdapter!!.data.isNotEmpty() }.getOrDefault(false) }
        // Its search, touched.
        touch(main.shown<DAppMainFragment>().binding.searchLayout)
        val search = NewUser.screen(SearchActivity::class.java)
        search.findViewById<EditText>(R.id.etInput)!!.type("swap")
        tap(search.findViewById(R.id.tvCancel)!!)
        // The search keeps the keyword in its history.
        assertTrue("swap" in search.binding.flowLayout.texts())
        val results = NewUser.screen(SearchResultActivity::class.java).shown<DAppSearchResultFragment>().binding.listRv
        tap(rowWith(results, "Token Swap"))

        val web = NewUser.screen(WebActivity::class.java)
        val page = web.shown<WebFragment>().web3View
        await { shadowOf(page).lastLoadedUrl == "https://swap.dapp.example/" }
        // Loaded, the page opened from search is kept in the DApp search history.
        shadowOf(page).webViewClient.onPageFinished(page, "https://swap.dapp.example/")
        await { SearchRepositoryHolder.getInstance().findSearch(SearchEnum.DAPP, "https://swap.dapp.example/") != null }
        // The page asks the wallet to sign, through the provider the app gave it.
        val message = "Sign in to Token Swap"
        val bridge = shadowOf(page).getJavascriptInterface("web3Bridge")!!
        val address = SessionHolder.get().currentWallet!!.address
        val ask = { json: String -> bridge.javaClass.getDeclaredMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(bridge, json) }
        ask("""{"id":7,"method":"personal_sign","params":["${Numeric.toHexString(message.toByteArray())}","$address"]}""")
        await { web.dialog(DAppTransferSignDialogFragment::class.java) != null }
        tap(web.dialog(DAppTransferSignDialogFragment::class.java)!!.binding.btnSubmit)
        await { shadowOf(page).lastEvaluatedJavascript?.contains("_resolve(7,") == true }

        val signature = Numeric.hexStringToByteArray(Regex("\"(0x[0-9a-f]+)\"").find(shadowOf(page).lastEvaluatedJavascript)!!.groupValues[1])
        val data = Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64))
        assertEquals(address.lowercase(), "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(message.toByteArray(), data)))

        // A transfer with neither value nor data is ignored; one with a value opens the sheet, whose fee loads before the assets have synced.
        ask("""{"id":8,"method":"eth_sendTransaction","params":[{"to":"0x${"2".repeat(40)}"}]}""")
        ask("""{"id":9,"method":"eth_sendTransaction","params":[{"to":"0x${"2".repeat(40)}","value":"0x2386f26fc10000"}]}""")
        await { web.dialog(DAppTransferDialogFragment::class.java)?.view?.findViewById<TextView>(R.id.tvGasFee)?.text?.isNotEmpty() == true }
        assertEquals(listOf(9L), web.supportFragmentManager.fragments.filterIsInstance<DAppTransferDialogFragment>().map { it.requireArguments().getParcelable<Web3Transaction>("Web3Transaction")!!.leafPosition })

        // Approved with the wallet's password (no fingerprint is set), the funded wallet's transfer is sent:
        // the page gets its hash, which the chain knows; a transaction only to sign gets its signed bytes.
        StubServers.chain().credit(1, address, BigInteger.TEN.pow(18))
        val approve = { id: Int ->
            await { web.dialog(DAppTransferDialogFragment::class.java)?.binding?.btnSubmit?.isEnabled == true }
            tap(web.dialog(DAppTransferDialogFragment::class.java)!!.binding.btnSubmit)
            await { web.dialog(PwdInputDialogFragment::class.java) != null }
            web.dialog(PwdInputDialogFragment::class.java)!!.binding.etPwd.type(PWD)
            tap(web.dialog(PwdInputDialogFragment::class.java)!!.binding.confirmBtn)
            await { shadowOf(page).lastEvaluatedJavascript?.contains("_resolve($id,") == true }
            Regex("\"(0x[0-9a-f]+)\"").find(shadowOf(page).lastEvaluatedJavascript)!!.groupValues[1]
        }
        val hash = approve(9)
        assertTrue(StubServers.chain().chain(1).transactions().any { it.hash == hash })
        ask("""{"id":10,"method":"eth_signTransaction","params":[{"to":"0x${"2".repeat(40)}","value":"0x1"}]}""")
        assertEquals(BigInteger.ONE, TransactionDecoder.decode(approve(10)).value)
        // A switch to another chain is not offered here: the page hears so and does not wait on it.
        ask("""{"id":11,"method":"wallet_switchEthereumChain","params":[{"chainId":"0x89"}]}""")
        await { shadowOf(page).lastEvaluatedJavascript?.contains("_reject(11, 4200") == true }
    }

    @Test
    fun aNewUserLogsInWithTheExternalWalletOnTheChainHeIsOn() {
        val main = NewUser.startToMain()
        tab(main, R.id.tvBrowse)
        tap(main.findViewById(R.id.btnCreate)!!)
        AppHost.run(1)
        tap(main.dialog(SelectWalletDialogFragment::class.java)!!.binding.tpLayout)
        // The wallet app approves the login; the check sheet has it sign in, and the wallet is named and added.
        await { AppHost.run(1); main.dialog(WalletValidDialogFragment::class.java) != null }
        tap(main.dialog(WalletValidDialogFragment::class.java)!!.binding.btnCheck)
        await { AppHost.run(1); main.dialog(WalletConnectDialogFragment::class.java) != null }
        tap(main.dialog(WalletConnectDialogFragment::class.java)!!.binding.btnSave)
        await { WalletManager.getInstance().getWallets().map { it.name to it.bcId } == listOf("ETH-TP" to 1L) }
    }

    @Test
    fun aDAppsWalletConnectRequestBringsUpTheConnectScreenAndItsBubbleOpensTheSessionUntilTheDAppEndsIt() {
        val main = NewUser.withWallet()
        // The phone's browser hands over a DApp's WalletConnect link; the user leaves the connect screen before the DApp asks.
        val dapp = DAppBrowserTest.DAppPeer(listOf("https://test.dapp.example/icon.png"))
        AppHost.deliver(Intent(Intent.ACTION_VIEW, Uri.parse(dapp.uri)))
        // Back finishes a screen as the system does it (Robolectric's back skips the app's finish()).
        NewUser.screen(ConnectWalletActivity::class.java).finish()
        NewUser.screen(MainActivity::class.java)
        // The DApp's session request brings the connect screen up again; approved, the Browse tab's bubble opens the session.
        dapp.requestSession()
        val ask = NewUser.screen(ConnectWalletActivity::class.java)
        await { ask.binding.tvDAppInfo.text.toString() == "Test DApp" }
        tap(ask.binding.tvSures)
        await { dapp.received.isNotEmpty() }
        val walletPeer = dapp.next().getJSONObject("result").getString("peerId")
        tab(main, R.id.tvBrowse)
        tap(main.shown<DAppMainFragment>().binding.ivDappLogo)
        val live = NewUser.screen(ConnectWalletActivity::class.java)
        assertEquals(live.getString(R.string.disconnect_link), live.binding.tvCancel.text.toString())
        live.finish()
        NewUser.screen(MainActivity::class.java)
        // The DApp asks for a signature; once signed and answered, no progress stays on the main screen.
        dapp.publish(walletPeer, JSONObject().fluentPut("id", 2L).fluentPut("jsonrpc", "2.0").fluentPut("method", "personal_sign").fluentPut("params", listOf("0x6869", SessionHolder.get().currentWallet!!.address)))
        await { main.dialog(DAppTransferSignDialogFragment::class.java) != null }
        tap(main.dialog(DAppTransferSignDialogFragment::class.java)!!.binding.btnSubmit)
        await { dapp.received.isNotEmpty() && main.dialog(ProgressDialogFragment::class.java) == null }
        // The DApp ends the session: the main screen's bubble goes.
        val bubble = main.findViewById<View>(R.id.ivDAppLogo)!!
        assertEquals(View.VISIBLE, bubble.visibility)
        dapp.publish(walletPeer, JSONObject().fluentPut("id", 3L).fluentPut("jsonrpc", "2.0").fluentPut("method", "wc_sessionUpdate")
            .fluentPut("params", listOf(JSONObject().fluentPut("approved", false))))
        await { bubble.visibility == View.GONE }
    }

    @Test
    fun chineseChosenInSettingsRenamesTheBrowseCategoriesAndFeedbackIsSent() {
        var main = NewUser.withWallet()
        tab(main, R.id.tvMine)
        tap(main.findViewById(R.id.ivSetting)!!)
        val settings = NewUser.screen(SettingActivity::class.java)
        val rows = settings.findViewById<RecyclerView>(com.app.base.business.R.id.listRv)!!
        tap(rowWith(rows, settings.getString(R.string.language)))
        val languages = NewUser.screen(LanguageActivity::class.java)
        val launches = AppHost.started.count { it is SplashActivity }
        tap(rowWith(languages.findViewById(com.app.base.business.R.id.listRv)!!, "简体中文"))
        // The app starts again from its launcher, in the chosen language.
        AppHost.run(1)
        assertEquals(launches + 1, AppHost.started.count { it is SplashActivity })
        main = NewUser.startToMain()
        tab(main, R.id.tvBrowse)
        val categories = main.shown<DAppMainFragment>().binding.tabLayout
        await { (0 until categories.tabCount).any { categories.getTabAt(it)!!.text == "工具" } }

        tab(main, R.id.tvMine)
        tap(main.findViewById(R.id.ivSetting)!!)
        val again = NewUser.screen(SettingActivity::class.java)
        tap(rowWith(again.findViewById(com.app.base.business.R.id.listRv)!!, again.getString(R.string.feedback)))
        val feedback = NewUser.screen(FeedBackActivity::class.java)
        feedback.findViewById<EditText>(R.id.etContent)!!.type("The browse tab speaks Chinese now")
        feedback.findViewById<EditText>(R.id.etInformation)!!.type("me@example.org")
        tap(feedback.findViewById(com.app.common.R.id.rLayoutRight)!!)
        await { feedback.isFinishing }
        assertEquals(feedback.getString(R.string.feedback_success), toast())

        // The About page's logo asks for the admin code; a wrong one opens nothing.
        tap(rowWith(again.findViewById(com.app.base.business.R.id.listRv)!!, again.getString(R.string.about_us)))
        val about = NewUser.screen(AboutUsActivity::class.java)
        tap(about.findViewById(R.id.logo)!!)
        about.dialog(InputContentDialogFragment::class.java)!!.binding.etInput.type("1234")
        tap(about.dialog(InputContentDialogFragment::class.java)!!.binding.confirmBtn)
        assertEquals(about, NewUser.screen(AboutUsActivity::class.java))
    }
}
