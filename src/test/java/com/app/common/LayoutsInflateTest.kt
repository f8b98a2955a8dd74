/*
 * Inflates every file under src/main/res/layout, a path relative to the working directory, inside
 * a started FragmentActivity themed with AppTheme. Each layout goes through its generated binding
 * class when one is found, and otherwise through its R.layout field. Each failure is recorded with
 * its innermost cause rather than thrown, so one run lists every broken layout.
 */
package com.app.common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The resource table, R and the binding classes work together: every layout of the app inflates
 * through its binding class, or through R.layout where it has none, in the app as it starts (its
 * Application sets up the stores that some custom views read).
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {
    /**
     * Searched in order for <package>.databinding.<name>Binding; the first package that has the
     * class wins.
     */
    private val bindingPackages = listOf(
        "com.teldavex.wallet", "com.teldavex.wallet.app", "com.teldavex.wallet.assets", "com.teldavex.wallet.mine",
        "com.teldavex.wallet.feature", "com.teldavex.wallet.main", "com.teldavex.wallet.dao", "com.teldavex.wallet.browse",
        "com.app.common", "com.app.base.business", "com.app.business.base.module", "io.rong.imkit.debox",
        "cn.jiguang.imui.chatinput",
    )

    @Test
    fun everyLayoutInflates() {
        // Some custom views observe the screen they sit in, so the layouts are inflated in one.
        val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        context.setTheme(com.teldavex.wallet.R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        // sorted keeps the failure list in a stable order; a missing folder makes list() return
        // null and throw here.
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        for (name in layouts) {
            // Each underscore-separated part is capitalised, so item_wallet_list becomes
            // ItemWalletListBinding.
            val bindingName = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            val binding = bindingPackages.firstNotNullOfOrNull {
                runCatching { Class.forName("$it.databinding.$bindingName") }.getOrNull()
            }
            runCatching {
                if (binding != null) {
                    // Calls the static inflate(inflater, parent, attach) with a FrameLayout parent
                    // for layout params, leaving the view unattached.
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, FrameLayout(context), false)
                } else {
                    // A layout with no field in the app's R.layout fails here and is recorded.
                    val id = com.teldavex.wallet.R.layout::class.java.getField(name).getInt(null)
                    inflater.inflate(id, FrameLayout(context), false)
                }
            }.onFailure { failures += "$name: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
