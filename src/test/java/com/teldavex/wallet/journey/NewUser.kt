/*
 * Walks a fresh install to a usable main screen and provides the list and view helpers that the
 * journeys share. startToMain gets past the guide. madeWallet adds the wallet-creation path on top
 * of it, and withWallet restarts the app after that path and waits for the login state to settle.
 * screen is the common sync point: it runs AppHost until an activity of the given class is on top.
 * rowWith and scrollTo wait for list rows or drag pages until a view lies wholly on the screen.
 */
package com.teldavex.wallet.journey

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.business.base.module.dialog.CreateWalletDialogFragment
import com.app.business.base.module.dialog.SelectWalletDialogFragment
import com.app.business.base.module.enums.LoginStateEnum
import com.teldavex.wallet.R
import com.teldavex.wallet.app.GuideActivity
import com.teldavex.wallet.assets.PWD
import com.teldavex.wallet.assets.activity.BlockChainListActivity
import com.teldavex.wallet.assets.activity.MnemonicBackupActivity
import com.teldavex.wallet.assets.activity.MnemonicValidActivity
import com.teldavex.wallet.assets.activity.WalletCreateActivity
import com.teldavex.wallet.assets.await
import com.teldavex.wallet.assets.dialog
import com.teldavex.wallet.assets.tap
import com.teldavex.wallet.assets.tick
import com.teldavex.wallet.assets.touch
import com.teldavex.wallet.assets.type
import com.teldavex.wallet.dao.Member
import com.teldavex.wallet.dao.rows
import com.teldavex.wallet.dao.texts
import com.teldavex.wallet.friend.FansListFragment
import com.teldavex.wallet.friend.FriendListActivity
import com.teldavex.wallet.host.AppHost
import com.teldavex.wallet.main.activity.MainActivity
import entity.WalletEntity
import io.rong.debox.ui.user.UserCenterActivity
import manager.LoginStateManager
import manager.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import session.SessionHolder
import user.UserManager

/**
 * A new user's first steps from the program's start: past the guide with Skip, then a wallet
 * made on the Browse tab's "create wallet" offer, its words backed up and checked, which signs the
 * wallet in; the journeys then open the app again, every tab built on the wallet.
 */
object NewUser {

    fun startToMain(): MainActivity {
        // The guide appears only when it is the first screen launched. Skip is clicked on it, and
        // the host runs until it is idle.
        val first = AppHost.launch()
        if (first is GuideActivity) {
            first.findViewById<View>(R.id.tvSkip)!!.performClick()
            AppHost.run()
        }
        // The cast throws if anything other than the main screen ends up on top.
        return AppHost.current() as MainActivity
    }

    /** The screen on top once it is of type [cls]. */
    fun <T : Activity> screen(cls: Class<T>): T {
        // Each check runs the host one step. The top activity's class must equal cls exactly, so a
        // subclass does not match.
        await { AppHost.run(1).javaClass == cls }
        return cls.cast(AppHost.current())!!
    }

    /** The row view at [position], laid out as on the screen. */
    fun row(list: RecyclerView, position: Int): View {
        // Measures the list at exactly 1080 pixels wide and at most 4000 high, then lays it out,
        // so its rows get bound. A position that falls outside that height has no view holder, and
        // the !! then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A tap on the list row at [position], as a finger on it. */
    fun tapRow(list: RecyclerView, position: Int) = tap(row(list, position))

    /** What Android does when a screen opened for a result closes: the opener gets the result. */
    fun backWithResult(opener: Activity, picked: Activity) {
        // Runs the host before and after passing the picked screen's result code and intent to the
        // opener, so both the close and the opener's handling of the result are processed.
        AppHost.run(1)
        shadowOf(opener).receiveResult(picked.intent, shadowOf(picked).resultCode, shadowOf(picked).resultIntent)
        AppHost.run(1)
    }

    /** The signed-in user, as the backend knows it. */
    fun me() = Member(UserManager.getUserId(), UserManager.getToken(), SessionHolder.get().currentWallet!!.address)

    /** [v] and every view inside it. */
    fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The fragment of type [c] the activity shows, at any depth. */
    fun <T : Fragment> fragment(activity: FragmentActivity, c: Class<T>): T {
        // Descends through child fragment managers at every depth, parents before children, and
        // returns the first match.
        fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments).filterIsInstance(c).first()
    }

    /** Mine tab, the fans count, then the row of the fan [fanId]: that user's page. */
    fun fanPage(main: MainActivity, fanId: String): UserCenterActivity {
        tap(main.findViewById(R.id.tvMine)!!)
        AppHost.run(1)
        tap(main.findViewById(R.id.llFans)!!)
        val fans = fragment(screen(FriendListActivity::class.java), FansListFragment::class.java)
        AppHost.run(1)
        // Gives -1 while the adapter or the fan is not there yet. The await repeats until the fan
        // is listed.
        val index = { fans.mItemAdapter?.data?.indexOfFirst { it.user_id == fanId } ?: -1 }
        await { index() >= 0 }
        // Adapter positions count the header rows, so the header count is added to the fan's index
        // in the data.
        tapRow(fans.requireView().findViewById(R.id.listRv)!!, fans.mItemAdapter!!.headerLayoutCount + index())
        val page = screen(UserCenterActivity::class.java)
        AppHost.run(1)
        return page
    }

