package com.teldavex.wallet.host

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): boots the app under Robolectric as Android would, prints the screen
 * reached and saves a picture of it as target/start-screen.png. While the start chain is not
 * wholly in the build, it reports which of its classes are still missing instead.
 */
class StartApp {
    private val chain = listOf(
        "com.teldavex.wallet.app.Application",
        "com.teldavex.wallet.app.SplashActivity",
        "com.teldavex.wallet.app.SplashNavigator",
        "com.teldavex.wallet.app.GuideActivity",
        "com.teldavex.wallet.main.activity.MainActivity",
    )

    @Test
    fun start() {
        val missing = chain.filter { runCatching { Class.forName(it, false, javaClass.classLoader) }.isFailure }
        if (missing.isNotEmpty()) {
            println("START: the start chain is not in the build yet; missing: ${missing.joinToString()}")
            println("START: got as far as: ${chain.takeWhile { it !in missing }.joinToString(" -> ").ifEmpty { "nothing" }}")
            return
        }
        val result = JUnitCore().run(Request.method(Boot::class.java, "boot"))
        result.failures.forEach { println("START failed: ${it.trace}") }
        assertTrue(result.wasSuccessful())
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Boot {
        @Test
        fun boot() {
            val screen = AppHost.launch(seconds = 5)
            println("START: screen showing: ${AppHost.describe(screen)}")
            val png = AppHost.screenshot(screen, File("target/start-screen.png"))
            println("START: picture saved to ${png.path}")
        }
    }
}
