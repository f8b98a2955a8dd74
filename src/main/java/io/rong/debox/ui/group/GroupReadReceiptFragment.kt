/*
 * Lists the ids of the users who have read a group message in a pull-to-load list. onCallback
 * takes the respond map from the message's read receipt info. It passes the map's keys to
 * onHttpSuccess as both the page data and the total. Each row shows the raw id string.
 */
package io.rong.debox.ui.group

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.rong.debox.model.GroupMember
import io.rong.imkit.debox.R
import io.rong.imlib.model.Message

/**
 * 群消息已读成员列表
 */
class GroupReadReceiptFragment: BaseListPullLoadFragment<String>() {

    private var type = 0

    //消息体
    private val mTargetMessage: Message get() = requireArguments().getParcelable("message")!!
     private var readMemberList: List<GroupMember> = ArrayList()

    /**
     * page and pageSize are not used. Every call delivers the full set of ids at once.
     */
    override fun onCallback(page: Int, pageSize: Int) {
        //获取已知的用户列表
        val respondUserIdList: Map<String, Long> = mTargetMessage.getReadReceiptInfo().getRespondUserIdList()
        // Only the keys are kept and their Long values are dropped. Row order follows the map's
        // key iteration.
        val userIdList: List<String> = ArrayList(respondUserIdList.keys)
        //可以根据userIdList获取信息
        onHttpSuccess(userIdList, userIdList.size)
    }

    override fun bindItemLayout(helper: BaseViewHolder,position: Int,item:String) {
        // The item is the user id itself, shown as is.
        helper.setText(R.id.tvName, item)
    }

    override fun getItemLayout(): Int =R.layout.item_group_read_receip

    companion object {

        fun newInstance(type: Int,message: Message): Fragment{
            val fragment = GroupReadReceiptFragment()
            // The message is kept in the arguments, so a fragment rebuilt by the system from saved
            // state has it.
            fragment.arguments = Bundle().apply { putParcelable("message", message) }
            fragment.type =type
            return  fragment
        }
    }

}
