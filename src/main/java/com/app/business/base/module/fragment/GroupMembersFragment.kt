/*
 * initView reads the arguments set by newInstance, wires two lists over one shared selection, and
 * loads page 1 of the full list. Both lists page through request, which picks the endpoint from
 * the type and drops the user when showSelf is off. load fills the full list and loadSearch fills
 * the search list, each with its own page counter. The debounced search box swaps which list is
 * visible. Taps go to onMemberClick, which in the picking types toggles selected, redraws both
 * lists and reports the picks.
 */
package com.app.business.base.module.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.base.business.base.BaseFragment
import com.app.base.business.network.entity.dao.DaoMembers
import com.app.base.business.network.entity.dao.GroupMemberType
import com.app.base.business.network.entity.friend.FriendInfo
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.R
import com.app.business.base.module.databinding.FragmentGroupMembersBinding
import com.app.business.base.module.widget.LabelView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import edittext.EditTextHelper
import event.AltUserEvent
import extension.onClick
import image.ImageLoader
import router.UserRouter
import user.UserManager

/**
 * The members of group targetId (dao/dao_member), or, to invite into it or to start a small group,
 * the user's mutual follows (dao/mutual_follow_list), with a search row. DEFAULT lists them: a tap
 * mentions the member when shown in a sheet (AltUserEvent), else opens the member. Every other type
 * picks members and reports the picked list through onSelect after each change; SET_MOD and
 * SET_BUILDER start from the group's current moderators or builders.
 */
class GroupMembersFragment : BaseFragment<FragmentGroupMembersBinding>() {

    /**
     * Group id passed to both endpoints; it stays empty until initView reads the arguments.
     */
    private var targetId = ""
    private var type = GroupMemberType.DEFAULT
    /**
     * Only KICK_OUT reads it: a founder may also pick admins.
     */
    private var isFounder = false
    private var showSelf = true
    /**
     * Set by newInstance on the instance, not stored in the arguments; the default ignores picks.
     */
    private var onSelect: (List<DaoMembers>) -> Unit = {}

    /**
     * Requested page size; a reply shorter than 20 ends loading more.
     */
    private val pageSize = 20
    /**
     * Next page of the full list. It starts at 1 and moves only after a successful load, so a
     * failed load-more asks for the same page again.
     */
    private var page = 1
    /**
     * Its own counter, so searching does not disturb the full list's paging.
     */
    private var searchPage = 1
    /**
     * Current trimmed keyword; loadSearch checks replies against it.
     */
    private var search = ""

    /** Picked members by user id, in the order picked. */
    private val selected = LinkedHashMap<String, DaoMembers>()

    /**
     * Both adapters read the same selected map, so a pick shows in whichever list holds the
     * member.
     */
    private val adapter = MemberAdapter()
    private val searchAdapter = MemberAdapter()

