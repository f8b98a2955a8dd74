package com.teldavex.wallet.journey

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.business.base.module.wallet.dapp.dialog.DAppTransferSignDialogFragment
import com.app.business.base.module.web.WebActivity
import com.app.business.base.module.web.WebFragment
import com.teldavex.wallet.R
import com.teldavex.wallet.app.SplashActivity
import com.teldavex.wallet.assets.await
import com.teldavex.wallet.assets.dialog
import com.teldavex.wallet.assets.tap
import com.teldavex.wallet.assets.toast
import com.teldavex.wallet.assets.type
import com.teldavex.wallet.browse.DAppListFragment
import com.teldavex.wallet.browse.DAppSearchActivity
import com.teldavex.wallet.browse.DAppSearchResultFragment
import com.teldavex.wallet.browse.DAppMainFragment
import com.teldavex.wallet.dao.rows
import com.teldavex.wallet.dao.texts
import com.teldavex.wallet.feature.activity.FeatureDetailsActivity
import com.teldavex.wallet.feature.activity.FeaturePushActivity
import com.teldavex.wallet.feature.fragment.FeatureCommentFragment
import com.teldavex.wallet.feature.fragment.FeatureListFragment
import com.teldavex.wallet.feature.fragment.FeatureMainFragment
import com.teldavex.wallet.host.AppHost
import com.teldavex.wallet.feature.fragment.FeatureUserFragment
import com.teldavex.wallet.main.activity.MainActivity
import com.teldavex.wallet.mine.activity.FeedBackActivity
import com.teldavex.wallet.mine.activity.LanguageActivity
import com.teldavex.wallet.mine.activity.SettingActivity
import io.rong.debox.ui.user.UserCenterActivity
import language.LanguageProvider
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import session.SessionHolder
import java.util.UUID

/** The feed, the DApp browser and the settings, as a new user reaches them from the start. */
@RunWith(RobolectricTestRunner::class)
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

    /** The row of [list] that shows [text], once it does. */
    private fun rowWith(list: RecyclerView, text: String): View {
        await { list.rows().any { row -> row.texts().any { text in it } } }
        return list.rows().first { row -> row.texts().any { text in it } }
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
        val text = "gm from a new user ${UUID.randomUUID()}"
        push.binding.etContent.type(text)
        tap(push.titleBar.getRightView())
        NewUser.screen(MainActivity::class.java)

        // The Featured tab lists the public posts, the new one among them.
        tap(home.binding.tabLayout.getTabAt(1)!!.view)
        val feed = home.childFragmentManager.fragments.filterIsInstance<FeatureListFragment>()
            .single { it.arguments?.getInt("source") == 1 }.binding.listRv
        tap(rowWith(feed, text))

        val details = NewUser.screen(FeatureDetailsActivity::class.java)
        await { details.binding.tvLike.isEnabled && text in details.binding.root.texts().joinToString() }
        tap(details.binding.tvLike)
        await { details.binding.tvLikeCount.text.toString() == "1" }
        details.binding.etComment.type("nice one")
        tap(details.binding.btnSubmit)
        rowWith(details.shown<FeatureCommentFragment>().binding.listRv, "nice one")
        details.onBackPressed()
        NewUser.screen(MainActivity::class.java)
        // Back on the feed, the row shows the like and the comment.
        val row = rowWith(feed, text)
        assertEquals("1", row.findViewById<TextView>(R.id.tvLikeCount)!!.text.toString())
        assertEquals("1", row.findViewById<TextView>(R.id.tvCommentCount)!!.text.toString())

        // The user's own home, from the Mine tab's profile row, lists the post; its more menu makes it private.
        tab(main, R.id.tvMine)
        tap(main.findViewById(R.id.rlMineInfo)!!)
        val center = NewUser.screen(UserCenterActivity::class.java)
        tap(rowWith(center.shown<FeatureUserFragment>().binding.listRv, text))
        val mine = NewUser.screen(FeatureDetailsActivity::class.java)
        await { text in mine.binding.root.texts().joinToString() }
        tap(mine.titleBar.getRightView())
        tap(popupRow(mine.getString(R.string.private_text)))
        await { toast() == mine.getString(R.string.success) }
        tap(mine.titleBar.getRightView())
        popupRow(mine.getString(R.string.public_text))
    }

    @Test
    fun aDAppFoundBySearchOpensAndItsPersonalSignRequestIsSignedByTheWallet() {
        val main = NewUser.withWallet()
        tab(main, R.id.tvBrowse)
        await { runCatching { main.shown<DAppListFragment>().mItemAdapter!!.data.isNotEmpty() }.getOrDefault(false) }
        tap(main.shown<DAppMainFragment>().binding.searchLayout)
        val search = NewUser.screen(DAppSearchActivity::class.java)
        search.findViewById<EditText>(R.id.etInput)!!.type("swap")
        tap(search.findViewById(R.id.tvCancel)!!)
        val results = search.shown<DAppSearchResultFragment>().binding.listRv
        tap(rowWith(results, "Token Swap"))

        val web = NewUser.screen(WebActivity::class.java)
        val page = web.shown<WebFragment>().web3View
        await { shadowOf(page).lastLoadedUrl == "https://swap.dapp.example/" }
        // The page asks the wallet to sign, through the provider the app gave it.
        val message = "Sign in to Token Swap"
        val bridge = shadowOf(page).getJavascriptInterface("web3Bridge")!!
        val address = SessionHolder.get().currentWallet!!.address
        bridge.javaClass.getDeclaredMethod("postMessage", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"id":7,"method":"personal_sign","params":["${Numeric.toHexString(message.toByteArray())}","$address"]}""")
        await { web.dialog(DAppTransferSignDialogFragment::class.java) != null }
        tap(web.dialog(DAppTransferSignDialogFragment::class.java)!!.binding.btnSubmit)
        await { shadowOf(page).lastEvaluatedJavascript?.contains("_resolve(7,") == true }

        val signature = Numeric.hexStringToByteArray(Regex("\"(0x[0-9a-f]+)\"").find(shadowOf(page).lastEvaluatedJavascript)!!.groupValues[1])
        val data = Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64))
        assertEquals(address.lowercase(), "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(message.toByteArray(), data)))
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
    }
}
