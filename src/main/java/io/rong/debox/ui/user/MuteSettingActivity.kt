/*
 * Shows the fixed mute durations as a single-choice list and, on submit, sends the chosen one for
 * one member of one group. The row position, the adapter position and the index into minutes are
 * the same number, so the selection needs no lookup table. After the request succeeds the screen
 * sends a group notice, sets RESULT_OK and closes itself.
 */
package io.rong.debox.ui.user

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.request.HttpDaoRequest
import com.app.common.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.rong.debox.RongSendMessageManager
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityMuteSettingBinding
import io.rong.imlib.model.Conversation
import ui.ViewUtils
import kotlin.jvm.JvmField

/**
 * A group admin mutes member userId of group targetId for a chosen time (dao/gag_add, in minutes);
 * the group notice of type 0 tells the member's app to reload its state. The caller reloads the
 * member on RESULT_OK.
 */
@Route(path = "/im/MuteSettingActivity")
class MuteSettingActivity : BaseActivity<ActivityMuteSettingBinding>() {

    /**
     * Group id, used both for the mute request and as the target of the group notice; it stays
     * empty if no extra of that name is supplied.
     */
    @Autowired
    @JvmField
    var targetId = ""

    /**
     * Member to mute, passed to the request and to the notice.
     */
    @Autowired
    @JvmField
    var userId = ""

    /** The mute times offered, in minutes: 10 minutes, 1 hour, 12 hours, 1 day, 7 days. */
    private val minutes = listOf(10L, 60L, 12 * 60L, 24 * 60L, 7 * 24 * 60L)
    /**
     * Index into minutes of the checked row; it starts at 0, so 10 minutes is preselected and
     * submit always has a valid choice.
     */
    private var selected = 0

    override fun initView() {
        titleBar.setTitle(getString(R.string.mute))
        // The adapter gets a copy of minutes, so its positions match minutes indices as long as
        // that copy is not edited.
        val adapter = object : BaseQuickAdapter<Long, BaseViewHolder>(R.layout.item_report_select, minutes.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Long) {
                holder.setText(R.id.tvSelect, DateUtils.format(mActivity, item))
                // The row whose position equals selected shows the checked icon and every other
                // row shows the unchecked one.
                holder.setImageResource(
                    R.id.ivSelect,
                    if (holder.layoutPosition == selected) R.mipmap.icon_select_yes else R.mipmap.icon_select_no
                )
            }
        }
        binding.listRv.layoutManager = LinearLayoutManager(mActivity)
        binding.listRv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            selected = position
            // Rebinds every row, so the previously checked row loses its icon while the new one
            // gains it.
            adapter.notifyDataSetChanged()
        }

        ViewUtils.onClick(binding.btnSubmit) {
            showProgressDialog()
            // The duration goes as a decimal string of minutes: picking the third row sends "720"
            // (12 * 60).
            HttpDaoRequest.muteUser(lifecycleScope, targetId, userId, minutes[selected].toString(), {
                // This runs only in the success callback, so the notice is sent only after the
                // mute request is accepted.
                RongSendMessageManager.get().sendGroupNoticeMessage(
                    Conversation.ConversationType.GROUP, targetId, 0, userId, "", ""
                )
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }, { _, _ -> }, {
                // The progress dialog is dismissed from this last callback, not from the success
                // one.
                dismissProgress()
            })
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityMuteSettingBinding {
        return ActivityMuteSettingBinding.inflate(inflater)
    }
}
