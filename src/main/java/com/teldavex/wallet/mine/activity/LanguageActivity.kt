/*
 * Lists the app's languages, marks the one matching the applied locale, and switches language when
 * a row is tapped. selectedPosition and the isChecked flags on the shared languages list together
 * track the single checked row across initData, binding and clicks.
 */
package com.teldavex.wallet.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListNotPullActivity
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.mine.R
import com.jeremyliao.liveeventbus.LiveEventBus
import event.LanguageEvent
import language.LanguageData
import language.LanguageItem
import language.LanguageProvider

@Route(path = "/mine/LanguageActivity")
class LanguageActivity: BaseListNotPullActivity<LanguageItem>() {

    /**
     * Index of the checked row; it stays 0 when no language matches.
     */
    private var selectedPosition = 0

    override fun initData() {
        // Clears every flag first, so only entries whose locale equals LanguageUtils.getAppliedLanguage() end up
        // checked. If none match, selectedPosition stays 0.
        languages.forEachIndexed { index, languageBean ->
            languageBean.isChecked = false
            if (languageBean.language.locale == LanguageUtils.getAppliedLanguage()) {
                languageBean.isChecked = true
                selectedPosition = index
            }
        }
        onHttpSuccess(languages, false)
    }

    override fun getItemLayout() = R.layout.item_language

    override fun getTitleLabel() = getString(R.string.language)

    /**
     * Initialized at construction, so it is ready before initData reads it even though it is
     * declared further down.
     */
    private val languages = LanguageData.languageList()

    override fun bindItemLayout(holder: BaseViewHolder, index: Int, item: LanguageItem) {
        holder.setText(R.id.tvTitle, item.language.title)
        // The check icon follows isChecked, so the flags set in initData and onAdapterItemClick
        // decide what is shown.
        holder.setVisible(R.id.ivSelect, item.isChecked)
        holder.setImageResource(R.id.ivIcon, item.iconRes)
    }

    override fun onAdapterItemClick(position: Int, item: LanguageItem) {
        super.onAdapterItemClick(position, item)
        // Unchecks the previous row, then checks the tapped one, refreshing each through setData;
        // tapping the already checked row unchecks and rechecks the same item, leaving it checked.
        languages[selectedPosition].isChecked = false
        setData(selectedPosition, languages[selectedPosition])
        languages[position].isChecked = true
        setData(position, languages[position])
        val locale = languages[position].language.locale
        // Stores only the locale's language code, then posts LanguageEvent and applies the full
        // locale.
        LanguageProvider.saveLanguage(locale.language)
        LiveEventBus.get<LanguageEvent>(LanguageEvent::class.simpleName.toString())
            .post(LanguageEvent())
        LanguageUtils.applyLanguage(locale, true)
        // Updated last so the next click clears the right row.
        selectedPosition = position
    }

    override fun initView() {
        super.initView()
    }
}
