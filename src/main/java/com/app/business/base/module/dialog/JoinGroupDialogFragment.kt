/*
 * Shows a centered dialog asking the user to confirm joining a group that is passed in as a
 * serializable argument. show stores the group in the bundle, opens the dialog and attaches the
 * confirm lambda through listen, wrapped in a ConfirmListener. initView reads the group back to
 * fill the avatar and name. Cancel only closes, while confirm closes and then notifies the
 * listener.
 */
package com.app.business.base.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.business.base.module.databinding.DialogFragmentJoinGroupBinding
import com.app.common.bt.dialog.BaseCenterDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import extension.onClick
class JoinGroupDialogFragment : BaseCenterDialogFragment<DialogFragmentJoinGroupBinding>() {
    companion object {
        fun show(
            activity: FragmentActivity,
            group: GroupInfo,
            onConfirm: () -> Unit = {}
        ) {
            val bundle = Bundle()
            bundle.putSerializable("intent_group_info", group)
            val dialog =
                BaseDialogFragment.showDialog(
                    activity,
                    JoinGroupDialogFragment::class.java,
                    bundle
                ) as JoinGroupDialogFragment
            dialog.listen(object : ConfirmListener {
                override fun confirm() {
                    onConfirm()
                }
            })
        }
    }

    private var groupInfo: GroupInfo? = null

    private var listener: ConfirmListener? = null

    /**
     * Returns this so the call can be chained; a later call replaces the earlier listener.
     */
    fun listen(listener: ConfirmListener): JoinGroupDialogFragment {
        this.listener = listener
        return this
    }

    override fun initView() {
        // Null when the bundle lacks the key, and then the name text is set to null.
        groupInfo = arguments?.getSerializable("intent_group_info") as GroupInfo?
        binding.avatarView.setData(groupInfo)
        binding.tvGroupName.text = groupInfo?.groupName
        binding.cancelBtn.onClick {
            dismiss()
        }
        binding.confirmBtn.onClick {
            // dismiss runs before the listener, so the callback fires after the dialog has been
            // asked to close; with no listener set, nothing else happens.
            dismiss()
            listener?.confirm()
        }
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentJoinGroupBinding {
        return DialogFragmentJoinGroupBinding.inflate(inflater, container, false)
    }

    interface ConfirmListener {
        fun confirm()
    }
}
