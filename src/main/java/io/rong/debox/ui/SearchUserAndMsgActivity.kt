/*
 * Runs a live search as the user types, showing matching conversations from SearchViewModel and
 * matching users fetched over HTTP in two sections. Each section shows at most five rows, plus a
 * "more" link that opens a full search screen for the same query. Typing and the keyboard search
 * action both store the text in content and call search(). An empty query hides both sections and
 * cancels the pending user request under the activity tag. Otherwise the view model search runs at
 * once and the user request goes through AppLauncher with an 1800 ms delay.
 */
package io.rong.debox.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dao.DaoMembers
import com.app.base.business.network.request.HttpDaoRequest
import com.blankj.utilcode.util.KeyboardUtils
import contact.GroupInfoManager
import router.UserRouter
import io.rong.debox.adapter.models.SearchModel
import io.rong.debox.viewmodel.SearchViewModel
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivitySearchUserAndMsgBinding
import io.rong.imlib.model.Conversation
import launcher.AppLauncher
import session.SessionHolder
import extension.onClick
import edittext.onTextChanged
import edittext.textString
import androidx.lifecycle.ViewModelProvider

@Route(path = "/im/SearchUserAndMsgActivity")
class SearchUserAndMsgActivity : BaseActivity<ActivitySearchUserAndMsgBinding>() {
    /**
     * Assigned in initHistoryRv, which initView calls; search() reaches it with ?. so a call made
     * before that does nothing here.
     */
    private var mSearchViewModel: SearchViewModel? = null

    private var mHistoryAdapter: HistoryListItemAdapter? = null
    internal var mSearchUserAdapter: SearchUserAdapter? = null

    /**
     * The current query, shared by search(), the user request and both "more" links.
     */
    private var content = ""

