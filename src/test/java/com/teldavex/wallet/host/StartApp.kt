package com.teldavex.wallet.host

import com.teldavex.wallet.app.GuideActivity
import com.teldavex.wallet.stubserver.StubServers
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): boots the app under Robolectric as Android would and prints each
 * screen reached. A first start shows the guide; the host taps its Skip as a new user would, and
 * the main screen that follows is saved as target/start-screen.png.
 */
class StartApp {
    @Test
    fun start() {
        val result = JUnitCore().run(Request.method(Boot::class.java, "boot"))
        result.failures.forEach { println("START failed: ${it.trace}") }
        assertTrue(result.wasSuccessful())
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Boot {
        @Test
        fun boot() {
            var screen = AppHost.launch(seconds = 5)
            println("START: screen showing: ${AppHost.describe(screen)}")
            if (screen is GuideActivity) {
                println("START: first start; tapping the guide's Skip")
                screen.findViewById<android.view.View>(com.teldavex.wallet.R.id.tvSkip)!!.performClick()
                screen = AppHost.run(5)
                println("START: screen showing: ${AppHost.describe(screen)}")
            }
            AppHost.run(3)
            println("START: requests answered by the stand-in backend: ${StubServers.servedPaths().distinct().joinToString()}")
            val png = AppHost.screenshot(screen, File("target/start-screen.png"))
            println("START: picture saved to ${png.path}")
        }
    }
}
