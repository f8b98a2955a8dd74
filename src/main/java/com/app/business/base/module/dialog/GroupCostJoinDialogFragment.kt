/*
 * Shows a centered confirmation dialog for joining a group that charges a fee. The companion show
 * stores the GroupInfo in the arguments under "GroupInfo", opens the fragment and then assigns
 * onApprove on the returned instance. initView reads the group back and fills the avatar, the name
 * and a fee text built from rule_amount. Cancel only dismisses, while join runs onApprove and then
 * dismisses.
 */
package com.app.business.base.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentGroupCostJoinBinding
import com.app.common.bt.dialog.BaseCenterDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import image.ImageLoader
import extension.onClick
/**费用加入群*/
class GroupCostJoinDialogFragment : BaseCenterDialogFragment<DialogFragmentGroupCostJoinBinding>() {
    private var groupInfo: GroupInfo? = null
    private var onApprove: () -> Unit = {}

    override fun initView() {
        // The key must match the one written in show; the non-null reads below rely on that bundle
        // entry being present.
        this.groupInfo = arguments?.getSerializable("GroupInfo") as GroupInfo?
        //头像
        ImageLoader.loadImage(
            mActivity,
            groupInfo!!.groupIcon,
            binding.rivAvatar
        )
        binding.tvName.text = groupInfo!!.groupName
        binding.tvContent.text = mActivity.getString(R.string.join_cost_content,groupInfo!!.rule_amount)

        //取消
        binding.btnCancel.onClick {
            dismiss()
        }
        //申请
        binding.btnJoin.onClick {
            // The callback runs before dismiss, so it is called while the dialog is still showing.
            onApprove()
            dismiss()
        }
    }



    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentGroupCostJoinBinding {
        return DialogFragmentGroupCostJoinBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * The cast assumes showDialog returns the created instance of the given class.
         */
        fun show(activity: FragmentActivity, group: GroupInfo, onApprove: () -> Unit = {}) {
            val bundle = Bundle()
            bundle.putSerializable("GroupInfo", group)
            (BaseDialogFragment.showDialog(
                activity,
                GroupCostJoinDialogFragment::class.java, bundle
            ) as GroupCostJoinDialogFragment).onApprove = onApprove
        }
    }


}
