/*
 * Shows a bottom sheet where the user picks a reward amount from four preset coin values in a grid
 * or types a custom one. Typing and grid taps keep the highlighted preset in step with the field,
 * because text changes clear or restore highlights and a tap empties the field. The reward button
 * sends the typed text or, if the field is empty, the selected preset's count as a string to the
 * listener given to show, after hiding the keyboard and dismissing.
 */
package com.teldavex.wallet.feature.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.app.base.business.network.entity.feature.RewardCoinItem
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.DisplayUtils
import com.app.common.utils.InputFilterMinMax
import com.app.common.utils.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.feature.R
import com.teldavex.wallet.feature.databinding.DialogFragmentRewardBinding
import edittext.textString
import edittext.onTextChanged
import extension.onClick
class RewardDialogFragment : BaseBottomDialogFragment<DialogFragmentRewardBinding>() {

    private var adapter: ListItemAdapter? = null
    /**
     * Grid position of the last tapped preset; it starts at 0, matching the first preset being
     * created selected, and is what the reward button falls back to.
     */
    private var selectedIndex = 0
    private val maxCoinCount = 10240f
    private val coinItems = mutableListOf<RewardCoinItem>()
    private var onRewardListener: (String) -> Unit = {}

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentRewardBinding {
        return DialogFragmentRewardBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.ivClose.onClick {
            KeyboardUtils.hideSoftInput(binding.etCoinCount)
            dismiss()
        }
        // Input is bounded by InputFilterMinMax between 0.1 and maxCoinCount.
        binding.etCoinCount.filters = arrayOf(InputFilterMinMax(0.1f, maxCoinCount))
        setupRecyclerView()
        // A typed amount clears the preset selection; an empty field restores it
        binding.etCoinCount.onTextChanged {
            if (it.isEmpty()) {
                // Re-highlights only the item at selectedIndex, so clearing the field brings back
                // the last tapped preset.
                coinItems.forEachIndexed { index, rewardCoinItem -> rewardCoinItem.select = selectedIndex == index }
            } else {
                coinItems.forEach { item -> item.select = false }
            }
            adapter?.setList(coinItems)
        }
        binding.btnReward.onClick {
            var coinCount = binding.etCoinCount.textString()
            // With an empty field and selectedIndex 2 this sends "18"; a typed "5" is sent as "5"
            // unchanged.
            if (TextUtils.isEmpty(coinCount)) coinCount = coinItems[selectedIndex].count.toString()
            KeyboardUtils.hideSoftInput(binding.etCoinCount)
            dismiss()
            // The listener runs after dismiss, so it gets the amount only as a string.
            onRewardListener(coinCount)
        }
    }

    fun setupRecyclerView() {
        binding.rvList.layoutManager = GridLayoutManager(mActivity, 4)
        // The guard stops a second spacing decoration from stacking if this method runs again on
        // the same list.
        if (binding.rvList.itemDecorationCount == 0) {
            binding.rvList.addItemDecoration(GridSpacingItemDecoration(4, DisplayUtils.dp2px(mActivity, 12f), false))
        }
        adapter = ListItemAdapter()
        binding.rvList.adapter = adapter
        // selectedIndex must be set before the field is cleared, since clearing fires
        // onTextChanged, which restores the highlight from selectedIndex.
        adapter?.setOnItemClickListener { _, _, position ->
            selectedIndex = position
            coinItems.forEach {
                val adapterItem = adapter?.getItem(position)
                // Items are matched by count, so presets with equal counts would all be
                // highlighted.
                it.select = adapterItem != null && it.count == adapterItem.count
            }
            adapter?.setList(coinItems)
            binding.etCoinCount.setText("")
        }
        coinItems.add(RewardCoinItem(1, true))
        coinItems.add(RewardCoinItem(8, false))
        coinItems.add(RewardCoinItem(18, false))
        coinItems.add(RewardCoinItem(88, false))
        adapter?.setList(coinItems)
    }

    companion object {
        fun show(activity: FragmentActivity, onReward: (String) -> Unit = {}) {
            // The listener is assigned after the dialog is shown, so until then the default empty
            // lambda is in place.
            val dialog = BaseDialogFragment.showDialog(activity, RewardDialogFragment::class.java) as RewardDialogFragment
            dialog.onRewardListener = onReward
        }
    }

    inner class ListItemAdapter()
        : BaseQuickAdapter<RewardCoinItem, BaseViewHolder>(R.layout.item_reward_coin_item) {

        /**
         * Selected items get the theme color and outlined background; all others get black text
         * and the neutral background.
         */
        override fun convert(holder: BaseViewHolder, item: RewardCoinItem) {
            holder.setText(R.id.tvCoinCount, item.count.toString())
            if (item.select) {
                holder.setTextColor(R.id.tvCoinCount, ContextCompat.getColor(mActivity, R.color.app_theme_color))
                holder.setTextColor(R.id.tvCoinUnit, ContextCompat.getColor(mActivity, R.color.app_theme_color))
                holder.setBackgroundResource(R.id.itemLayout, R.drawable.round_app_color_line_6_2)
            } else {
                holder.setTextColor(R.id.tvCoinCount, ContextCompat.getColor(mActivity, R.color.color_000000))
                holder.setTextColor(R.id.tvCoinUnit, ContextCompat.getColor(mActivity, R.color.color_000000))
                holder.setBackgroundResource(R.id.itemLayout, R.drawable.round_tip_line_6_6)
            }
        }
    }

}
