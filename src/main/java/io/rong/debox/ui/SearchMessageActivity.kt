/*
 * Search screen for conversations and messages: a search header replaces the pull list's header,
 * and each text change either clears the results or calls SearchViewModel.searchAll. Results come
 * back through the conversationSearch LiveData, are filtered, and are then handed to
 * HistoryListItemAdapter, which handles taps through its own onItemClick. The text listener, the
 * observer and the adapter are all set up before the routed content is written into the field at
 * the end. As a result, a prefilled query travels the same path as typed text.
 */
package io.rong.debox.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import contact.GroupInfoManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.databinding.BasePullListBinding
import com.app.business.base.module.databinding.HeadSearchTopBinding
import com.blankj.utilcode.util.KeyboardUtils
import io.rong.debox.viewmodel.SearchViewModel
import io.rong.imlib.model.Conversation
import kotlin.jvm.JvmField
import extension.onClick
import edittext.onTextChanged
@Route(path = "/im/SearchMessageActivity")
class SearchMessageActivity : BaseActivity<BasePullListBinding>() {

    private var mAdapter: HistoryListItemAdapter? = null

    private var mSearchViewModel: SearchViewModel? = null

    @JvmField
    @Autowired
    var content: String = ""

    override fun getViewBind(inflater: LayoutInflater): BasePullListBinding {
        return BasePullListBinding.inflate(inflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Inflated against listRv for its layout params but not attached to it; it is attached to
        // layoutHeader further down instead.
        val layoutInputText = HeadSearchTopBinding.inflate(LayoutInflater.from(mActivity), binding.listRv, false)
        layoutInputText.etInput.hint = getString(io.rong.imkit.debox.R.string.im_all_search_content)
        layoutInputText.tvCancel.onClick {
            KeyboardUtils.hideSoftInput(layoutInputText.etInput)
            finish()
        }

        // Empty text clears the shown results rather than searching, so tapping the delete icon
        // resets the field and the list together.
        layoutInputText.etInput.onTextChanged { editableStr ->
            layoutInputText.ivInputDelete.setVisibility(if (editableStr.isEmpty()) View.GONE else View.VISIBLE)
            if (TextUtils.isEmpty(editableStr)) {
                mAdapter?.data?.clear()
                mAdapter?.notifyDataSetChanged()
            } else
                mSearchViewModel?.searchAll(editableStr);
        }
        layoutInputText.ivInputDelete.onClick { layoutInputText.etInput.setText(""); }

        /**************增加布局**************/
        binding.layoutHeader.removeAllViews();
        binding.layoutHeader.addView(layoutInputText.root);

        // The ViewModel is scoped to this activity, so it survives configuration changes and its
        // LiveData keeps delivering to the new observer.
        mSearchViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
                SearchViewModel::class.java)
        mSearchViewModel?.conversationSearch?.observe(this) {
            // Entries are removed through the iterator, because removing them from the list inside
            // a for loop would throw ConcurrentModificationException. The filtering mutates the
            // posted list itself before it reaches the adapter.
            val iterator = it.iterator();
            while (iterator.hasNext()) {
                val item = iterator.next();
                // Group results are kept only when GroupInfoManager knows the group; other
                // conversation types always pass.
                if (item.model?.conversationResult?.conversation?.conversationType == Conversation.ConversationType.GROUP) {
                    if (!GroupInfoManager.get()
                            .hasGroup(item.model?.conversationResult?.conversation?.targetId.toString())
                    ) iterator.remove();
                }
            }
            mAdapter?.setList(it);
        }

        // Refresh and load-more are both off because each search result replaces the whole list
        // through setList, with no paging.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.listRv.layoutManager = LinearLayoutManager(mActivity)
        mAdapter = HistoryListItemAdapter()
        binding.listRv.adapter = mAdapter
        // The keyboard is hidden first, and the click is then delegated to the adapter's own
        // onItemClick with the tapped position.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            KeyboardUtils.hideSoftInput(layoutInputText.etInput)
            if (mAdapter != null) mAdapter?.onItemClick(mAdapter!!, position);
        }

        layoutInputText.etInput.setText(content)
        // Places the cursor after the prefilled text; this is skipped when nothing was routed in.
        if (!TextUtils.isEmpty(content)) layoutInputText.etInput.setSelection(content.length)

    }

}
