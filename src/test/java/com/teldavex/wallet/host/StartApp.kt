/*
 * Runs the start command as a plain JUnit test that in turn runs Boot under Robolectric. Boot
 * walks the screens a first start reaches, using AppHost to run time, describe screens and take
 * the screenshot, and NewUser for the wallet and later screens. Twice it reads the paths
 * StubServers has served and sorts them by the Retrofit service interface that declares each.
 */
package com.teldavex.wallet.host

import com.app.base.business.network.service.ChainService
import com.app.base.business.network.service.DaoService
import com.app.base.business.network.service.DataService
import com.app.base.business.network.service.DefaultService
import com.app.base.business.network.service.FeatureService
import com.teldavex.wallet.R
import com.teldavex.wallet.app.GuideActivity
import com.teldavex.wallet.journey.NewUser
import com.teldavex.wallet.stubserver.StubServers
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The start command (README): boots the app under Robolectric as Android would and prints each
 * screen reached. A first start shows the guide; the host taps its Skip as a new user would, and
 * the main screen that follows is saved as target/start-screen.png. Then, as a new user, it makes a
 * wallet from the Browse tab's offer, opens the app again (which signs the wallet in) and shows each
 * tab, printing the backend paths each service interface was answered on.
 */
class StartApp {
    @Test
    fun start() {
        // Boot runs as its own request inside this test, so each failure's full trace is printed
        // before the assertion fails the start command.
        val result = JUnitCore().run(Request.method(Boot::class.java, "boot"))
        result.failures.forEach { println("START failed: ${it.trace}") }
        assertTrue(result.wasSuccessful())
    }

    /**
     * NATIVE graphics draws views into real pixels, which the screenshot later in boot needs.
     */
    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Boot {
        @Test
        fun boot() {
            // screen is a var because after Skip it is replaced by the screen that follows the
            // guide, and the screenshot takes that one.
            var screen = AppHost.launch(seconds = 5)
            println("START: screen showing: ${AppHost.describe(screen)}")
            if (screen is GuideActivity) {
                println("START: first start; tapping the guide's Skip")
                screen.findViewById<android.view.View>(com.teldavex.wallet.R.id.tvSkip)!!.performClick()
                screen = AppHost.run(5)
                println("START: screen showing: ${AppHost.describe(screen)}")
            }
            // More run time lets the main screen's requests be answered before the served paths
            // are reported.
            AppHost.run(3)
            report()
            val png = AppHost.screenshot(screen, File("target/start-screen.png"))
            println("START: picture saved to ${png.path}")
            println("START: a new user creates a wallet from the Browse tab's offer and opens the app again")
            val main = NewUser.withWallet()
            println("START: screen showing: ${AppHost.describe(main)}; wallet ${session.SessionHolder.get().currentWallet!!.address} signed in")
            // Each tab is clicked in this order and given two seconds of run time; the pager's
            // current item then names the fragment that tab selected.
            for (tab in listOf(R.id.tvDao, R.id.tvHome, R.id.tvBrowse, R.id.tvMine)) {
                main.findViewById<android.view.View>(tab)!!.performClick()
                AppHost.run(2)
                val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)!!
                // The adapter is asked for the item at the pager's current position, so the
                // printed name is the fragment class held there.
                val shown = (pager.adapter as com.app.common.widget.viewpager.ViewPagerAdapter).getItem(pager.currentItem)
                println("START: tab ${main.resources.getResourceEntryName(tab)} shows ${shown.javaClass.simpleName}")
            }
            println("START: the Mine tab's Tokens row opens the wallet's assets")
            NewUser.tapRow(main.findViewById(com.teldavex.wallet.mine.R.id.rvAsset)!!, 0)
            val assets = NewUser.screen(com.teldavex.wallet.assets.WalletActivity::class.java)
            AppHost.run(3)
            println("START: screen showing: ${AppHost.describe(assets)}")
            report()
        }

        /** The backend paths asked for so far, under the service interface that declares each. */
        private fun report() {
            // For each service interface, each method's POST value, or its GET value where it has
            // no POST, joins that interface's set of paths; methods with neither add nothing.
            val declared = listOf(DefaultService::class.java, DataService::class.java, ChainService::class.java,
                DaoService::class.java, FeatureService::class.java).associateWith { service ->
                service.methods.mapNotNull { it.getAnnotation(POST::class.java)?.value ?: it.getAnnotation(GET::class.java)?.value }.toSet()
            }
            // distinct keeps the order paths were first served in and prints each path once,
            // however often it was asked for.
            val served = StubServers.servedPaths().distinct()
            for ((service, paths) in declared) {
                // A path declared by two interfaces is printed under both; an interface with no
                // served path prints a dash.
                println("START: ${service.simpleName} answered: ${served.filter { it in paths }.joinToString().ifEmpty { "-" }}")
            }
            // A served path counts here only if no interface's set holds it.
            println("START: other paths answered: ${served.filter { path -> declared.values.none { path in it } }.joinToString().ifEmpty { "-" }}")
        }
    }
}
