/*
 * Sets a SmartRefreshLayout up for pull-to-refresh only. The listener runs the action but never
 * finishes the refresh itself, so the header keeps spinning until finishRefresh is called.
 */
package refresh

import android.app.Activity
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Sets up pull-to-refresh (classic header, no load-more) and runs [action] on each refresh. */
fun SmartRefreshLayout.onRefresh(activity: Activity, action: () -> Unit) {
    setRefreshHeader(ClassicsHeader(activity))
    setEnableLoadMore(false)
    setOnRefreshListener { action() }
}
