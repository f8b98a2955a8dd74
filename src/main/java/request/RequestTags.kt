/*
 * Wraps a page's tag so that clearing it cancels the AppLauncher tasks registered under that tag.
 */
package request

import launcher.AppLauncher

/**
 * Pending work registered under a page's tag (the tagged delayed tasks of AppLauncher); pages
 * clear it when they finish or lose their view.
 */
object RequestTags {
    class RequestTagHandle(private val tag: String) {
        fun clear() {
            AppLauncher.of(tag).cancel()
        }
    }
}
