/*
 * Shows a bottom-sheet grid of gas fee options for a DApp transfer and reports the option the user
 * taps. The companion show puts the fee list into CacheStore and the gas limit into the Bundle,
 * opens the dialog, then attaches the callback. initView reads both back, takes the current wallet
 * from the session and fills the grid through initList. Each tap moves the check flag to the
 * tapped item, hands it to the callback and dismisses.
 */
package com.app.business.base.module.wallet.dapp.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import cache.CacheStore
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentDappTransferFeeBinding
import com.app.business.base.module.ov.GasFee
import com.app.business.base.module.wallet.utils.BalanceUtils
import com.app.business.base.module.wallet.utils.Utils
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import entity.AssetsVO
import entity.PriceInfo
import entity.WalletEntity
import extension.onClick
import java.math.BigDecimal
import java.math.BigInteger
import session.SessionHolder
import user.UserManager
import repository.AssetRepository
import repository.PriceRepository

class DAppTransferFeeDialogFragment : BaseBottomDialogFragment<DialogFragmentDappTransferFeeBinding>() {

    private var adapter: ListItemAdapter? = null

    /**
     * Position of the checked item in the adapter's list, or -1 while none is checked; the click
     * handler uses it to uncheck the previous item.
     */
    private var index = -1

    private var wallet: WalletEntity? = null
    /**
     * Fractional digits kept when the fee is scaled down from its 18-decimal base unit.
     */
    private val GAS_PRECISION = 5

    /**
     * Gas limit that each row's gas price is multiplied by to get that row's fee.
     */
    private var mGasLimit = BigInteger.ZERO

    private var listFee: MutableList<GasFee> = arrayListOf()

    /**
     * Receives the tapped GasFee; it starts as a no-op and is replaced by show after the dialog is
     * created.
     */
    private var onSubmit: (GasFee) -> Unit = {}

    /**
     * Replaces the list and rebinds the grid; if the adapter has not been built yet, initList goes
     * through binding, so the view must already exist.
     */
    fun setInitList(listFee: MutableList<GasFee>) {
        this.listFee = listFee
        initList()
    }

    override fun initView() {
        // The argument is parsed as a decimal integer, so a non-numeric string throws here; a
        // missing argument leaves the limit at zero.
        mGasLimit = arguments?.getString("gasLimit")?.toBigInteger() ?: BigInteger.ZERO
        // The list is handed over through CacheStore rather than the Bundle, and the entry is
        // removed right after reading, so initView can read it only once per show call; the list
        // is left as it is if nothing was put under this key.
        (CacheStore.get("intent_gas_list") as? MutableList<GasFee>)?.let { listFee = it }
        CacheStore.remove("intent_gas_list")
        binding.ivDialogClose.onClick { dismiss() }
        // Read before initList because convert uses this wallet for the symbol and the price
        // lookup.
        wallet = SessionHolder.get().currentWallet
        initList()
    }

    private fun initList() {
        // The first checked fee is the initial selection
        for (i in listFee.indices) {
            if (listFee[i].check) {
                index = i
                break
            }
        }
        // Layout manager, spacing and click listener are set up once; later calls only swap the
        // data, and the decoration count check keeps spacing from stacking.
        if (adapter == null) {
            binding.rvList.layoutManager = GridLayoutManager(mActivity, 4)
            if (binding.rvList.itemDecorationCount == 0) {
                binding.rvList.addItemDecoration(GridSpacingItemDecoration(4, DisplayUtils.dp2px(mActivity, 10f), true))
            }
            adapter = ListItemAdapter()
            binding.rvList.adapter = adapter
            // Example: item 1 is checked and the user taps position 3, so item 1 is unchecked and
            // rebound, index becomes 3, item 3 is checked and rebound, then passed to onSubmit
            // before the dialog closes.
            adapter?.setOnItemClickListener { _, _, position ->
                val lastCheck: GasFee? = if (index >= 0) adapter?.getItem(index) else null
                lastCheck?.check = false
                lastCheck?.let { adapter?.setData(index, it) }
                index = position
                val nowSelect: GasFee? = adapter?.getItem(index)
                nowSelect?.check = true
                nowSelect?.let { adapter?.setData(index, it) }
                nowSelect?.let { onSubmit.invoke(it) }
                dismiss()
            }
        }
        // Rows are rebound from listFee on every call, including calls made through setInitList.
        adapter?.setList(listFee)
    }

