/*
 * Lets the user enter a keyword for the category picked by the routed type extra, and shows that
 * category's stored history as tappable chips. The keyboard search action, the cancel/search
 * button and a history chip all set keyword and then call search(). search() rejects empty input,
 * passes the keyword to AppManager, hides the keyboard, records it in SearchRepositoryHolder and
 * redraws the chips. searchEnum maps type on every read, so reading, adding and clearing history
 * all use the same category. History is redrawn in initView, in onResume and after each search or
 * clear.
 */
package com.teldavex.wallet.main.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.databinding.ActivitySearchBinding
import com.app.business.base.module.databinding.LayoutTextBinding
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.enums.SearchEnum
import com.app.common.utils.KeyboardUtils
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.main.R
import navigation.AppManager
import repository.SearchRepositoryHolder
import ui.ViewUtils
import edittext.EditTextHelper
@Route(path = "/main/SearchActivity")
class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    @JvmField
    @Autowired
    var type: Int = SearchEnum.DAO.code

    /**
     * Holds the text about to be searched; when it is empty, search() only shows a toast.
     */
    private var keyword = ""

    override fun initView() {
        refreshHistory()
        // For any other type the hint stays as the layout sets it.
        if (type == SearchEnum.DAO.code)
            binding.topLayout.etInput.hint = getString(R.string.dao_search_hint)
        else if (type == SearchEnum.DAPP.code)
            binding.topLayout.etInput.hint = getString(R.string.dapp_search_hint)

        // The listener returns false even after searching, so the editor action is reported as not
        // handled.
        binding.topLayout.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword =
                    EditTextHelper.getText(binding.topLayout.etInput)
                search()
            }
            false
        }

        // tvCancel doubles as the search button, and its label follows whether the box holds text.
        EditTextHelper.onTextChanged(binding.topLayout.etInput) {
            if (!TextUtils.isEmpty(it)) {
                binding.topLayout.tvCancel.text = getString(R.string.search)
            }else{
                binding.topLayout.tvCancel.text = getString(R.string.str_cancel)
            }
        }


        ViewUtils.onClick(binding.topLayout.tvCancel) {
            keyword = EditTextHelper.getText(binding.topLayout.etInput)
            // With an empty box the button closes the screen; otherwise it searches for the typed
            // text.
            if(TextUtils.isEmpty(keyword)){
                finish()
            }else{
                search()
            }
        }

        // A chip searches its own content without copying it into the input box.
        binding.flowLayout.setOnSelectClickListener { position, content ->
            keyword = content
            search()
        }

        ViewUtils.onClick(binding.ivDelete) {
            AlertBtmDialog.showWithConfirmText(
                mActivity,
                getString(R.string.dialog_delete1),
                getString(R.string.delete),
                {
                    // Only the history of the current category is cleared.
                    SearchRepositoryHolder.getInstance().clearHistory(searchEnum)
                    refreshHistory()
                }
            )
        }
        binding.topLayout.etInput.isFocusable = true
        binding.topLayout.etInput.isFocusableInTouchMode = true
        binding.topLayout.etInput.requestFocus()
        // The keyboard opens 50 ms after focus is requested, not in the same pass.
        handler.postDelayed(Runnable {
            KeyboardUtils.openKeyboard(mActivity)
        }, 50)

    }

    override fun onResume() {
        super.onResume()
        refreshHistory()
    }

    /**
     * Example: a type equal to SearchEnum.DAPP.code gives DAPP, and any code other than the DAO or
     * DAPP code gives OTHER.
     */
    private val searchEnum: SearchEnum
        get() {
            return when (type) {
                SearchEnum.DAO.code -> {
                    SearchEnum.DAO
                }

                SearchEnum.DAPP.code -> {
                    SearchEnum.DAPP
                }

                else -> {
                    SearchEnum.OTHER
                }
            }
        }

    private fun refreshHistory() {
        val historyList: MutableList<TextView?> = ArrayList<TextView?>()
        val searchRecords = SearchRepositoryHolder.getInstance()
            .getHistory(searchEnum)
        for (searchRecord in searchRecords) {
            // Each view is inflated with attachToRoot false, so it joins the layout only through
            // flowLayout.setList.
            val flowTextBinding = LayoutTextBinding.inflate(LayoutInflater.from(mActivity), binding.root, false)
            flowTextBinding.tvContent.text = searchRecord.content
            historyList.add(flowTextBinding.tvContent)
        }
        binding.flowLayout.setList(historyList)
        // Zero records hide the whole history section, including the delete icon.
        binding.historyLayout.visibility = if (historyList.size > 0) View.VISIBLE else View.GONE
    }

    private fun search() {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showMessage(getString(R.string.search_empty))
            return
        }

        // The keyword goes to AppManager before it is stored in local history.
        AppManager.saveSearchKeyword(searchEnum, keyword)

        KeyboardUtils.hideSoftInput(binding.topLayout.etInput)
        // The history is written after the keyboard is hidden, and it is redrawn right after so
        // the new chip shows at once.
        SearchRepositoryHolder.getInstance().addHistory(searchEnum, keyword)
        refreshHistory()
    }

    override fun getViewBind(inflater: LayoutInflater): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(inflater)
    }
}
