/*
 * Shows the currency units from MonetaryUnitStore and marks the one already selected. A tap
 * records the new choice in the store and closes the screen. The store is also asked to load rates
 * when the list is built.
 */
package com.teldavex.wallet.mine.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListNotPullActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.mine.R
import currency.MonetaryUnit
import currency.MonetaryUnitStore

@Route(path = "/mine/MonetaryUnitActivity")
class MonetaryUnitActivity : BaseListNotPullActivity<MonetaryUnit>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MonetaryUnitActivity::class.java))
        }
    }

    /**
     * Stays 0 if no unit is flagged as selected.
     */
    private var selectedPosition = 0

    override fun initData() {
        // Must be assigned before units is read, because reading a lateinit property earlier
        // throws.
        units = MonetaryUnitStore.getInstance().getUnitList(mActivity)
        MonetaryUnitStore.getInstance().loadRates(lifecycleScope)
        // Remember the first unit that is already selected
        for ((index, monetaryUnit) in units.withIndex()) {
            if (monetaryUnit.isSelected) {
                selectedPosition = index
                break
            }
        }
        onHttpSuccess(
            units,
            false
        )
    }

    override fun getItemLayout() = R.layout.item_monetary_unit

    override fun getTitleLabel() = getString(R.string.currency_unit)

    private lateinit var units: List<MonetaryUnit>

    override fun bindItemLayout(holder: BaseViewHolder, index: Int, item: MonetaryUnit) {
        holder.setText(R.id.tvTitle, item.title)
        // The code appears in parentheses, for example "USD" is shown as "(USD)".
        holder.setText(R.id.tvContent, "(${item.code})")
        holder.setVisible(R.id.ivSelect, item.isSelected)
        holder.setImageResource(R.id.rivIcon, item.icon)
    }

    override fun onAdapterItemClick(position: Int, item: MonetaryUnit) {
        super.onAdapterItemClick(position, item)
        // Flags are moved in place on the list the adapter shows: the old row is cleared and
        // refreshed, then the tapped row is set and refreshed.
        units[selectedPosition].isSelected = false
        setData(selectedPosition, units[selectedPosition])
        units[position].isSelected = true
        setData(position, units[position])
        // Persists the tapped unit through the store before finish closes the screen.
        MonetaryUnitStore.getInstance().setSelectedUnit(item)
        selectedPosition = position
        finish()
    }
}
