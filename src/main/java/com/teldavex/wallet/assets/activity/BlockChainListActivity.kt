/*
 * Lists the available chains, and a tap on a chain acts according to importType. In create mode it
 * opens wallet creation for that chain. In import mode it opens the import-type dialog. In NORMAL
 * mode it first lets the user choose create, import or another option. A header row offers an HD
 * wallet instead and only reacts while WalletManager reports no created wallet. Chains come from
 * ChainRepository: a cached list is shown at once, otherwise it is loaded and passed to
 * onHttpSuccess.
 */
package com.teldavex.wallet.assets.activity

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListPullLoadActivity
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.dialog.SelectWalletDialogFragment
import com.app.business.base.module.dialog.WalletImportTypeDialogFragment
import com.app.business.base.module.enums.ImportEnum
import com.app.business.base.module.enums.WalletSelectEnum
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.FootChainCreateBinding
import com.teldavex.wallet.assets.databinding.HeadChainCreateBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import repository.ChainRepository
import manager.WalletManager
import entity.BcEntity
import kotlin.jvm.JvmField
import navigation.ImportNavigator
import extension.onClick
import image.ImageLoader
import event.WalletSelectedEvent

/**
 * @Desc:地址类型选择
 */
@Route(path = "/wallet/SelectChainActivity")
class BlockChainListActivity : BaseListPullLoadActivity<BcEntity>() {

    /**
     * Filled from the intent extra "type" by the injector class; it stays CREATE when the extra is
     * absent. Codes other than CREATE, IMPORT or NORMAL make header and item clicks do nothing.
     */
    @Autowired
    @JvmField
    var importType = ImportEnum.CREATE.code
    lateinit var footBinding: FootChainCreateBinding

    override fun initView() {
        super.initView()
        setBackgroundColor(R.color.white)
        // Read once here, and the header click check and styling use this captured value.
        val hasCreate = WalletManager.getInstance().hasCreatedWallet()
        // Load-more is off because the whole chain list is handed over in one onHttpSuccess call.
        mItemAdapter.loadMoreModule.isEnableLoadMore = false
        mItemAdapter.loadMoreModule.checkDisableLoadMoreIfNotFullPage()

        //---------头部创建钱包------
        val headBinding = HeadChainCreateBinding.inflate(layoutInflater, binding.listRv, false)
        headBinding.layoutCreate.onClick {
            if (!hasCreate) {
                // The header only acts after chains have loaded and while no wallet exists.
                if (mItemAdapter.data.size > 0) {
                    if (importType == ImportEnum.CREATE.code) {
                        ImportNavigator.toCreateHdWallet()
                    } else if (importType == ImportEnum.IMPORT.code) {
                        ImportNavigator.toImportHdWallet()
                    } else if (importType == ImportEnum.NORMAL.code) {
                        // In NORMAL mode the header opens the picker with WalletSelectCallback,
                        // which uses the HD wallet routes, not per-chain ones.
                        SelectWalletDialogFragment.show(mActivity, WalletSelectCallback.instance)
                    }
                }
            }
        }
        headBinding.ivQuestion.onClick {
            val msg = getString(R.string.hd_question)
            AlertBtmDialog.showMessage(mActivity, msg)
        }
        headBinding.tvHasCreate.visibility = if (hasCreate) View.VISIBLE else View.GONE
        if (hasCreate) {
            headBinding.layoutCreate.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
        } else {
            // Resolves the theme's selectableItemBackground so the tappable header gets touch
            // feedback; when a wallet exists it stays transparent.
            val typedValue = TypedValue()
            mActivity.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            if (typedValue.resourceId != 0) { // 尝试设置资源 ID
                headBinding.layoutCreate.setBackgroundResource(typedValue.resourceId)
            } else { // 如果其他的都不行，尝试使用颜色值
                headBinding.layoutCreate.setBackgroundColor(typedValue.data)
            }
        }
        addHeadView(headBinding.root)

        //---------尾部添加按钮------
        footBinding = FootChainCreateBinding.inflate(layoutInflater, binding.listRv, false)
        footBinding.btnCreate.onClick(AddChainClickAction())
    }

