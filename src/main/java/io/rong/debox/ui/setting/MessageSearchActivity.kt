/*
 * Searches one conversation's messages for text typed into a search header and lists the matches.
 * The five string properties are filled from the intent by the ARouter injector. initView parses
 * the session type, wires the header's cancel and text-change events, and feeds SearchViewModel's
 * messageSearch results into ListItemAdapter. When content comes with the intent, it is put into
 * the input and searched at once; otherwise the keyboard opens after a delay. Tapping a
 * chat-record row opens that chat at the message's send time and closes the search.
 */
package io.rong.debox.ui.setting

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.databinding.BasePullListBinding
import com.app.business.base.module.databinding.HeadSearchTopBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.rong.debox.IMExtraUserUtils
import io.rong.debox.adapter.models.SearchModel
import io.rong.debox.adapter.models.SearchType
import io.rong.debox.viewmodel.SearchViewModel
import io.rong.imkit.debox.R
import io.rong.imkit.utils.CharacterParser
import io.rong.imkit.utils.RongDateUtils
import io.rong.imlib.model.Conversation

import java.util.Locale

import kotlin.jvm.JvmField

import router.UserRouter

import extension.onClick
import image.ImageLoader

import edittext.EditTextHelper
@Route(path = "/im/MessageSearchActivity")
class MessageSearchActivity : BaseActivity<BasePullListBinding>() {
    @JvmField
    @Autowired(name = "mTargetId")
    var mTargetId = ""

    @JvmField
    @Autowired(name = "mSessionTypeStr")
    var mSessionTypeStr = ""

    @JvmField
    @Autowired(name = "name")
    var name = ""

    @JvmField
    @Autowired(name = "avatar")
    var avatar = ""

    /**
     * Optional initial query; non-empty content skips the delayed keyboard and triggers an
     * immediate search.
     */
    @JvmField
    @Autowired(name = "content")
    var content = ""

    //会话类型
    private var mConversationType: Conversation.ConversationType? = null
    private var mSearchViewModel: SearchViewModel? = null
    private lateinit var mAdapter: ListItemAdapter

