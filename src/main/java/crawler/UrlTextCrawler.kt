/*
 * Fetches a page with a shared OkHttpClient on a single background thread, parses the HTML with
 * regular expressions into a UrlSourceContent, and posts the result to the listener through a
 * main-thread Handler. The listener hears onPre first on the calling thread, then onPos once the
 * crawl has ended.
 */
package crawler

import android.os.Handler
import android.os.Looper
import android.text.Html
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.Executors

/**
 * Reads a web page for a link preview: fetches the URL and takes its title, description and
 * images from the Open Graph meta tags, falling back to <title>, the description meta tag and the
 * <img> tags. The result reaches the listener on the main thread.
 */
class UrlTextCrawler {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun crawl(listener: UrlTextCrawlerListener, url: String) {
        listener.onPre()
        // One executor shared by all instances, so crawls run one after another in call order.
        executor.execute {
            val content = try {
                val request = Request.Builder().url(if (url.startsWith("http")) url else "http://$url").build()
                client.newCall(request).execute().use { response ->
                    val html = response.body?.string()
                    // An error status or a missing body yields null, as does any exception below,
                    // and null reaches onPos with isNull true.
                    if (!response.isSuccessful || html == null) null else parse(url, html)
                }
            } catch (e: Exception) {
                null
            }
            mainHandler.post { listener.onPos(content, content == null) }
        }
    }

    private fun parse(url: String, html: String): UrlSourceContent {
        val content = UrlSourceContent()
        content.url = url
        content.title = meta(html, "og:title") ?: tag(html, "title") ?: ""
        content.description = meta(html, "og:description") ?: meta(html, "description") ?: ""
        // og:image comes first, then every <img> source in page order; an image named by both
        // appears twice.
        meta(html, "og:image")?.let { content.images.add(it) }
        IMG.findAll(html).forEach { content.images.add(it.groupValues[1]) }
        return content
    }

    private fun meta(html: String, name: String): String? {
        // Finds the first meta tag whose property or name attribute is exactly this name, ignoring
        // case, then reads its content attribute from anywhere in that tag, so attribute order
        // does not matter.
        val tag = Regex("<meta[^>]+(?:property|name)=[\"']${Regex.escape(name)}[\"'][^>]*>", RegexOption.IGNORE_CASE)
            .find(html)?.value ?: return null
        val value = CONTENT.find(tag)?.groupValues?.get(1) ?: return null
        return unescape(value)
    }

    private fun tag(html: String, name: String): String? =
        Regex("<$name[^>]*>(.*?)</$name>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
            .find(html)?.groupValues?.get(1)?.trim()?.let { unescape(it) }

    /**
     * Html.fromHtml decodes entities such as &amp; and drops any markup inside the value.
     */
    private fun unescape(text: String): String = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim()

    private companion object {
        val client = OkHttpClient()
        val executor = Executors.newSingleThreadExecutor()
        val CONTENT = Regex("content=[\"']([^\"']*)[\"']", RegexOption.IGNORE_CASE)
        val IMG = Regex("<img[^>]+src=[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)
    }
}