    override fun initView() {
        binding.headLayout.etInput.hint = mActivity.getString(R.string.search_history_user)

        binding.headLayout.tvCancel.onClick {
            KeyboardUtils.hideSoftInput(binding.headLayout.etInput)
            finish()
        }
        binding.headLayout.etInput.onTextChanged { text ->
            binding.headLayout.ivInputDelete.isVisible = text.isNotEmpty()
            content = text
            search()
        }
        binding.headLayout.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(binding.headLayout.etInput.textString())) {
                    KeyboardUtils.hideSoftInput(binding.headLayout.etInput)
                    content = binding.headLayout.etInput.textString()
                    search()
                }
            }
            // Returning false means the listener does not report the search action as consumed.
            false
        }

        binding.headLayout.ivInputDelete.onClick {
            // Clearing the text fires onTextChanged with empty text, which hides this icon and
            // takes search()'s empty-query branch.
            binding.headLayout.etInput.setText("")
        }

        // Keyboard display and focus run on the handler 300 ms later instead of directly in
        // initView.
        handler.postDelayed({
            KeyboardUtils.showSoftInput(binding.headLayout.etInput)
            binding.headLayout.etInput.isFocusable = true
            binding.headLayout.etInput.isFocusableInTouchMode = true
            binding.headLayout.etInput.requestFocus()
        }, 300)

        initHistoryRv()
        initUserRv()
    }

    override fun getViewBind(inflater: LayoutInflater) =
        ActivitySearchUserAndMsgBinding.inflate(inflater)

    private fun initHistoryRv() {
        binding.tvMoreHistory.onClick {
            KeyboardUtils.showSoftInput(binding.headLayout.etInput)
            UserRouter.toMessageSearch(content)
        }

        //消息 列表
        mSearchViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[SearchViewModel::class.java]
        // The filter below removes items from the emitted list itself through its iterator, so the
        // later size checks count only the kept results.
        mSearchViewModel?.conversationSearch?.observe(this) { searchModels ->
            //判断群是否存在，不存在的需要过滤掉
            val sIterator = searchModels.iterator()
            while (sIterator.hasNext()){
                val sm = sIterator.next()
                // Only group conversations are checked; other conversation types always stay. A
                // group is dropped when GroupInfoManager does not hold its targetId.
                if(sm.model?.conversationResult?.conversation?.conversationType == Conversation.ConversationType.GROUP
                    && !GroupInfoManager.get().hasGroup(sm.model?.conversationResult?.conversation?.targetId.toString())){
                    sIterator.remove()
                }
            }
            // Checked after filtering, so a result list made only of unknown groups hides the
            // whole section.
            binding.chatHistoryLayout.visibility =
                if (searchModels.isEmpty()) View.GONE else View.VISIBLE
            val searchModelList = mutableListOf<SearchModel>()
            searchModels.run {
                // With 8 results the first 5 are shown and the link text is built from "8"; with 5
                // or fewer all are shown and the link is hidden.
                if (searchModels.size > 5) {
                    binding.tvMoreHistory.text = mActivity.getString(
                        R.string.more_label,
                        searchModels.size.toString()
                    )
                    searchModelList.addAll(subList(0, 5))
                    binding.tvMoreHistory.visibility = View.VISIBLE
                } else {
                    binding.tvMoreHistory.text = mActivity.getString(R.string.more)
                    searchModelList.addAll(searchModels)
                    binding.tvMoreHistory.visibility = View.GONE
                }
            }
            mHistoryAdapter?.setList(searchModelList)
        }
        mHistoryAdapter = HistoryListItemAdapter()
        binding.listRv.layoutManager = LinearLayoutManager(mActivity)
        binding.listRv.adapter = mHistoryAdapter
        //添加点击事件
        mHistoryAdapter?.setOnItemClickListener { _, _, position ->
            KeyboardUtils.hideSoftInput(binding.headLayout.etInput)
            // Click handling is passed to the adapter's own onItemClick with the tapped position.
            mHistoryAdapter?.let { adapter -> adapter.onItemClick(adapter, position) }
        }
    }

    private fun initUserRv() {
        binding.tvMoreUser.onClick {
            KeyboardUtils.showSoftInput(binding.headLayout.etInput)
            //用户搜索界面
            UserRouter.toUserSearch(content)
        }
        mSearchUserAdapter = SearchUserAdapter()
        binding.listUserRv.layoutManager = LinearLayoutManager(mActivity)
        binding.listUserRv.adapter = mSearchUserAdapter
        mSearchUserAdapter?.setOnItemClickListener { _, _, position ->
            KeyboardUtils.hideSoftInput(binding.headLayout.etInput)
            // The position indexes the adapter data, which holds at most five members after a
            // search.
            val daoMembers: DaoMembers? = mSearchUserAdapter?.data?.get(position)
            daoMembers?.run {
                daoMembers.user_id?.let { UserRouter.openUser(it) }
            }
        }
    }

    private fun searchUser() {
        // 防抖：输入停止 1800ms 后再请求
        AppLauncher.of(tag).launch(mActivity, 1800) {
            binding.headLayout.progress.visibility = View.VISIBLE
            // If the previous search left rows, the section stays visible while the new request is
            // pending.
            if (mSearchUserAdapter?.data?.isNotEmpty() == true) {
                binding.userLayout.visibility = View.VISIBLE
            }
            SessionHolder.get().currentWallet?.run {
                // Page 1 with size 6, one more than the rows shown: if 6 users come back, 5 are
                // listed and tvMoreUser appears, so a sixth result only signals that more exist.
                HttpDaoRequest.searchUser(
                    mActivity.lifecycleScope,
                    content,
                    chain,
                    1,
                    6,
                    onSuccess = { users ->
                        binding.userLayout.visibility = View.VISIBLE
                        val daoMembersList = mutableListOf<DaoMembers>()
                        users?.run {
                            if (size > 5) {
                                daoMembersList.addAll(subList(0, 5))
                                binding.tvMoreUser.visibility = View.VISIBLE
                            } else {
                                // After setList, showUserEmpty shows the page_empty text only if
                                // this list ended up empty.
                                daoMembersList.addAll(this)
                                binding.tvMoreUser.visibility = View.GONE
                            }
                        }
                        mSearchUserAdapter?.setList(daoMembersList)
                        showUserEmpty(mActivity.getString(R.string.page_empty))
                    }, onFail = { code, msg ->
                        showUserEmpty(msg)
                    }, onFinish = {
                        binding.headLayout.progress.visibility = View.INVISIBLE
                    })
            }

        }
    }

    private fun search() {
        // An empty query hides results, resets the progress indicator and drops the delayed user
        // request, so no stale request fills the list.
        if (TextUtils.isEmpty(content)) {
            binding.scView.visibility = View.GONE
            binding.userLayout.visibility = View.GONE
            binding.headLayout.progress.visibility = View.INVISIBLE
            AppLauncher.of(tag).cancel()
            return
        }
        binding.scView.visibility = View.VISIBLE
        // The conversation search starts at once, while the user search waits for the launcher
        // delay.
        mSearchViewModel?.searchAll(content)
        searchUser()
    }


    /**
     * The choice rests only on the adapter data, not on the message. After a failed request with
     * rows from an earlier search, the old rows stay shown and the message is not used.
     */
    internal fun showUserEmpty(empty: String) {
        if (mSearchUserAdapter?.data?.isEmpty() == true) {
            binding.listUserRv.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
            binding.tvEmpty.text = empty
        } else {
            binding.listUserRv.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
        }
    }
}
