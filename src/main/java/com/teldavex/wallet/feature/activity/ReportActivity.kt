/*
 * Shows a single-choice list of six report reasons and a text field, then submits the chosen
 * reason, the typed text, targetId and type through HttpFeatureRequest.featureReport. The list's
 * click listener records the choice in selectedIndex and selectedItem. Both that listener and
 * every text change call updateSubmitState, which decides whether the submit button is enabled. On
 * success a toast is shown and the screen closes. The progress dialog is dismissed in onFinish.
 */
package com.teldavex.wallet.feature.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.feature.ReportItem
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.feature.R
import com.teldavex.wallet.feature.databinding.ActivityReportBinding
import extension.onClick
import edittext.EditTextHelper
@Route(path = "/feature/ReportActivity")
class ReportActivity : BaseActivity<ActivityReportBinding>() {
    private lateinit var adapter: ListItemAdapter

    /**
     * -1 means no reason has been chosen yet, so the click listener has no previous row to
     * uncheck.
     */
    private var selectedIndex = -1
    private var selectedItem: ReportItem? = null

    @Autowired
    @JvmField
    var type: Int = 0

    @Autowired(name = "id")
    @JvmField
    var targetId: String = ""

    override fun initView() {
        titleBar.setTitle(getString(R.string.report))
        // The button stays off until updateSubmitState sees a selected reason.
        binding.btnSubmit.isEnabled = false
        EditTextHelper.onTextChanged(binding.etContent) {
            updateSubmitState(it)
        }
        initReportList()
        binding.btnSubmit.onClick {
            showProgressDialog()
            // selectedItem!! depends on the button being enabled only after updateSubmitState has
            // seen a non-null selectedItem, and nothing resets it to null.
            HttpFeatureRequest.featureReport(mActivity.lifecycleScope, targetId, type, selectedItem!!.content, EditTextHelper.getText(binding.etContent), onSuccess = {
                ToastUtil.showMessage(mActivity.getString(R.string.upload_url_tip))
                finish()
            }, onFinish = {
                dismissProgress()
            })
        }
    }

    private fun updateSubmitState(it: String) {
        // The last option additionally requires a written description
        if (selectedIndex == adapter.data.size - 1) {
            // With six reasons, index 5 also needs text, so picking it with an empty field keeps
            // the button disabled.
            binding.btnSubmit.isEnabled = !TextUtils.isEmpty(it) && selectedItem != null
        } else {
            // The other reasons only need a selection, so the text may stay empty.
            binding.btnSubmit.isEnabled = selectedItem != null
        }
    }

    private fun initReportList() {
        // The order of these entries matters, because updateSubmitState treats the last one as the
        // reason that needs a description.
        val dataList = mutableListOf<ReportItem>()
        dataList.add(ReportItem(getString(R.string.report1), false))
        dataList.add(ReportItem(getString(R.string.report2), false))
        dataList.add(ReportItem(getString(R.string.report3), false))
        dataList.add(ReportItem(getString(R.string.report4), false))
        dataList.add(ReportItem(getString(R.string.report5), false))
        dataList.add(ReportItem(getString(R.string.report6), false))
        binding.rvList.layoutManager = LinearLayoutManager(mActivity)
        adapter = ListItemAdapter()
        binding.rvList.adapter = adapter
        adapter.setList(dataList)
        // First unchecks the previous row and then checks the tapped one. Each change goes through
        // setData so that convert redraws that row.
        adapter.setOnItemClickListener { _, _, position ->
            if (selectedIndex >= 0) {
                val preItem = adapter.getItem(selectedIndex)
                preItem.check = false
                adapter.setData(selectedIndex, preItem)
            }
            val item = adapter.getItem(position)
            item.check = true
            adapter.setData(position, item)
            selectedIndex = position
            selectedItem = item
            // This re-checks the rule with the current text, because moving to or from the last
            // reason changes whether text is required.
            updateSubmitState(EditTextHelper.getText(binding.etContent))
        }
    }

    inner class ListItemAdapter : BaseQuickAdapter<ReportItem, BaseViewHolder>(R.layout.item_report_select) {
        /**
         * Mirrors the item's check flag onto both the label and the icon as their selected state.
         */
        override fun convert(holder: BaseViewHolder, item: ReportItem) {
            holder.getView<TextView>(R.id.tvSelect).apply {
                text = item.content
                isSelected = item.check
            }
            holder.getView<ImageView>(R.id.ivSelect).apply {
                isSelected = item.check
            }
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityReportBinding = ActivityReportBinding.inflate(inflater)
}