    companion object {
        /**
         * The list is stored before showDialog so it is waiting in CacheStore when initView runs;
         * the callback is set on the returned instance afterwards.
         */
        fun show(activity: FragmentActivity, gasLimit: String, list: MutableList<GasFee>, onSubmit: (GasFee) -> Unit = {}): DAppTransferFeeDialogFragment {
            CacheStore.put("intent_gas_list", list)
            val bundle = Bundle()
            bundle.putString("gasLimit", gasLimit)
            val dialog = BaseDialogFragment.showDialog(activity, DAppTransferFeeDialogFragment::class.java, bundle) as DAppTransferFeeDialogFragment
            dialog.onSubmit = onSubmit
            return dialog
        }
    }

    inner class ListItemAdapter : BaseQuickAdapter<GasFee, BaseViewHolder>(R.layout.item_transfer_fee) {

        override fun convert(holder: BaseViewHolder, item: GasFee) {
            // An id of -1 marks a row that shows the no-data text instead of the fee details.
            if (item.id == -1) {
                holder.setVisible(R.id.dataLayout, false)
                holder.setVisible(R.id.tvNotData, true)
            } else {
                holder.setVisible(R.id.dataLayout, true)
                holder.setGone(R.id.tvNotData, true)
            }
            holder.setText(R.id.tvTitle, item.name)
            // The gas price is converted from wei to gwei and truncated to a whole number.
            holder.setText(R.id.tvGasPrice, getString(R.string.gas_price_widget, BalanceUtils.weiToGweiBI(item.fee).toBigInteger().toString()))
            // Example: a fee of 20,000,000,000 wei with a gas limit of 21,000 gives
            // 420,000,000,000,000 wei, which becomes 0.00042 after scaling by 18 decimals.
            val fee = BigDecimal(item.fee).multiply(BigDecimal(mGasLimit))
            var amount = BalanceUtils.getScaledValueScientific(fee, 18L, GAS_PRECISION)
            // A fee that rounds to "0" at five digits is shown as 0.00001, the smallest value at
            // that precision.
            if ("0" == amount) {
                amount = "0.00001"
            }
            holder.setText(R.id.tvFee, "$amount ${wallet?.symbol}")
            // Throws if there is no current wallet or no main coin asset for it, since these use
            // !!; without a price the money figure stays empty.
            val av: AssetsVO? = AssetRepository.getInstance().findDefault(wallet?.id!!)
            val price: PriceInfo? = PriceRepository.getInstance().getPrice(av?.id!!)
            // The price is multiplied by the displayed amount in doubles before formatting, so a
            // price of 2000 and an amount of 0.00042 give 0.84.
            val nowPrice = price?.price?.let { UserManager.formatMoney(BigDecimal((it.toDouble() * amount.toDouble()).toString())) }
            holder.setText(R.id.tvMoney, if (nowPrice == null) "" else getString(R.string.money_str, nowPrice))
            holder.setText(R.id.time, getString(R.string.about_time, Utils.shortConvertTimePeriodInSeconds(item.time, mActivity)))

            val itemLayout = holder.getView<FrameLayout>(R.id.itemLayout)
            // Both branches set the same views because holders are reused, and a row left unset
            // would keep the colors of the row it showed before.
            if (item.check) {
                holder.setBackgroundResource(R.id.tvNotData, R.drawable.round_blue_line_4)
                holder.setTextColor(R.id.tvNotData, ContextCompat.getColor(mActivity, R.color.app_theme_color))
                holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mActivity, R.color.app_theme_color))
                holder.setTextColor(R.id.tvFee, ContextCompat.getColor(mActivity, R.color.app_theme_color))
                holder.setTextColor(R.id.tvMoney, ContextCompat.getColor(mActivity, R.color.app_theme_color))
                holder.setTextColor(R.id.time, ContextCompat.getColor(mActivity, R.color.app_theme_color))
                itemLayout.setBackgroundResource(R.drawable.round_blue_line_4)
                holder.setBackgroundColor(R.id.viewLine, Color.parseColor("#8040916A"))
            } else {
                holder.setBackgroundResource(R.id.tvNotData, R.drawable.round_white_line_4)
                holder.setTextColor(R.id.tvNotData, ContextCompat.getColor(mActivity, R.color.color_333333))
                holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mActivity, R.color.color_333333))
                holder.setTextColor(R.id.tvFee, ContextCompat.getColor(mActivity, R.color.color_999999))
                holder.setTextColor(R.id.tvMoney, ContextCompat.getColor(mActivity, R.color.color_999999))
                holder.setTextColor(R.id.time, ContextCompat.getColor(mActivity, R.color.color_999999))
                itemLayout.setBackgroundResource(R.drawable.round_white_line_4)
                holder.setBackgroundColor(R.id.viewLine, Color.parseColor("#F0F0F0"))
            }
        }

    }

    /**
     * Inflated without attaching to the container, which the dialog attaches itself.
     */
    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentDappTransferFeeBinding {
        return DialogFragmentDappTransferFeeBinding.inflate(inflater, container, false)
    }
}
