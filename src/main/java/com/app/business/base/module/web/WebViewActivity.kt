/*
 * Hosts one web page in a WebView, with the address and the starting title taken from the intent
 * extras that start() puts in. initView sets up the title bar and calls setupWebView, which turns
 * on JavaScript and DOM storage, attaches a JsBridge and installs the chrome and view clients. It
 * then loads the address and subscribes to wallet switch events, and a successful switch makes the
 * bridge call getAppInfo again. Links the page follows are loaded in place when they are http or
 * https, and otherwise go to LinkNavigator or out as an ACTION_VIEW intent. The lifecycle
 * overrides pause, resume and tear down the WebView along with the activity.
 */
package com.app.business.base.module.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.databinding.ActivityWebViewBinding
import com.app.business.base.module.enums.SwitchWalletEnum
import com.app.common.utils.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import web.JsBridge
import link.LinkNavigator
import event.SwitchWalletEvent

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {
    /**
     * Address from the intent_web_url extra; it is null when the extra is absent, and then no page
     * is loaded.
     */
    private var url: String? = ""
    private var title: String? = ""
    /**
     * Created in setupWebView; until then it is null, and onWalletSwitched's safe call then does
     * nothing.
     */
    private var jsBridge: JsBridge? = null

    override fun getViewBind(inflater: LayoutInflater): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(inflater)
    }

    override fun initView() {
        setStatusBarWhite()
        //初始化参数
        url = intent.getStringExtra("intent_web_url")
        title = intent.getStringExtra("intent_web_title")
        titleBar.setTitle(title).setStatusBarVisibility(0).setOnBackClick {
            onBackPressed()
        }
        // setupWebView must run before loadUrl so that the settings, bridge and clients are in
        // place for the first page.
        setupWebView()
        url?.let {
            binding.webView.loadUrl(url!!)
        }
        // The event key is the simple class name, so posters must use that same string; observing
        // with this as owner ties delivery to the activity lifecycle.
        LiveEventBus.get(SwitchWalletEvent::class.simpleName.toString(), SwitchWalletEvent::class.java)
            .observe(this) { onWalletSwitched(it) }
    }

    /**
     * Only a SUCCESS state refreshes the page's app info through the bridge; any other state is
     * ignored.
     */
    fun onWalletSwitched(event: SwitchWalletEvent) {
        if (event.state == SwitchWalletEnum.SUCCESS) {
            jsBridge?.getAppInfo()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        binding.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Appends a marker to the default user agent that pages can read; for example an agent
            // ending in Safari/537.36 becomes one ending in Safari/537.36;wallet;.
            userAgentString = userAgentString + ";wallet;"
        }

        jsBridge = JsBridge(mActivity, binding.webView)
        // Registers the bridge under a fixed global name, and page scripts call its exposed
        // methods through that name.
        binding.webView.addJavascriptInterface(jsBridge!!, "DeBoxBlockChain")

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress runs from 0 to 100; the bar hides only at 100 and otherwise shows the
                // current value, so 40 shows the bar at 40.
                if (newProgress == 100) {
                    binding.progressWeb.visibility = View.GONE
                } else {
                    binding.progressWeb.visibility = View.VISIBLE
                    binding.progressWeb.progress = newProgress
                }
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // progressWheel is only ever hidden here; the thinner progress bar is driven by
                // onProgressChanged and onPageStarted.
                binding.progressWheel.visibility = View.GONE
                // Activity title, not the title passed in the intent
                if (TextUtils.isEmpty(getTitle())) {
                    // When the activity has no title, the page's own title is shown, unless that
                    // title is itself an http address, in which case the bar is cleared.
                    if (StringUtils.isHttpUrl(view?.title!!)) {
                        titleBar.setTitle("")
                    } else {
                        titleBar.setTitle(view.title)
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressWeb.visibility = View.VISIBLE
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                // Non-web links are never loaded in the WebView, and the text before the first
                // colon picks the handler. The deep-link scheme goes to LinkNavigator; every other
                // scheme, and any string with no colon, goes out as an external intent.
                if (!url.startsWith("http:") && !url.startsWith("https")) {
                    val data =
                        url.split(":").toTypedArray()
                    if (data.size > 1) {
                        when (data[0]) {
                            "wc" -> {
                                dispatchExternalUrl(url)
                                return true
                            }
                            "debox" -> {
                                LinkNavigator.openDeepLink(mActivity, url)
                                return true
                            }
                            else -> {
                                dispatchExternalUrl(url)
                                return true
                            }
                        }
                    } else {
                        dispatchExternalUrl(url)
                        return true
                    }
                } else {
                    // Web addresses stay in this same WebView instead of opening an outside
                    // browser.
                    view?.loadUrl(url)
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * Hands the address to whatever app handles ACTION_VIEW; any failure, such as no matching app,
     * is caught and only printed, and the page stays where it is.
     */
    private fun openExternalUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            mActivity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back first steps through the WebView history, and the activity closes only when there is
     * none left.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        super.onBackPressed()
        finish()
    }

    /**
     * Stops loading, blanks the page and drops history and cache before destroy() releases the
     * WebView.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webView.stopLoading()
        binding.webView.clearHistory()
        binding.webView.loadUrl("about:blank")
        binding.webView.clearCache(true)
        binding.webView.removeAllViews()
        binding.webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one, so it must be paired with resumeTimers in onResume.
        binding.webView.pauseTimers()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.resumeTimers()
        binding.webView.onResume()
    }

    private fun dispatchExternalUrl(url: String) {
        openExternalUrl(url)
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an activity, such as the
         * application context.
         */
        fun start(ctx: Context, url: String, title: String) {
            val intent = Intent(ctx, WebViewActivity::class.java)
            intent.apply {
                putExtra("intent_web_url", url)
                putExtra("intent_web_title", title)
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }
}