    companion object {
        /**
         * isFounder: the user founded the group; showSelf false leaves the user out of the list
         * (the mention sheet); isAdmin and robotChat are what the mention sheet knows of the group,
         * which the list does not need; onSelect gets the picked members after each change (not
         * called for DEFAULT).
         */
        fun newInstance(
            targetId: String,
            type: GroupMemberType,
            isFounder: Boolean,
            isAdmin: Boolean = false,
            showSelf: Boolean = true,
            robotChat: Int = 0,
            onSelect: (List<DaoMembers>) -> Unit = {}
        ): GroupMembersFragment {
            val fragment = GroupMembersFragment()
            val bundle = Bundle()
            bundle.putString("targetId", targetId)
            bundle.putSerializable("type", type)
            bundle.putBoolean("isFounder", isFounder)
            bundle.putBoolean("showSelf", showSelf)
            fragment.arguments = bundle
            // Kept only on this instance; isAdmin and robotChat are accepted but not stored.
            fragment.onSelect = onSelect
            return fragment
        }
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentGroupMembersBinding {
        return FragmentGroupMembersBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        targetId = arguments?.getString("targetId") ?: ""
        // as? falls back to DEFAULT when the argument is missing or is not a GroupMemberType.
        type = arguments?.getSerializable("type") as? GroupMemberType ?: GroupMemberType.DEFAULT
        isFounder = arguments?.getBoolean("isFounder") ?: false
        showSelf = arguments?.getBoolean("showSelf") ?: true

        binding.listRv.layoutManager = LinearLayoutManager(mActivity)
        binding.listRv.adapter = adapter
        binding.listSearchRv.layoutManager = LinearLayoutManager(mActivity)
        binding.listSearchRv.adapter = searchAdapter
        binding.listSearchRv.visibility = View.GONE
        // Each list passes its own adapter because position indexes that adapter's data.
        adapter.setOnItemClickListener { _, _, position -> onMemberClick(adapter, position) }
        searchAdapter.setOnItemClickListener { _, _, position -> onMemberClick(searchAdapter, position) }
        // Load-more appends the next page of its own list.
        adapter.loadMoreModule.setOnLoadMoreListener { load(false) }
        searchAdapter.loadMoreModule.setOnLoadMoreListener { loadSearch(false) }

        binding.topLayout.progress.visibility = View.GONE
        binding.topLayout.ivInputDelete.visibility = View.GONE
        binding.topLayout.ivInputDelete.onClick { binding.topLayout.etInput.setText("") }
        // Both only clear the text; swapping back to the full list is left to the text listener.
        binding.topLayout.tvCancel.onClick { binding.topLayout.etInput.setText("") }
        EditTextHelper.setOnDebounceListener(binding.topLayout.etInput) { text ->
            search = text.trim()
            // An empty keyword shows the full list again as it was, with no reload; any other
            // keyword restarts the search at page 1.
            binding.topLayout.ivInputDelete.visibility = if (search.isEmpty()) View.GONE else View.VISIBLE
            if (search.isEmpty()) {
                binding.listSearchRv.visibility = View.GONE
                binding.listRv.visibility = View.VISIBLE
            } else {
                binding.listRv.visibility = View.GONE
                binding.listSearchRv.visibility = View.VISIBLE
                loadSearch(true)
            }
        }
        // Shown with replace(), not in a pager: the members load with the view.
        load(true)
    }

    /**
     * Nothing happens here: the first load starts in initView.
     */
    override fun lazyInit() {
    }

    /** INVITE and CREATE_SMALL_GROUP pick from the mutual follows; the rest from the members. */
    private fun fromFriends() = type == GroupMemberType.INVITE || type == GroupMemberType.CREATE_SMALL_GROUP

    private fun load(refresh: Boolean) {
        if (refresh) page = 1
        request("", page, { list, size ->
            // Moderators and builders start picked, so saving keeps them unless unpicked.
            if (type == GroupMemberType.SET_MOD || type == GroupMemberType.SET_BUILDER) {
                // This runs on every page, so moderators or builders on later pages are picked as
                // their page arrives, and onSelect is called again each time.
                list.filter { if (type == GroupMemberType.SET_MOD) it.is_admin == 1 else it.is_builder == 1 }
                    .forEach { selected[it.user_id] = it }
                onSelect(selected.values.toList())
            }
            // A refresh replaces the list; load-more appends to it.
            if (refresh) adapter.setList(list) else adapter.addData(list)
            page++
            finishLoad(adapter, size)
        }, { adapter.loadMoreModule.loadMoreFail() })
    }

    private fun loadSearch(refresh: Boolean) {
        if (refresh) searchPage = 1
        // The keyword is captured at call time so it can be compared when the reply arrives.
        val keyword = search
        binding.topLayout.progress.visibility = View.VISIBLE
        request(keyword, searchPage, { list, size ->
            binding.topLayout.progress.visibility = View.GONE
            // A reply for an older keyword is dropped. For example, typing ab then abc: if the ab
            // reply arrives after search became abc, it changes nothing, since abc has its own
            // request.
            if (keyword != search) return@request
            if (refresh) searchAdapter.setList(list) else searchAdapter.addData(list)
            searchPage++
            finishLoad(searchAdapter, size)
        }, {
            binding.topLayout.progress.visibility = View.GONE
            searchAdapter.loadMoreModule.loadMoreFail()
        })
    }

    /**
     * size is the page's count before the user is filtered out. With showSelf off, a full page of
     * 20 that held the user shows 19 but still allows loading more.
     */
    private fun finishLoad(adapter: MemberAdapter, size: Int) {
        if (size < pageSize) adapter.loadMoreModule.loadMoreEnd(true)
        else adapter.loadMoreModule.loadMoreComplete()
    }

    /** onSuccess gets the page (less the user when showSelf is off) and the page's full size. */
    private fun request(keyword: String, page: Int, onSuccess: (List<DaoMembers>, Int) -> Unit, onFail: () -> Unit) {
        // Read once per request, for the showSelf filter.
        val self = UserManager.getUserId()
        val onLoaded = { list: List<DaoMembers> ->
            onSuccess(if (showSelf) list else list.filter { it.user_id != self }, list.size)
        }
        if (fromFriends()) {
            // This endpoint takes the keyword before targetId, while daoMembers takes targetId
            // first. Its friends are mapped to DaoMembers so both endpoints feed the same
            // adapters.
            HttpDaoRequest.mutualFollowList(lifecycleScope, keyword, targetId, page, pageSize, { list ->
                onLoaded(list.map { toMember(it) })
            }, { _, _ -> onFail() })
        } else {
            HttpDaoRequest.daoMembers(lifecycleScope, targetId, keyword, page, pageSize, { list ->
                onLoaded(list)
            }, { _, _ -> onFail() })
        }
    }

    /**
     * Copies only these fields; role fields such as is_admin, is_founder and identity keep a fresh
     * DaoMembers' values. is_join is kept because INVITE disables members already in the group.
     */
    private fun toMember(friend: FriendInfo) = DaoMembers().apply {
        user_id = friend.user_id
        pic = friend.pic
        name = friend.name
        alias_name = friend.alias_name
        address = friend.address
        chain_id = friend.chain_id
        colors = friend.colors
        is_join = friend.is_join
    }

    /**
     * Members that cannot be picked: those already in the group (INVITE), the user, the founder
     * and, unless the user founded the group, the other managers (KICK_OUT).
     */
    private fun isDisabled(item: DaoMembers): Boolean = when (type) {
        GroupMemberType.INVITE -> item.is_join == 1
        // For example, an admin who is not the founder can pick plain members only. The founder
        // can also pick admins, but never themself or the founder.
        GroupMemberType.KICK_OUT -> item.user_id == UserManager.getUserId() || item.is_founder == 1 ||
                (!isFounder && item.is_admin == 1)
        // The founder can never be picked or unpicked here.
        GroupMemberType.SET_MOD, GroupMemberType.SET_BUILDER -> item.is_founder == 1
        else -> false
    }

    private fun onMemberClick(adapter: MemberAdapter, position: Int) {
        val item = adapter.getItem(position)
        if (type == GroupMemberType.DEFAULT) {
            // A DialogFragment parent means the mention sheet: the member goes out as an
            // AltUserEvent on the bus, keyed by the event's simple class name.
            if (parentFragment is DialogFragment) {
                LiveEventBus.get(AltUserEvent::class.simpleName.toString(), AltUserEvent::class.java)
                    .post(AltUserEvent(item))
            } else {
                UserRouter.openGroupMemberInfo(targetId, item.user_id)
            }
            return
        }
        // A tap never adds or removes a disabled member.
        if (isDisabled(item)) return
        if (selected.containsKey(item.user_id)) selected.remove(item.user_id) else selected[item.user_id] = item
        // this. is needed because the parameter shadows the field. Both lists are redrawn since
        // the member may be shown in either.
        this.adapter.notifyDataSetChanged()
        searchAdapter.notifyDataSetChanged()
        // onSelect gets a new list copy, in pick order.
        onSelect(selected.values.toList())
    }

    /**
     * An inner class, so it can read this fragment's type, selected and isDisabled.
     */
    inner class MemberAdapter : BaseQuickAdapter<DaoMembers, BaseViewHolder>(R.layout.item_contact_list), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: DaoMembers) {
            ImageLoader.loadAvatar(mActivity, item.pic, holder.getView(R.id.rivAvatar))
            // A non-empty alias wins over the name.
            holder.setText(R.id.tvName, if (TextUtils.isEmpty(item.alias_name)) item.name else item.alias_name)
            holder.setText(R.id.tvAddress, item.address)
            holder.getView<LabelView>(R.id.labelView).setData(item.identity)
            // The admin badge shows for admins and founders alike.
            holder.setGone(R.id.ivAdmin, item.is_admin != 1 && item.is_founder != 1)
            holder.setGone(R.id.ivEnabled, true)
            // In DEFAULT no check box is shown; otherwise disabled wins over picked.
            if (type == GroupMemberType.DEFAULT) {
                holder.setGone(R.id.ivCheck, true)
            } else {
                holder.setGone(R.id.ivCheck, false)
                holder.setImageResource(
                    R.id.ivCheck, when {
                        isDisabled(item) -> R.mipmap.icon_select_disable
                        selected.containsKey(item.user_id) -> R.mipmap.icon_select_yes
                        else -> R.mipmap.icon_select_no
                    }
                )
            }
        }
    }
}
