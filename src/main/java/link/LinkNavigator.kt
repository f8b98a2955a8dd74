/*
 * Routes URLs and scanned text to screens by prefix. Web links go to openLink, which starts the
 * in-app browser by class name. Links with the host open go to UserRouter or openLink. Other
 * own-scheme and wc: links are resent as VIEW intents limited to this app's package. A start from
 * a non-Activity context always adds FLAG_ACTIVITY_NEW_TASK, since Android refuses to start an
 * activity from one without a new task.
 */
package link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import appcontext.AppContextHolder
import com.app.common.utils.ActivityUtils
import router.UserRouter

/**
 * Opens links: web pages in the in-app browser (WebActivity, title in its bar), pages in the
 * phone's browser, and the app's own links and scan results (debox: links, WalletConnect wc:
 * links, web pages).
 */
object LinkNavigator {
    private const val SCHEME = "debox"

    /** The in-app browser screen (web module). */
    private const val WEB_ACTIVITY = "com.app.business.base.module.web.WebActivity"

    /**
     * Opens url in the in-app browser with title in the title bar.
     */
    @JvmStatic
    fun openLink(url: String?, title: String? = "") {
        if (TextUtils.isEmpty(url)) return
        // The top activity is preferred so the browser opens in the current task; only when there
        // is none is the application context used.
        val top = ActivityUtils.get().topActivity()
        val context: Context = top ?: AppContextHolder.app
        val intent = Intent().setClassName(context, WEB_ACTIVITY)
            .putExtra("intent_web_url", url)
            .putExtra("intent_web_title", title ?: "")
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens url in the phone's browser (or the app that handles it).
     */
    fun openInBrowser(context: Context, url: String?) {
        if (TextUtils.isEmpty(url)) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Handles a link the app was given (scanned QR code, link in a page, push): web pages open in
     * the in-app browser; debox://open links open the group (group_id, code), user (user_id) or
     * page (url) they name; other debox: and wc: links go to the main screen, which handles
     * connecting. Anything else is ignored.
     */
    fun openDeepLink(context: Context, text: String?) {
        if (TextUtils.isEmpty(text)) return
        val link = text!!.trim()
        when {
            link.startsWith("http://") || link.startsWith("https://") -> openLink(link, "")
            // Branch order matters: open links must be tested before the general own-scheme branch
            // below, which would take them too.
            link.startsWith("$SCHEME:") && Uri.parse(link).host == "open" -> {
                val uri = Uri.parse(link)
                val groupId = uri.getQueryParameter("group_id")
                val userId = uri.getQueryParameter("user_id")
                val url = uri.getQueryParameter("url")
                when {
                    !TextUtils.isEmpty(groupId) -> UserRouter.openGroup(groupId!!, uri.getQueryParameter("code") ?: "")
                    !TextUtils.isEmpty(userId) -> UserRouter.openUser(userId!!)
                    !TextUtils.isEmpty(url) -> openLink(url, "")
                }
            }
            link.startsWith("$SCHEME:") || link.startsWith("wc:") -> {
                // SINGLE_TOP with CLEAR_TOP delivers the link to an existing instance of the
                // handling activity instead of stacking a new one.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    .setPackage(context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
