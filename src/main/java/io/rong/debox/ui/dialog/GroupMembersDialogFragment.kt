/*
 * Shows a group's member list in a bottom dialog by placing GroupMembersFragment in this
 * fragment's child container. show() packs the group id, admin flag and robotChat into arguments,
 * opens the dialog through BaseDialogFragment.showDialog, and then sets the two callbacks on the
 * returned instance; initView later reads the arguments back. When an AltUserEvent is posted on
 * LiveEventBus, the event's user becomes a UserInfo, which is passed to onAltUser before the
 * dialog closes. The dismiss callback is consumed so that it runs at most once, whichever
 * dismissal path fires first.
 */
package io.rong.debox.ui.dialog

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.app.base.business.network.entity.dao.GroupMemberType
import com.app.business.base.module.R
import com.app.business.base.module.fragment.GroupMembersFragment
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.DisplayUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import event.AltUserEvent
import extension.onClick
import io.rong.imkit.debox.databinding.DialogFragmentGroupMembersBinding
import io.rong.imlib.model.UserInfo

class GroupMembersDialogFragment() : BaseBottomDialogFragment<DialogFragmentGroupMembersBinding>() {
    private var targetId: String = ""
    private var isAdmin: Boolean = false
    private var robotChat: Int = 0
    /**
     * The callbacks are kept only in these fields, not in the arguments, so show() must set them
     * after the instance exists.
     */
    private var onDismissListener: () -> Unit = {}
    private var onAltUser: (user: UserInfo) -> Unit = {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a full-screen, title-less theme; the visible sheet height comes from getHeight
        // instead.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    companion object {
        /**
         * 显示群成员弹窗
         */
        fun show(
            activity: FragmentActivity,
            targetId: String,
            isAdmin: Boolean,
            robotChat: Int,
            onDismissListener: () -> Unit = {},
            onAltUser: (user: UserInfo) -> Unit = {}
        ): GroupMembersDialogFragment {
            val bundle = Bundle()
            bundle.putString("targetId", targetId)
            bundle.putBoolean("isAdmin", isAdmin)
            bundle.putInt("robotChat", robotChat)
            val showDialog =
                BaseDialogFragment.showDialog(activity, GroupMembersDialogFragment::class.java, bundle) as GroupMembersDialogFragment
            showDialog.onDismissListener = onDismissListener
            showDialog.onAltUser = onAltUser
            return showDialog
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The window animation is set before super builds the view so the sheet slides in with
        // bottom_top_anim.
        dialog?.window?.attributes?.windowAnimations = R.style.bottom_top_anim
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * dismiss() and onDismiss() both reach the listener; whichever runs first invokes it, and only
     * once.
     */
    override fun dismiss() {
        super.dismiss()
        // also hands back the current lambda after the field is swapped for an empty one, so a
        // later call from onDismiss invokes a no-op.
        onDismissListener.also { onDismissListener = {} }.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener.also { onDismissListener = {} }.invoke()
    }


    override fun initView() {
        // If arguments or the id are missing, toString() turns the null into the text "null".
        targetId = arguments?.getString("targetId").toString()
        isAdmin = arguments?.getBoolean("isAdmin") ?: false
        // The Elvis defaults only apply when arguments is null; a missing key already yields false
        // or 0 from the Bundle.
        robotChat = arguments?.getInt("robotChat") ?: 0
        binding.ivClose.onClick {
            dismiss()
        }

        // replace swaps out any fragment already in R.id.fragment, so the container never holds
        // two member lists.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragment,
            GroupMembersFragment.newInstance(
                targetId,
                GroupMemberType.DEFAULT,
                true,
                isAdmin,
                false,
                robotChat = robotChat
            )
        ).commit()

        // The bus key is the event's simple class name, and observing with this ties delivery to
        // the fragment's lifecycle.
        LiveEventBus.get(
            AltUserEvent::class.simpleName.toString(),
            AltUserEvent::class.java
        ).observe(this) {
            onAltUser.invoke(
                UserInfo(
                    it.user.user_id, it.user.name,
                    Uri.parse(it.user.pic)
                )
            )
            // Closes right after the selection is handed on, which also fires the dismiss callback
            // once.
            dismiss()
        }
    }


    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentGroupMembersBinding {
        return DialogFragmentGroupMembersBinding.inflate(inflater, container, false)
    }

    override fun getHeight(): Int {
        // Five sixths of the screen height, for example 2400 px gives 2000 px.
        return DisplayUtils.getDisplayPxHeight(mActivity) * 5 / 6
    }
}
