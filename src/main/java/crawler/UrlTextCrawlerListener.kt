/*
 * Callback pair for UrlTextCrawler.crawl: onPre on the calling thread, then onPos with null
 * content when the page failed.
 */
package crawler

/**
 * Told before a crawl starts (onPre) and, on the main thread, with its result (onPos); isNull is
 * true when the page could not be read.
 */
interface UrlTextCrawlerListener {
    fun onPre()
    fun onPos(content: UrlSourceContent?, isNull: Boolean)
}
