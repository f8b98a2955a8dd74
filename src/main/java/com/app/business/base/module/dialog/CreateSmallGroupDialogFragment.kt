/*
 * Bottom dialog that embeds GroupMembersFragment to pick members and then creates a subgroup from
 * them. The picker's callback keeps the latest selection in selectedMembers. Submitting builds the
 * request from that selection, the current user's name and picture, and the active wallet's chain
 * and address. On success a GroupSelectEvent is posted and the dialog closes; it also closes when
 * the request finishes.
 */
package com.app.business.base.module.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.base.business.network.ParamsUtils
import com.app.base.business.network.entity.dao.DaoMembers
import com.app.base.business.network.entity.dao.GroupMemberType
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentSelectContactBinding
import com.app.business.base.module.fragment.GroupMembersFragment
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.DisplayUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import session.SessionHolder
import user.UserManager
import extension.onClick
import event.GroupSelectEvent

class CreateSmallGroupDialogFragment : BaseBottomDialogFragment<DialogFragmentSelectContactBinding>() {
    
    /**
     * Null until the picker reports a selection; submitting before that sends only the current
     * user's name and picture and an empty subgroup list.
     */
    private var selectedMembers: List<DaoMembers>?=null

    companion object{
        fun show(activity: FragmentActivity){
            BaseDialogFragment.showDialog(activity,CreateSmallGroupDialogFragment::class.java)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        binding.ivClose.onClick {
            dismiss()
        }
        val groupMembersFragment = GroupMembersFragment.newInstance(
            "", GroupMemberType.CREATE_SMALL_GROUP,false,
        ) { members ->
            selectedMembers = members
        }
        childFragmentManager.beginTransaction().replace(R.id.fragment, groupMembersFragment).commit()
        binding.submitBtn.onClick {
            showProgressDialog()
            //创建群组
            val userEntity = UserManager.getUserInfo(UserManager.getUserId())
            // The name and picture lists start with the current user; a missing user puts the
            // string "null" in each, since toString runs on the null-safe result.
            val nameList = mutableListOf<Any>()
            val picList = mutableListOf<Any>()
            val userIdList = mutableListOf<Any>()
            nameList.add(userEntity?.name.toString())
            picList.add(userEntity?.pic.toString())
            // Example: with five selected members, nameList holds 4 entries (the user plus three),
            // picList 6 and userIdList 5; the current user's id is never in userIdList.
            var i = 0
            // only the first three member names are sent
            selectedMembers?.forEach {
                if (i < 3) {
                    nameList.add(it.name)
                }
                picList.add(it.pic)
                userIdList.add(it.user_id)
                i++
            }
            // With no current wallet, chain and address are sent as the string "null".
            val chain = SessionHolder.get().currentWallet?.chain
            val walletAddress = SessionHolder.get().currentWallet?.address
            val body = ParamsUtils.builder()
                .add("name", nameList)
                .add("pic", picList)
                .add("chain", chain.toString())
                .add("wallet_address", walletAddress.toString())
                .add("source", "3")
                .add(
                    "subgroup", userIdList
                ).requestBody()
            HttpDaoRequest.createSubGroup(mActivity.lifecycleScope, body, {
                // Opens the new group's chat, as after a DAO's creation. A missing id is sent as
                // "null".
                LiveEventBus.get(GroupSelectEvent::class.simpleName.toString(), GroupSelectEvent::class.java).post(GroupSelectEvent(true, it?.group_id.toString(), null))
                dismiss()
            }, onFinish = {
                dismiss()
            })

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the fullscreen theme applies to it.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Safe calls skip the animation if no dialog exists yet at this point.
        dialog?.window?.attributes?.windowAnimations = R.style.bottom_top_anim
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getHeight(): Int {
        // Multiplying before dividing keeps integer precision: a 2400 px display gives 5 * 2400 /
        // 6 = 2000 px.
        return 5 * DisplayUtils.getDisplayPxHeight(mActivity) / 6
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentSelectContactBinding {
        return DialogFragmentSelectContactBinding.inflate(inflater, container, false)
    }
}
