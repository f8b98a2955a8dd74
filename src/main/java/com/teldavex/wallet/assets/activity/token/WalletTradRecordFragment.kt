/*
 * Shows a paged list of on-chain transactions for one asset of one wallet, loading 50 rows per
 * page. initView looks up the asset by account id, closing the host activity if there is none,
 * builds a footer with a "look more" view, and reloads page one on every TradeEvent. The list base
 * calls onCallback with a page and size. It caches the current wallet and runs the chain query,
 * whose success and failure go to the base handlers and whose third callback attaches the footer.
 * Rows show the signed amount, hash and time; tapping one opens the trade detail.
 */
package com.teldavex.wallet.assets.activity.token

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import repository.AssetRepository
import manager.WalletManager
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.wallet.TokenViewTrading
import com.app.base.business.network.request.HttpChainRequest
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.FootTradRecordBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import entity.AssetsVO
import entity.WalletEntity
import format.AmountFormatter
import link.LinkNavigator
import clipboard.ClipboardHelper
import util.AppInfo
import navigation.ImportNavigator
import ui.ViewUtils
import event.TradeEvent

class WalletTradRecordFragment : BaseListPullLoadFragment<TokenViewTrading>() {
    /**
     * Read from the arguments on every access. It is 0 when the arguments are null or the key is
     * missing, as is accountId.
     */
    private val walletId: Long get() = arguments?.getLong("wId") ?: 0
    private val accountId: Long get() = arguments?.getLong("aId") ?: 0
    /**
     * Set once in initView. onCallback reads it but never reassigns it.
     */
    private var asset: AssetsVO? = null
    /**
     * Refreshed on each onCallback; the footer click reads its address, so it holds the wallet
     * from the latest load.
     */
    private var wallet: WalletEntity? = null
    /**
     * Inflated with attachToParent false and only added to the list when the query calls its third
     * callback.
     */
    private var footBinding: FootTradRecordBinding? = null

    companion object {

        /**
         * The ids are kept in the arguments, so they stay when the system recreates the fragment.
         */
        fun newInstance(walletId: Long, accountId: Long): Fragment {
            val fragment = WalletTradRecordFragment()
            fragment.arguments = Bundle().apply { putLong("wId", walletId); putLong("aId", accountId) }
            return fragment
        }
    }

    override fun getItemLayout() = R.layout.item_trad_record

    override fun initView() {
        super.initView()
        // Replaces the base page size; the TradeEvent refresh also uses it as its page size.
        pageSize = 50

        asset = AssetRepository.getInstance().getAsset(accountId)
        // Returning here skips the footer and the event observer, so nothing further runs for a
        // screen that is closing.
        asset ?: let { mActivity.finish();return }
        footBinding = FootTradRecordBinding.inflate(LayoutInflater.from(mActivity), binding.listRv, false)
        footBinding?.tvLookMore?.let { view ->
            ViewUtils.onClick(view) {
                // The wallet's getBcId() picks the explorer page: 1 and 56 each open an address
                // page with the app channel appended, and any other value or a missing wallet does
                // nothing.
                val token = WalletManager.getInstance().getWallet(walletId)?.getBcId()
                if (1L == token) {
                    LinkNavigator.openLink("https://cn.etherscan.com/address/${wallet?.getAddress()}?utm_source=${AppInfo.getChannel()}")
                } else if (56L == token) {
                    LinkNavigator.openLink("https://bscscan.com/address/${wallet?.getAddress()}?utm_source=${AppInfo.getChannel()}")
                }
            }
        }
        //记录列表刷新
        LiveEventBus.get(TradeEvent::class.simpleName.toString(), TradeEvent::class.java).observe(this) { _: TradeEvent ->
            onCallback(1, pageSize)
        }


    }

    override fun onCallback(page: Int, size: Int) {
        // An unknown wallet id ends the load silently, without calling onHttpFail.
        val currentWallet = WalletManager.getInstance().getWallet(walletId) ?: return
        wallet = currentWallet
        if (asset != null) {
            // The main coin is queried with an empty contract address; a token is queried with its
            // own contract address.
            val contractAddress = if (asset!!.isMainCoin()) "" else asset!!.getAddress()
            HttpChainRequest.queryTransaction(
                    lifecycleScope,
                    currentWallet.getChain(),
                    asset!!.getSymbol(),
                    currentWallet.getAddress(),
                    contractAddress,
                    page,
                    size,
                    { onHttpSuccess(it) },
                    { _: Int, s: String -> onHttpFail(s) },
                    { footBinding?.root?.let { addFootView(it) } }
            )
        } else {
            // With no asset, the load is reported as failed with the data_failed message, so the
            // list leaves its loading state.
            onHttpFail(mActivity.getString(R.string.data_failed))
        }

    }

    /**
     * A transaction_type of 0 counts as outgoing and any other value as incoming. For example,
     * type 0, a formatted value of 1.5 and symbol ABC give "-1.5 ABC" with the out icon.
     */
    override fun bindItemLayout(helper: BaseViewHolder, position: Int, item: TokenViewTrading) {
        var amount = if (item.transaction_type==0) "-" else "+"
        amount += AmountFormatter.format(item.value) + " " + item.symbol_Name

        helper.setText(R.id.tvAmount, amount)
        helper.setText(R.id.tvSource, item.transaction_hash)

        if (item.transaction_type == 0)
            helper.setImageResource(R.id.ivState, R.mipmap.icon_transaction_out)
        else
            helper.setImageResource(R.id.ivState, R.mipmap.icon_transaction_in)

        // block_timestamp is shown exactly as received, with no formatting.
        helper.setText(R.id.tvDateTime, item.block_timestamp)

        //*复制按钮
        helper.getView<View>(R.id.tvCopy).let { view ->
            ViewUtils.onClick(view) {
                // Copies the full transaction hash under the clip label "source".
                ClipboardHelper.copy("source", item.transaction_hash)
                ToastUtil.showMessage(getString(R.string.copy_success))
            }
        }
    }

    override fun onAdapterItemClick(position: Int, item: TokenViewTrading) {
        super.onAdapterItemClick(position, item)
        // The ids and the tapped record are passed on so the detail screen can show that
        // transaction.
        ImportNavigator.toTradeDetail(walletId, accountId, item)
    }

    override fun getEmptyViewDrawableId(): Int {
        return R.mipmap.icon_empty_record
    }

}
