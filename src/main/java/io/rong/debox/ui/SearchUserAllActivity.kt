/*
 * Shows a searchable list of members matching a typed query, built on a pull-to-load list base
 * class. initView builds a header with an input, a cancel button and a delete icon, seeds the
 * input from the routed content, and sends edits and the IME search key to search(). search()
 * resets page to 1 and calls onRefreshNet. onCallback requests one page of users for the current
 * wallet's chain and hands the results to onHttpSuccess or onHttpFail. The content field is
 * shared: typing writes it, and onCallback reads it as the query.
 */
package io.rong.debox.ui

import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListPullLoadActivity
import com.app.base.business.databinding.BasePullListBinding
import com.app.base.business.network.entity.dao.DaoMembers
import com.app.base.business.network.request.HttpDaoRequest
import com.app.base.business.widget.AvatarGroupView
import com.app.business.base.module.databinding.HeadSearchTopBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.rong.imkit.debox.R
import launcher.AppLauncher
import kotlin.jvm.JvmField
import session.SessionHolder
import router.UserRouter
import ui.ViewUtils
import text.ColorTextHelper
import edittext.EditTextHelper
@Route(path = "/im/SearchUserAllActivity")
class SearchUserAllActivity : BaseListPullLoadActivity<DaoMembers>() {
    /**
     * Filled by the router when the screen opens and empty otherwise; each edit in the header
     * input later overwrites it.
     */
    @Autowired
    @JvmField
    var content: String = ""

    private var headBinding: HeadSearchTopBinding? = null

    override fun initView() {
        super.initView()
        finishRefresh()
        // Inflated with listRv as the parent but not attached, so it gets matching layout params;
        // it is added to layoutHeader further down.
        headBinding =
            HeadSearchTopBinding.inflate(
                LayoutInflater.from(mActivity),
                binding.listRv,
                false
            )
        headBinding?.etInput?.hint = getString(R.string.search_users)
        headBinding?.tvCancel?.let {
            ViewUtils.onClick(it) {
                headBinding?.etInput?.let {
                    KeyboardUtils.hideSoftInput(it)
                }
                finish()
            }
        }
        // The text listener is attached only after this line, so this seeding does not itself call
        // search().
        headBinding?.etInput?.setText(content)
        if (!TextUtils.isEmpty(content)) {
            // Puts the cursor after the seeded text; for "abc" the selection is 3.
            headBinding?.etInput?.setSelection(content.length)
            headBinding?.progress?.visibility = View.VISIBLE
        }
        headBinding?.etInput?.let {
            EditTextHelper.onTextChanged(it) { text: String ->
                headBinding?.ivInputDelete?.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                content = text
                search()
            }
        }
        headBinding?.etInput?.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { //  回车键
                val text = headBinding?.etInput?.let { EditTextHelper.getText(it) }
                // The search key does nothing for empty text; false is returned either way, so the
                // editor action is not reported as handled.
                if (!TextUtils.isEmpty(text)) {
                    KeyboardUtils.hideSoftInput(headBinding!!.etInput)
                    content = headBinding?.etInput?.let { EditTextHelper.getText(it) }.toString()
                    search()
                }
            }
            false
        }
        headBinding?.ivInputDelete?.let {
            ViewUtils.onClick(it) {
                // Clearing the input fires the listener above, which empties content and runs
                // search() with an empty query.
                headBinding?.etInput?.setText("")
            }
        }

        // Any views already in layoutHeader are removed so only the search header is shown.
        binding.layoutHeader.removeAllViews()
        binding.layoutHeader.addView(headBinding?.root)

    }

    // Debounced search: an empty query cancels the pending one
    private fun search() {
        if (TextUtils.isEmpty(content)) {
            headBinding?.progress?.visibility = View.INVISIBLE
            AppLauncher.of(tag).cancel()
            return
        }
        AppLauncher.of(tag)
            .launch(mActivity, 1800L) {
                headBinding?.progress?.visibility = View.VISIBLE
                // A new query always restarts from the first page.
                page = 1
                onRefreshNet()
            }
    }

    override fun getTitleLabel(): String? {
        return null
    }

    override fun onCallback(page: Int, pageSize: Int) {
        // With no current wallet, no request is made.
        val walletEntity = SessionHolder.get().currentWallet ?: return
        HttpDaoRequest.searchUser(
            mActivity.lifecycleScope,
            content,
            walletEntity.chain,
            page,
            pageSize,
            { data: List<DaoMembers> ->
                onHttpSuccess(data)
            },
            { _, message: String ->
                onHttpFail(message)
            },
            {
                // This last callback hides the progress indicator shown when the search started.
                headBinding?.progress?.visibility = View.INVISIBLE
            }
        )
    }

    override fun getItemLayout(): Int {
        return R.layout.item_search_conversation
    }

    override fun bindItemLayout(
        holder: BaseViewHolder,
        position: Int,
        item: DaoMembers
    ) {
        holder.getView<AvatarGroupView>(R.id.avatarView).setData(item.pic)
        holder.setText(
            R.id.tvName,
            if (TextUtils.isEmpty(item.alias_name)) item.name else item.alias_name
        )
        // Colors the name view from item.colors, passing R.color.color_000000 along with them.
        ColorTextHelper.applyColors(
            holder.getView<TextView>(R.id.tvName),
            mActivity,
            item.colors,
            R.color.color_000000
        )
        holder.setText(R.id.tvContent, item.address)
    }

    override fun onAdapterItemClick(position: Int, item: DaoMembers) {
        super.onAdapterItemClick(position, item)
        // Closes the keyboard before opening the selected user's page by user_id.
        headBinding?.etInput?.let { KeyboardUtils.hideSoftInput(it) }
        UserRouter.openUser(item.user_id)
    }
}
