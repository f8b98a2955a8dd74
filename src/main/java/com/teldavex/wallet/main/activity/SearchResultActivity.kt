/*
 * Shows results for a routed keyword and category, and lets the user search again from the same
 * screen. The injector fills search and type. initView prefills the input box and then builds the
 * pager through setupViewPager. A later search does not rebuild the pages. Instead, search()
 * records the keyword in SearchRepositoryHolder and posts a SearchKeywordEvent on LiveEventBus for
 * subscribers on that channel.
 */
package com.teldavex.wallet.main.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.enums.SearchEnum
import com.app.common.utils.KeyboardUtils
import com.app.common.utils.ToastUtil
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.main.R
import com.teldavex.wallet.main.databinding.ActivitySearchResultBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import event.SearchKeywordEvent
import provider.DaoFragmentFactory
import provider.DappFragmentFactory
import repository.SearchRepositoryHolder
import ui.ViewUtils
import edittext.EditTextHelper
@Route(path = "/main/SearchResultActivity")
class SearchResultActivity : BaseActivity<ActivitySearchResultBinding>() {

    /**
     * This field is empty unless the "search" extra was given, and the input box overwrites it
     * before every search from this screen.
     */
    @JvmField
    @Autowired
    var search: String = ""
    @JvmField
    @Autowired
    var type: Int = SearchEnum.DAO.code

    private val fragments: MutableList<Fragment> = ArrayList<Fragment>()


    override fun initView() {
        // The DAO hint is used whatever the type is.
        binding.searchLayout.etInput.hint = getString(R.string.dao_search_hint)

        binding.searchLayout.etInput.setOnEditorActionListener( { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search =
                    EditTextHelper.getText(binding.searchLayout.etInput)
                search()
            }
            false
        })


        EditTextHelper.onTextChanged(binding.searchLayout.etInput, { s: String ->
            if (!TextUtils.isEmpty(s)) {
                binding.searchLayout.tvCancel.text = getString(R.string.search)
            }else{
                binding.searchLayout.tvCancel.text =
                    getString(R.string.str_cancel)
            }
        })

        ViewUtils.onClick(binding.searchLayout.tvCancel) {
            search =
                EditTextHelper.getText(binding.searchLayout.etInput)
            if (TextUtils.isEmpty(search)) {
                finish()
            } else {
                search()
            }
        }

        // Only a non-empty keyword is put into the box, but setupViewPager runs either way, even
        // with an empty keyword.
        if (!TextUtils.isEmpty(search)) {
            binding.searchLayout.etInput.setText(search)
            binding.searchLayout.etInput.setSelection(search.length)
        }

        setupViewPager()
    }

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

    /**
     * Each call adds exactly one fragment: a DAPP type gets the DAPP fragment, and every other
     * type gets a DAO fragment.
     */
    private fun setupViewPager() {
        if (type == SearchEnum.DAO.code) {
            fragments.add(DaoFragmentFactory.createFragment(search))
        } else if(type == SearchEnum.DAPP.code) {
            fragments.add(DappFragmentFactory.createFragment(search))
        }else{
            fragments.add(DaoFragmentFactory.createFragment(search))
        }

        binding.viewPager.setAdapter(TabViewPagerAdapter(supportFragmentManager, fragments, null))
        // The offscreen limit equals the page count (1 here), so no page is dropped while off
        // screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size)
        binding.viewPager.setCurrentItem(0)
    }

    private fun search() {
        if (TextUtils.isEmpty(search)) {
            ToastUtil.showMessage(getString(R.string.search_empty))
            return
        }
        KeyboardUtils.hideSoftInput(binding.searchLayout.etInput)
        SearchRepositoryHolder.getInstance().addHistory(searchEnum, search)

        // The channel key is the simple name "SearchKeywordEvent", so subscribers must use the
        // same string and class to receive it.
        LiveEventBus.get(SearchKeywordEvent::class.simpleName.toString(), SearchKeywordEvent::class.java)
            .post(SearchKeywordEvent(search))
    }


    override fun getViewBind(inflater: LayoutInflater): ActivitySearchResultBinding {
        return ActivitySearchResultBinding.inflate(inflater)
    }
}
