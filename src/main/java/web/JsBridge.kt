/*
 * Returns the app-info JSON to the calling script and also pushes it to the page's own getAppInfo
 * function.
 */
package web

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject
import language.LanguageProvider
import session.SessionHolder
import util.AppInfo

/**
 * The JavaScript interface of WebViewActivity's page. The page asks for the app's info (current
 * wallet, language, version); the activity pushes it again after the wallet has been switched.
 */
class JsBridge(private val activity: Activity, private val webView: WebView) {

    @JavascriptInterface
    fun getAppInfo(): String {
        val wallet = SessionHolder.get().currentWallet
        val info = JSONObject()
        // With no wallet, the page gets an empty address and bcId 0.
        info.put("address", wallet?.address ?: "")
        info.put("bcId", wallet?.bcId ?: 0L)
        info.put("language", LanguageProvider.getLanguage())
        info.put("version", AppInfo.getVersionName(activity))
        val json = info.toString()
        // JavascriptInterface calls arrive off the UI thread, but evaluateJavascript must run on
        // it.
        activity.runOnUiThread {
            // quote passes the JSON as a string literal.
            webView.evaluateJavascript("javascript:getAppInfo(${JSONObject.quote(json)})", null)
        }
        return json
    }
}
