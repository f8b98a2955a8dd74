/*
 * Holds one crawled page's preview data as UrlTextCrawler.parse fills it; every field starts
 * empty, so a page without a title or images leaves them empty.
 */
package crawler

/**
 * What a crawled page offers for a link preview: its address, title, description and the images it
 * names (og:image first, then the page's <img> sources).
 */
class UrlSourceContent {
    var url: String = ""
    var title: String = ""
    var description: String = ""
    var images: MutableList<String> = mutableListOf()
}
