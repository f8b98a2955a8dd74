/*
 * Shows the update log as a pull-to-load list. onCallback requests the log entries and passes
 * them, or the failure message, to the base class. Each row shows the version and time, plus a
 * nested list of that version's change lines.
 */
package com.teldavex.wallet.mine.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListPullLoadActivity
import com.app.base.business.network.entity.UpdateLog
import com.app.base.business.network.request.HttpDataRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.mine.R

/**
 * 更新日志
 */
@Route(path = "/mine/UpdateLogActivity")
class UpdateLogActivity : BaseListPullLoadActivity<UpdateLog>() {


    override fun onCallback(pageIndex: Int, pageSize: Int) {
        // Page index and size are not passed to the request, which runs in the activity's
        // lifecycle scope. On failure only the message goes on, and the error code is dropped.
        HttpDataRequest.updateLogList(mActivity.lifecycleScope, {
            onHttpSuccess(it)
        }, { errorCode, message ->
            onHttpFail(message)
        })
    }


    override fun getTitleLabel() = getString(R.string.about_us_update_log)
    override fun getItemLayout() = R.layout.item_update_log

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: UpdateLog) {
        // A tab separates the version from the time, for example "2.1\t(time)".
        holder.setText(R.id.tvVersionName, "${item.version}\t(${item.time})")
        val rvList = holder.getView<RecyclerView>(R.id.rvList)
        // Each bind gets a fresh adapter and layout manager, so a recycled row never keeps the
        // previous entry's lines.
        val logListAdapter = LogListItemAdapter()
        rvList.layoutManager = LinearLayoutManager(mActivity)
        rvList.adapter = logListAdapter
        logListAdapter.setList(item.list)
    }


    /**
     * The nested adapter writes each change line into tvContent.
     */
    inner class LogListItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_update_log_item) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvContent,item)
        }
    }

}