    /** The first-start path to a signed-in wallet, whose main screen follows it; returns that screen. */
    fun madeWallet(): MainActivity {
        val main = startToMain()
        tap(main.findViewById(R.id.tvBrowse)!!)
        AppHost.run(1)
        tap(main.findViewById(R.id.btnCreate)!!)
        AppHost.run(1)
        // The wallet selection sheet is shown on top of whichever FragmentActivity is current.
        val sheet = (AppHost.current() as FragmentActivity).dialog(SelectWalletDialogFragment::class.java)!!
        // A finger on the "create" choice where it shows on the sheet.
        touch(sheet.requireView().findViewById(com.app.business.base.module.R.id.createLayout)!!)

        val chains = screen(BlockChainListActivity::class.java)
        // The list's first row is the HD wallet header; the chains follow it.
        tapRow(chains.findViewById(com.app.base.business.R.id.listRv)!!, 1)

        val create = screen(WalletCreateActivity::class.java)
        create.binding.inLayout.etWalletName.type("Alpha Savings")
        create.binding.inLayout.etWalletPwd.type(PWD)
        create.binding.inLayout.etWalletPwdAgain.type(PWD)
        // The agreement must be ticked before submit is accepted.
        create.binding.inLayout.mAgreeLayout.tick()
        tap(create.binding.inLayout.submitBtn)
        backUpAndCheck(create)
        // Saved as the chain wallet it is, under its name; the main screen follows and the wallet signs in.
        assertEquals(listOf("Alpha Savings" to false), WalletManager.getInstance().getWallets().map { it.name to it.isHd })
        // A non-empty token on the current wallet is the sign that it has signed in.
        await { SessionHolder.get().currentWallet?.token?.isNotEmpty() == true }
        return screen(MainActivity::class.java)
    }

    /** [madeWallet], then the app opened again; returns its main screen. */
    fun withWallet(): MainActivity {
        madeWallet()
        AppHost.run(1)
        val again = startToMain()
        // Waits until the login state is DEFAULT again before handing over the restarted main
        // screen.
        await { LoginStateManager.get().state == LoginStateEnum.DEFAULT }
        return again
    }

    /** The sheet's "Backup wallet" on [form]: the words shown, then picked in their order and submitted. */
    fun backUpAndCheck(form: FragmentActivity) {
        await { form.dialog(CreateWalletDialogFragment::class.java) != null }
        tap(form.dialog(CreateWalletDialogFragment::class.java)!!.requireView().findViewById(com.app.business.base.module.R.id.btnKnow)!!)
        val backup = screen(MnemonicBackupActivity::class.java)
        tap(backup.binding.btnValid)
        val check = screen(MnemonicValidActivity::class.java)
        // The words in their order, picked from the shuffled tiles.
        val words = check.intent.getSerializableExtra("wallet").let { (it as WalletEntity).mnemonic.split(" ") }
        val tiles = check.binding.rvSelectList
        val used = mutableSetOf<Int>()
        for (word in words) {
            // Takes the first tile showing the word that has not been used yet. This way a word
            // that occurs twice picks two different tiles. If no tile remains for a word, first()
            // throws.
            val tile = (0 until tiles.adapter!!.itemCount).first { it !in used && (tiles.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).getItem(it) == word }
            used += tile
            tapRow(tiles, tile)
        }
        tap(check.binding.submitBtn)
    }
}

/** The row of [list] that shows [text], once it does. */
fun rowWith(list: RecyclerView, text: String): View {
    // A row matches when any of its texts contains the text as a substring. The wait ends once
    // some row matches, and that first matching row is returned.
    await { list.rows().any { row -> row.texts().any { text in it } } }
    return list.rows().first { row -> row.texts().any { text in it } }
}

/** A finger drags [v]'s page (its coordinator or scroll view) up or down, a third of it at a time, until [v] lies whole on the screen. */
fun scrollTo(v: View) {
    // The page is the nearest ancestor that is a CoordinatorLayout or a NestedScrollView. first()
    // throws if there is none.
    val page = generateSequence(v.parent as? View) { it.parent as? View }.first { it is CoordinatorLayout || it is NestedScrollView }
    val (at, seen) = IntArray(2) to Rect()
    // Root-window and page origins on the screen. Their difference gives the page's position in
    // the coordinates that the root view's touch events use.
    val (window, top) = IntArray(2).also { page.rootView.getLocationOnScreen(it) } to IntArray(2).also { page.getLocationOnScreen(it) }
    // After 30 drags without success, the test fails.
    repeat(30) {
        // The frame a phone draws after a move; here only a layout pass brings one (and lays out a list that rows() measured).
        v.requestLayout()
        AppHost.run(1)
        v.getLocationOnScreen(at)
        // The view counts as wholly shown when it has height, part of it is visible, and the
        // visible rectangle is exactly as tall as the view.
        if (v.height > 0 && v.getGlobalVisibleRect(seen) && seen.height() == v.height) return
        // The drag starts at the page's center, measured in root-window coordinates.
        val (x, y) = top[0] - window[0] + page.width / 2f to top[1] - window[1] + page.height / 2f
        // A view above the page's top needs a drag downward, which is a positive offset. Otherwise
        // the drag goes upward. For a page 1500 high, by is ±500, and the move events land at ±250
        // and then ±500.
        val by = if (at[1] < top[1]) page.height / 3f else -page.height / 3f
        val t = SystemClock.uptimeMillis()
        // Down, two moves and up, at event times a second apart, all dispatched to the root view
        // at the page center shifted by dy.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to by / 2, MotionEvent.ACTION_MOVE to by, MotionEvent.ACTION_UP to by)
            .forEachIndexed { i, (action, dy) -> page.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000L, action, x, y + dy, 0)) }
    }
    fail("$v did not scroll onto the screen")
}
