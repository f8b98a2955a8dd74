/*
 * Shared steps that drive the app's screens under Robolectric. open builds an activity and starts
 * it. tap, touch and hold send input and then run the main looper, so the app's reactions have
 * happened before the test reads the screen. await keeps the looper running until a condition
 * holds. importedWallet chains these steps through the mnemonic import screen and then reads the
 * wallet back from SessionHolder, so every test that calls it changes which wallet is current.
 */
package com.teldavex.wallet.assets

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.app.business.base.module.widget.AgreeLayout
import com.teldavex.wallet.assets.activity.imports.ImportMnemonicActivity
import entity.WalletEntity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.MnemonicUtils
import session.SessionHolder
import java.security.SecureRandom
import java.time.Duration

/** What a user does on the wallet screens, as steps the tests share. */
const val PWD = "password1"

/**
 * Aims an Intent at cls and shapes it with extras, then runs the activity through setup, so it is
 * created, started and resumed before it is returned.
 */
fun <T : Activity> open(cls: Class<T>, extras: Intent.() -> Unit = {}): T =
    Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply(extras)).setup().get()

/** A tap as the user makes it; the app drops taps on one view less than 500 ms apart. */
fun tap(v: View) {
    // Waiting 510 ms first puts a tap made right after another on the same view outside the 500 ms
    // window.
    Thread.sleep(510)
    v.performClick()
    // Runs what the click posted to the main looper, such as toasts or started screens, before the
    // caller checks them.
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger on the screen at [v]'s centre: a touch down and up there, sent to its window; nothing at that point, nothing happens. */
fun touch(v: View) {
    Thread.sleep(510)
    // A frame drawn, as the screen draws one, ends a slide under way (a pager moved by a tab).
    v.rootView.let { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
    // centre gives window coordinates, which is what the root view's dispatchTouchEvent expects.
    val (x, y) = centre(v)
    val now = SystemClock.uptimeMillis()
    // A down and then an up at the same point and time, with no move between them, so the view
    // under that point sees one short press.
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger held on the screen at [v]'s centre past the long-press timeout, then lifted. */
fun hold(v: View) {
    val (x, y) = centre(v)
    val down = SystemClock.uptimeMillis()
    v.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    // Moves the looper's clock past the long-press timeout plus 100 ms, so the long-press callback
    // that the down scheduled runs before the up arrives.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
    // The up keeps the down's start time, so both events belong to one gesture.
    v.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Where a finger on [v]'s centre lands, in its window's coordinates. */
private fun centre(v: View): Pair<Float, Float> {
    val at = IntArray(2).also { v.getLocationOnScreen(it) }
    val window = IntArray(2).also { v.rootView.getLocationOnScreen(it) }
    // Screen position minus the window's position, plus half the size. For example, a 200x80 view
    // at screen (100, 300) in a window at (0, 50) gives x = 100 + 100 = 200 and y = 250 + 40 =
    // 290.
    return at[0] - window[0] + v.width / 2f to at[1] - window[1] + v.height / 2f
}

/**
 * Replaces the whole text, so a test corrects a field by typing into it again.
 */
fun EditText.type(s: String) = setText(s)
fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
/**
 * The !! fails the test when the layout has no ivCheck view.
 */
fun AgreeLayout.tick() = tap(findViewById<View>(com.app.business.base.module.R.id.ivCheck)!!)
/**
 * Takes the most recently added fragment of class c. Returns null when none is attached.
 */
fun <T : Fragment> FragmentActivity.dialog(c: Class<T>): T? = supportFragmentManager.fragments.filterIsInstance(c).lastOrNull()

/** Runs the main looper (network answers post back to it) until [done] or 10 s pass. */
fun await(done: () -> Boolean) {
    // The deadline is wall-clock time. Each pass also moves the looper 50 ms and sleeps 20 ms, so
    // answers from other threads can post back.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    // done is checked once more after the loop, so a condition met on the last pass still passes.
    assertTrue("the screen did not get there", done())
}

/**
 * 16 random bytes are 128 bits of entropy, which BIP-39 turns into a 12-word mnemonic.
 */
fun newMnemonic(): String = MnemonicUtils.generateMnemonic(ByteArray(16).also { SecureRandom().nextBytes(it) })

/** A wallet imported on chain 1 from a mnemonic through the import screen; it becomes the current one. */
fun importedWallet(words: String = newMnemonic()): WalletEntity {
    val a = open(ImportMnemonicActivity::class.java) { putExtra("bcId", 1L) }
    a.binding.etInput.type(words)
    // The same password goes into both fields, and the agreement is ticked, so the screen's checks
    // let the import through.
    a.binding.inLayout.etWalletPwd.type(PWD)
    a.binding.inLayout.etWalletPwdAgain.type(PWD)
    a.binding.inLayout.mAgreeLayout.tick()
    tap(a.binding.inLayout.submitBtn)
    // The session is refreshed after the submit so that it reads the wallet just stored. The !!
    // fails the test if no current wallet came of the import.
    SessionHolder.get().refresh()
    return SessionHolder.get().currentWallet!!
}
