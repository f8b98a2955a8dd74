package com.teldavex.wallet.dao

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teldavex.wallet.dao.databinding.FragmentSessionListBinding
import event.TabDoubleClickEvent
import event.UnreadCountEvent
import io.rong.debox.adapter.ConversationListAdapterEx
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel

/**
 * The conversation list of the DAO tab: the IM connection state on top, then the user's chats as
 * RongSessionManager.initConversationList configured them (types, system chats gathered, taps
 * through its behaviour listener). The total unread count goes to the main tab badge.
 */
@Route(path = "/dao/SessionListFragment")
class SessionListFragment : BaseFragment<FragmentSessionListBinding>() {

    private val adapter = ConversationListAdapterEx()

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentSessionListBinding {
        return FragmentSessionListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        binding.listRv.layoutManager = LinearLayoutManager(mActivity)
        binding.listRv.adapter = adapter

        val viewModel = ViewModelProvider(this).get(ConversationListViewModel::class.java)
        viewModel.conversationListLiveData.observe(viewLifecycleOwner) { list ->
            adapter.setDataCollection(list)
            val unread = list.sumOf { it.mCore.unreadMessageCount }
            LiveEventBus.get(UnreadCountEvent::class.simpleName.toString(), UnreadCountEvent::class.java)
                .post(UnreadCountEvent(unread))
        }

        val netStateView = binding.stateLayout.netStateView
        netStateView.showConnectionStatus(RongIM.getInstance().currentConnectionStatus)
        IMCenter.getInstance().addConnectionStatusListener { status ->
            if (view != null) netStateView.post { netStateView.showConnectionStatus(status) }
        }

        // A second tap on the DAO tab scrolls the list back to the top.
        LiveEventBus.get(TabDoubleClickEvent::class.simpleName.toString(), TabDoubleClickEvent::class.java)
            .observe(this) {
                if (it.index == 0) binding.listRv.scrollToPosition(0)
            }
    }

    override fun lazyInit() {
    }
}