    override fun initView() {
        // valueOf needs the exact constant name, so the extra is upper-cased with Locale.US, which
        // keeps casing independent of the device locale; for example, group becomes GROUP. A name
        // that matches no constant throws IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(
            mSessionTypeStr.uppercase(Locale.US)
        )
        // Inflated with the list as its parent but not attached; it is added to layoutHeader
        // further down.
        val headSearchTopBinding = HeadSearchTopBinding.inflate(
            LayoutInflater.from(mActivity), binding.listRv, false
        )
        headSearchTopBinding.etInput.hint = getString(R.string.im_search_content)
        headSearchTopBinding.tvCancel.onClick {
            KeyboardUtils.hideSoftInput(
                headSearchTopBinding.etInput
            )
            finish()
        }
        // This listener is registered before mSearchViewModel is assigned, so the null check skips
        // edits made before then.
        EditTextHelper.onTextChanged(headSearchTopBinding.etInput) { editable ->
            if (mSearchViewModel != null) mSearchViewModel!!.searchMessage(
                mTargetId,
                mConversationType,
                name, avatar, editable
            )
        }
        if (TextUtils.isEmpty(content)) {
            // Only for an empty query: after 300 ms the keyboard is shown and the input is made
            // focusable and given focus.
            handler.postDelayed({
                KeyboardUtils.showSoftInput(
                    headSearchTopBinding.etInput
                )
                headSearchTopBinding.etInput.isFocusable = true
                headSearchTopBinding.etInput.isFocusableInTouchMode = true
                headSearchTopBinding.etInput.requestFocus()
            }, 300)
        }
        // Clears whatever layoutHeader held, so only the search header is shown.
        binding.layoutHeader.removeAllViews()
        binding.layoutHeader.addView(headSearchTopBinding.root)
        // ViewModelProviders.of(this) keeps the same SearchViewModel for this activity across
        // configuration changes.
        mSearchViewModel = ViewModelProviders.of(this).get(
            SearchViewModel::class.java
        )
        // Each result list replaces the adapter's data as a whole. The observer reads mAdapter,
        // which is assigned below, and LiveData delivers only once this activity is at least
        // started.
        mSearchViewModel?.messageSearch
            ?.observe(
                this,
                Observer { data -> mAdapter.setList(data) })
        // Pull-to-refresh and load-more are both off, so rows come only from searchMessage.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.listRv.setLayoutManager(LinearLayoutManager(mActivity))
        mAdapter = ListItemAdapter()
        binding.listRv.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener { _, _, position ->
            KeyboardUtils.hideSoftInput(
                headSearchTopBinding.etInput
            )
            // Only CHATRECORDS rows react to a tap; the other types fall into empty branches.
            val searchType = mAdapter.data[position].type
            when (searchType) {
                SearchType.CHATRECORDS -> {
                    val searchModel = mAdapter.data[position].model
                    val messageModel = searchModel?.message
                    if (messageModel != null) {
                        // searchModel is non-null here because messageModel was read from it; the
                        // chat opens at the message's sentTime.
                        UserRouter.openChat(
                            messageModel.targetId,
                            searchModel!!.name,
                            messageModel.conversationType,
                            messageModel.sentTime
                        )
                        finish()
                    }
                }
                SearchType.CONVERSATION -> {}
                SearchType.GROUP -> {}
                SearchType.MORE -> {}
                else -> {}
            }
        }
        // Runs after the adapter and observer are set up, so this first search has a place for its
        // results. The cursor moves to the end; for example, content hello gives selection 5.
        if (!TextUtils.isEmpty(content)) {
            headSearchTopBinding.etInput.setText(content)
            headSearchTopBinding.etInput.setSelection(content.length)
            mSearchViewModel?.searchMessage(
                mTargetId,
                mConversationType,
                name, avatar, content
            )
        }
    }

    override fun getViewBind(inflater: LayoutInflater): BasePullListBinding {
        return BasePullListBinding.inflate(inflater)
    }

    /**
     * Maps each of four SearchType codes to its row layout; convert fills in only chat-record
     * rows.
     */
    inner class ListItemAdapter : BaseMultiItemQuickAdapter<SearchModel, BaseViewHolder>() {
        init {
            addItemType(
                SearchType.CONVERSATION.code,
                R.layout.item_search_conversation
            )
            addItemType(
                SearchType.GROUP.code,
                R.layout.item_search_group
            )
            addItemType(
                SearchType.MORE.code,
                R.layout.item_search_more
            )
            addItemType(
                SearchType.CHATRECORDS.code,
                R.layout.item_search_records_list
            )
        }

        public override fun convert(holder: BaseViewHolder, item: SearchModel) {
            // Reads the view type from the item at the holder's position, which is one of the
            // codes registered in init.
            val viewType = getDefItemViewType(holder.layoutPosition)
            if (viewType == SearchType.CONVERSATION.code) {
            } else if (viewType == SearchType.GROUP.code) {
            } else if (viewType == SearchType.MORE.code) {
            } else if (viewType == SearchType.CHATRECORDS.code) {
                val error1Model = item.model
                // The avatar and display name come from the extra data attached to the message,
                // not from the activity's name and avatar extras.
                val recordsBean = IMExtraUserUtils.getRongExtra(
                    error1Model?.message
                )
                ImageLoader.loadImage(
                    mActivity,
                    recordsBean.pic,
                    holder.getView<ImageView>(R.id.rivAvatar)
                )
                holder.setText(R.id.tvChatName, recordsBean.name)
                // The date is the message's sentTime in conversation-list format; a row without a
                // message gets null text.
                holder.setText(
                    R.id.tvRecordsDate, error1Model?.message?.let {
                        RongDateUtils.getConversationFormatDate(it.sentTime, mActivity)
                    }
                )
                // CharacterParser builds coloured text from the search term and the message
                // content.
                holder.setText(
                    R.id.tvContent, CharacterParser.getColoredChattingRecord(
                        error1Model?.search, error1Model?.message?.content, mActivity
                    )
                )
            }
        }
    }
}
