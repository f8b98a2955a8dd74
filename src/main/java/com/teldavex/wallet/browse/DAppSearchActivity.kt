/*
 * Searches DApps from the browse tab. A result fragment is created once, and later keywords reach
 * it as SearchKeywordEvent posts on LiveEventBus. These are sent after a debounce while typing and
 * again on an explicit search, which also saves the keyword to the DApp search history. The cancel
 * button doubles as the search button while the field has text.
 */
package com.teldavex.wallet.browse

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.enums.SearchEnum
import com.app.common.utils.KeyboardUtils
import com.app.common.utils.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teldavex.wallet.browse.databinding.ActivityDappSearchBinding
import edittext.EditTextHelper
import event.SearchKeywordEvent
import provider.DappFragmentFactory
import repository.SearchRepositoryHolder
import ui.ViewUtils

/**
 * The DApp search of the browse tab: the keyword filters the chain's DApps in the result page
 * below as it is typed; the search key keeps it in the DApp search history.
 */
@Route(path = "/browse/DAppSearchActivity")
class DAppSearchActivity : BaseActivity<ActivityDappSearchBinding>() {

    /**
     * Latest keyword sent, whether from the debounce or from search.
     */
    private var keyword = ""

    override fun initView() {
        binding.topLayout.progress.visibility = View.GONE
        binding.topLayout.etInput.hint = getString(R.string.dapp_search_hint)

        // Built with the empty starting keyword; later keywords arrive as events.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, DappFragmentFactory.createFragment(keyword))
            .commit()

        EditTextHelper.onTextChanged(binding.topLayout.etInput) {
            // The same button reads Search while text is present and Cancel when empty.
            binding.topLayout.tvCancel.text = getString(if (TextUtils.isEmpty(it)) R.string.str_cancel else R.string.search)
            binding.topLayout.ivInputDelete.visibility = if (TextUtils.isEmpty(it)) View.GONE else View.VISIBLE
        }
        EditTextHelper.setOnDebounceListener(binding.topLayout.etInput) {
            keyword = it
            // The channel is keyed by the event class's simple name; listeners must use the same
            // key to receive it.
            LiveEventBus.get(SearchKeywordEvent::class.simpleName.toString(), SearchKeywordEvent::class.java)
                .post(SearchKeywordEvent(keyword))
        }
        binding.topLayout.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Returning false leaves the editor's default action handling in place.
            false
        }
        ViewUtils.onClick(binding.topLayout.ivInputDelete) {
            binding.topLayout.etInput.setText("")
        }
        ViewUtils.onClick(binding.topLayout.tvCancel) {
            // An empty field closes the screen; text runs search.
            if (TextUtils.isEmpty(EditTextHelper.getText(binding.topLayout.etInput))) finish() else search()
        }

        binding.topLayout.etInput.requestFocus()
        // Focus is requested first, and the keyboard opens 50 ms later through the handler.
        handler.postDelayed({ KeyboardUtils.openKeyboard(mActivity) }, 50)
    }

    /** Empty keywords are rejected with a toast and nothing is saved. */
    private fun search() {
        keyword = EditTextHelper.getText(binding.topLayout.etInput)
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showMessage(getString(R.string.search_empty))
            return
        }
        KeyboardUtils.hideSoftInput(binding.topLayout.etInput)
        // Only searches from the key or the button reach the history; debounced typing does not.
        SearchRepositoryHolder.getInstance().addHistory(SearchEnum.DAPP, keyword)
        LiveEventBus.get(SearchKeywordEvent::class.simpleName.toString(), SearchKeywordEvent::class.java)
            .post(SearchKeywordEvent(keyword))
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityDappSearchBinding {
        return ActivityDappSearchBinding.inflate(inflater)
    }
}
