package com.teldavex.wallet.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import com.teldavex.wallet.stubserver.StubServers
import java.io.File
import java.time.Duration
import android.content.pm.ActivityInfo
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host: what Android does around the app that Robolectric leaves to the caller. The manifest's
 * Application is already created by Robolectric; this starts the launcher activity, runs the main
 * looper through the app's delays and starts every activity the app asks for, as the system would.
 * The stand-in servers run on 127.0.0.1, and the app's own host setting points at them.
 */
object AppHost {
    /** Every activity started so far, oldest first. */
    val started = mutableListOf<Activity>()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Starts the servers, then the launcher activity, and follows the app for [seconds] of its clock. */
    fun launch(seconds: Long = 5): Activity {
        val app = RuntimeEnvironment.getApplication()
        // A new launch (a new test, or the app started again) follows only what it starts itself.
        // The previous run's activities end, as they do when the process is gone.
        controllers.forEach { end(it) }
        started.clear()
        controllers.clear()
        // Nor does a sign-in of the previous run still run: its answer went with the process.
        manager.LoginManager.instance.let { (it.javaClass.getDeclaredField("signingIn").apply { isAccessible = true }.get(it) as MutableSet<*>).clear() }
        // Nor the view-model factory kept for the process's Application (an Android view model gets that one).
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // A new process has the platform's providers, BouncyCastle among them but not first; the app
        // puts its own first on its first run.
        java.security.Security.removeProvider("BC")
        java.security.Security.addProvider(org.bouncycastle.jce.provider.BouncyCastleProvider())
        if (!StubServers.isRunning()) {
            StubServers.start()
        }
        // What the admin screen's host list does: select one entry and reset the resolved URL.
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        HttpConstant.resetUrl()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).setClassName(app, "com.teldavex.wallet.app.SplashActivity")
        start(intent)
        return run(seconds)
    }

    /** Runs the main looper for [seconds], in small steps so background work can post back. */
    fun run(seconds: Long = 2): Activity {
        val app = RuntimeEnvironment.getApplication()
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
            // A finished activity is destroyed, as the system does, so its observers stop; the screen
            // it covered comes back to the front (paused and resumed again).
            val ended = controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.onEach { end(it) }
            val top = started.lastOrNull { !it.isFinishing && !it.isDestroyed }
            if (ended.isNotEmpty()) controllers.lastOrNull { it.get() === top }?.pause()?.resume()
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                start(next)
            }
        }
        return current()
    }

    /** The activity on top: the newest that isn't finishing. */
    fun current(): Activity = started.last { !it.isFinishing && !it.isDestroyed }

    /** What the user sees: the activity and the fragments it shows. */
    fun describe(activity: Activity = current()): String {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }?.joinToString { it.javaClass.simpleName }
        return activity.javaClass.name + if (fragments.isNullOrEmpty()) "" else " [$fragments]"
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File): File {
        val view: View = activity.window.decorView
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun end(controller: ActivityController<out Activity>) {
        if (controller.get().isDestroyed) return
        runCatching { controller.pause() }
        runCatching { controller.stop() }
        runCatching { controller.destroy() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: return
        val type = Class.forName(name, true, app.classLoader) as Class<Activity>
        // A singleTask activity that is already running gets the intent through onNewIntent; the screens above it close.
        val info = app.packageManager.getActivityInfo(android.content.ComponentName(app, type), 0)
        val running = controllers.lastOrNull { it.get().javaClass == type && !it.get().isFinishing && !it.get().isDestroyed }
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && running != null) {
            started.drop(started.indexOf(running.get()) + 1).forEach { it.finish() }
            running.newIntent(intent)
            started.remove(running.get())
            started += running.get()
            return
        }
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        started += controller.get()
    }

    /** Hands [intent] to the app as the system would: a new activity, or onNewIntent of a running singleTask one. */
    fun deliver(intent: Intent): Activity {
        start(intent)
        return run(1)
    }
}