    override fun getItemLayout(): Int {
        return R.layout.item_chain
    }

    override fun bindItemLayout(holder: BaseViewHolder, pos: Int, item: BcEntity) {
        ImageLoader.loadImage(mActivity, item.icon, holder.getView<ImageView>(R.id.ivChainIcon))
        // The title is looked up in ChainRepository by id, not taken from the entity; an unknown
        // id passes null to setText.
        holder.setText(R.id.tvTitle, ChainRepository.getInstance().getChain(item.id)?.name)
    }

    override fun loadBindData() {
        val chainList = ChainRepository.getInstance().getChains()
        // An empty cache triggers a network load; on success the repository is read again, and a
        // failure goes to onHttpFail.
        if (chainList.isEmpty()) {
            ChainRepository.getInstance().loadChainList(mActivity, {
                refreshChainList(this, ChainRepository.getInstance().getChains(), false)
            }, { onHttpFail(it) })
        } else {
            onHttpSuccess(chainList, false)
        }
    }

    override fun getTitleLabel(): String {
        return getString(R.string.network_add)
    }

    private class AddChainClickAction : (() -> Unit) {
        override fun invoke() {
            ToastUtil.showMessage("添加")
        }
    }

    override fun onAdapterItemClick(pos: Int, item: BcEntity) {
        super.onAdapterItemClick(pos, item)
        if (importType == ImportEnum.CREATE.code) {
            ImportNavigator.toCreateWallet(item.id)
        } else if (importType == ImportEnum.IMPORT.code) {
            WalletImportTypeDialogFragment.show(mActivity, item.id)
        } else if (importType == ImportEnum.NORMAL.code) {
            // Create opens the per-chain create screen, and import opens the import-type dialog
            // for item.id. Any other choice is posted on LiveEventBus, keyed by the
            // WalletSelectedEvent simple name and carrying item.id.
            SelectWalletDialogFragment.show(mActivity) { select ->
                when (select) {
                    WalletSelectEnum.CREATE -> ImportNavigator.toCreateWallet(item.id)
                    WalletSelectEnum.IMPORT -> WalletImportTypeDialogFragment.show(mActivity, item.id)
                    else -> LiveEventBus.get(WalletSelectedEvent::class.simpleName.toString(), WalletSelectedEvent::class.java)
                        .post(WalletSelectedEvent(item.id, select))
                }
            }
        }
    }

    /**
     * Every callback reloads the chain list from the network and shows it again, whatever its type
     * or value.
     */
    override fun onCallback(callbackType: Int, callbackValue: Int) {
        ChainRepository.getInstance().loadChainList(mActivity, {
            refreshChainList(this, ChainRepository.getInstance().getChains(), false)
        }, { onHttpFail(it) })
    }

    companion object {
        /**
         * Passes the list to onHttpSuccess; both call sites pass isRefresh as false.
         */
        private fun refreshChainList(activity: BlockChainListActivity, data: MutableList<BcEntity>, isRefresh: Boolean) {
            activity.onHttpSuccess(data, isRefresh)
        }
    }

    private class WalletSelectCallback : ((WalletSelectEnum) -> Unit) {
        override fun invoke(select: WalletSelectEnum) {
            // No chain is chosen from the header, so the event posted for other choices carries -1
            // as the chain id.
            when (select) {
                WalletSelectEnum.CREATE -> ImportNavigator.toCreateHdWallet()
                WalletSelectEnum.IMPORT -> ImportNavigator.toImportHdWallet()
                else -> LiveEventBus.get(WalletSelectedEvent::class.simpleName.toString(), WalletSelectedEvent::class.java)
                    .post(WalletSelectedEvent(-1, select))
            }
        }

        companion object {
            val instance: ((WalletSelectEnum) -> Unit) = WalletSelectCallback()
        }
    }

}
