/*
 * Shows a bottom-sheet dialog with a chain column and a wallet list for the chosen chain. It opens
 * on the chain of the session's current wallet. initView reads the arguments, fills the chain list
 * and calls loadWallets, which rebuilds the wallet adapter and header each time a different chain
 * is tapped; currentBcId, selectedPosition and selectedWallet carry that state between clicks.
 * Tapping a wallet leads to one of three outcomes, checked in this order: a transfer when a target
 * address was passed, a WalletSelectEvent when a select source was passed, or else a full switch
 * that saves the wallet, posts change events and relaunches the app. onDismissCallback is emptied
 * when first invoked, so dismiss, onDismiss and onDestroy run it at most once per assignment.
 */
package com.app.business.base.module.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import repository.AssetRepository
import repository.ChainRepository
import manager.WalletManager
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentWalletSwitchBinding
import com.app.business.base.module.databinding.HeadWalletTitleBinding
import com.app.business.base.module.enums.WalletSelectEnum
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.utils.ActivityUtils
import com.app.common.utils.DisplayUtils
import com.app.common.utils.ToastUtil
import com.app.common.widget.RoundView
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import entity.BcEntity
import entity.WalletEntity
import launcher.AppLauncher
import clipboard.ClipboardHelper
import session.SessionHolder
import navigation.ImportNavigator
import extension.onClick
import image.ImageLoader
import scroll.RecyclerScroller
import event.BcChangedEvent
import event.SelectWalletEvent
import event.WalletSelectEvent
import event.WalletSelectedEvent
import event.WalletsChangedEvent

/**
 * 钱包切换弹窗
 */
class WalletSwitchDialogFragment : BaseBottomDialogFragment<DialogFragmentWalletSwitchBinding>() {

    //钱包列表的适配器
    private lateinit var mWalletListItemAdapter: WalletListItemAdapter

    //当前选中的钱包
    private var selectedWallet: WalletEntity? = null

    //当前选中的位置
    private var selectedPosition = 0

    /**
     * 当前的链id
     */
    private var currentBcId: Long = 0

    /**
     * 目标地址 如果不为空 就是选择钱包后跳转到转账
     */
    private var targetAddress: String = ""

    /**
     * 选择的来源 如果有值 选中钱包后发送消息 不能创建或导入钱包
     */
    private var selectSource = ""

    /**
     * 最大钱包数量
     */
    private var maxWalletCount = 30

    /**
     * 关闭弹窗时的回调
     */
    var onDismissCallback: () -> Unit = {}

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentWalletSwitchBinding {
        return DialogFragmentWalletSwitchBinding.inflate(inflater, container, false)
    }

    /**
     * Reads the arguments first, because the title and later click handling depend on them. The
     * session must hold a current wallet, since its bcId is forced non-null when the first wallet
     * list is loaded.
     */
    override fun initView() {

        // 检查是否有传递目标地址
        if (arguments?.containsKey("intent_content") == true) {
            // containsKey guards the read. The two-argument getString falls back to an empty
            // string when the key maps to null.
            targetAddress = arguments?.getString("intent_content", "")!!
        }

        // 检查是否 选择钱包做什么
        if (arguments?.containsKey("intent_select_wallet") == true) {
            // A non-empty value here makes openSelectWallet refuse create and import, and makes
            // wallet taps post WalletSelectEvent instead of switching.
            selectSource = arguments?.getString("intent_select_wallet", "")!!
        }

        //根据目标地址设置标题
        if (targetAddress.isEmpty()) {
            // The title depends only on targetAddress; selectSource does not change it.
            binding.tvDialogTitle.text = getString(R.string.wallets)
        } else {
            binding.tvDialogTitle.text = getString(R.string.select_wallets)
        }

        //设置点击事件
        binding.ivWalletSetting.onClick {
            ToastUtil.showMessage("设置")
        }
        binding.ivClose.onClick {
            dismiss()
        }

        //如果钱包数量少于最大值，显示创建钱包按钮
        if (WalletManager.getInstance().getWalletCount() < maxWalletCount) {
            // This compares the total wallet count over all chains against the limit of 30, while
            // the header in loadWallets compares the count for one chain.
            binding.ivCreateWallet.visibility = View.VISIBLE
        } else {
            binding.ivCreateWallet.visibility = View.GONE
        }

        //获取当前选中的钱包
        selectedWallet = SessionHolder.get().currentWallet

        //设置链列表的适配器
        val listAdapter = BcListItemAdapter()

        //设置布局管理器和适配器
        binding.rvBcList.layoutManager = LinearLayoutManager(mActivity)
        binding.rvBcList.adapter = listAdapter

        //创建链实体列表
        val ovList: MutableList<BcEntity> = mutableListOf()
        //获取所有链信息
        val bcList = ChainRepository.getInstance().getChains()
        //创建链信息
        bcList.forEachIndexed() { index, bcEntity ->
            //设置选择状态
            val isSelect = selectedWallet?.bcId == bcEntity.id
            if (isSelect) {
                // selectedPosition indexes ovList and stays 0 when no chain matches the wallet's
                // bcId. onBcItemClick uses it to find the row to unmark.
                selectedPosition = index
            }
            bcEntity.isSelected = isSelect
            ovList.add(bcEntity)
        }

        //设置链列表的数据
        listAdapter.setList(ovList)

        //设置链的点击事件
        listAdapter.setOnItemClickListener { adapter, view, position ->
            onBcItemClick(ovList, listAdapter, adapter, view, position)
        }

        //加载当前链的钱包
        loadWallets(selectedWallet?.bcId!!)

        //创建钱包
        binding.ivCreateWallet.onClick {
            //添加创建钱包事件
            LiveEventBus.get("${SelectWalletEvent::class.simpleName}", SelectWalletEvent::class.java)
                .post(SelectWalletEvent(currentBcId, emptyList()))
            // currentBcId is the chain last passed to loadWallets, so the event carries the chain
            // whose wallets are on screen, together with an empty list.
            dismiss()
        }
    }

    /**
     * 加载钱包
     */
    @SuppressLint("SetTextI18n")
    private fun loadWallets(bcId: Long) {

        // Stored first because the create button set up in initView reads it when tapped.
        currentBcId = bcId
        //创建钱包实体列表
        val ovList: MutableList<WalletEntity> = mutableListOf()

        //获取所有钱包
        val walletList = WalletManager.getInstance().getWalletsByBcId(bcId)
        //创建钱包信息
        walletList.forEach {
            //是否选择
            val isSelect = selectedWallet != null && it.id == selectedWallet?.id
            // The flags are set on the entities returned by WalletManager, matched by id against
            // selectedWallet. The scroll search below reads these flags, while the tick drawn by
            // WalletListItemAdapter compares against selectedWallet directly.
            it.isSelected = isSelect
            ovList.add(it)
        }

        //创建头部并设置钱包数量和钱包创建按钮
        val headBinding = HeadWalletTitleBinding.inflate(LayoutInflater.from(mActivity))
        //获取总钱包数
        val walletCount = WalletManager.getInstance().getWalletCountByBcId(bcId)
        // For a chain holding 4 wallets, the header reads the chain name followed by (4/30).
        headBinding.tvWalletName.text = "${ChainRepository.getInstance().getChain(bcId)?.name} ($walletCount/$maxWalletCount)"
        if (walletCount >= maxWalletCount) {
            headBinding.ivAddWallet.visibility = View.GONE
        } else {
            headBinding.ivAddWallet.visibility = View.VISIBLE
            // An empty chain below the limit gets one blank WalletEntity in place of wallets. The
            // header's add button is hidden then, so that list row is the only entry point for
            // adding.
            if (ovList.size == 0) {
                headBinding.ivAddWallet.visibility = View.GONE
                val walletEntity = WalletEntity()
                walletEntity.isSelected = false
                ovList.add(walletEntity)
            }
            //钱包创建点击事件
            headBinding.ivAddWallet.onClick {
                // Reached only while the chain is below the limit; at the limit the button is gone
                // and no listener is set.
                openSelectWallet(bcId)
            }
        }

        // A fresh adapter is built on every chain change, so the previous list, header and
        // listeners are dropped with the old adapter.
        mWalletListItemAdapter = WalletListItemAdapter()
        binding.rvWalletList.layoutManager = LinearLayoutManager(mActivity)
        binding.rvWalletList.adapter = mWalletListItemAdapter
        //先清空钱包头部
        if (mWalletListItemAdapter.hasHeaderLayout()) {
            mWalletListItemAdapter.removeHeaderView(headBinding.root)
        }
        //设置钱包头部
        mWalletListItemAdapter.addHeaderView(headBinding.root)
        //设置钱包列表的数据
        mWalletListItemAdapter.setList(ovList)
        //设置钱包点击事件
        mWalletListItemAdapter.setOnItemClickListener { adapter, view, position ->
            onWalletItemClick(bcId, ovList, adapter, view, position)
        }
        //设置钱包子视图点击事件
        mWalletListItemAdapter.addChildClickViewIds(R.id.copyLayout, R.id.ivEditWallet)
        // Only copyLayout and ivEditWallet, registered just above, reach onWalletChildClick.
        mWalletListItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            onWalletChildClick(adapter, view, position)
        }
        //滑动到当前钱包
        if (ovList.size > 7) {
            // Runs after 200 ms under this dialog's TAG. dismiss cancels the same tag, so a
            // pending scroll is dropped when the dialog closes.
            AppLauncher.of(TAG).launch(this, 200L) {
                var index = 0
                run slider@{
                    mWalletListItemAdapter.data.forEachIndexed{ itemPosition, item ->
                        if (item.isSelected) {
                            index = itemPosition
                            // The labelled return leaves forEachIndexed at the first selected
                            // item. If no item is selected, index stays 0 and no scroll happens.
                            return@slider
                        }
                    }
                }
                if (index > 3)
                {
                    // Example: a selected wallet at data index 6 passes 11 to RecyclerScroller. A
                    // selected wallet at index 0 to 3 causes no scroll.
                    index += 5
                    RecyclerScroller.smoothScrollBy(binding.rvWalletList, index)
                }
            }
        }
    }

    /**
     * 链的点击事件
     */
    private fun onBcItemClick(
        ovList: MutableList<BcEntity>,
        listAdapter: BcListItemAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Tapping the chain that is already selected does nothing, so its wallets are not
        // reloaded.
        if (selectedPosition == position) {
            return
        }

        val bcEntityNew = ovList[position]
        //设置选择状态
        bcEntityNew.isSelected = true
        // Each changed row is written back through setData so the adapter rebinds it with the new
        // background. The new row is marked before the old row is cleared.
        listAdapter.setData(position, bcEntityNew)

        val bcEntityOld = ovList[selectedPosition]
        //设置选择状态
        bcEntityOld.isSelected = false
        listAdapter.setData(selectedPosition, bcEntityOld)
        //记录选中的位置
        selectedPosition = position

        //获取选中的链id
        val bcId = listAdapter.getItem(position).id
        // selectedWallet is left as it is, so the new chain's list ticks a row only if that wallet
        // appears in it.
        loadWallets(bcId)
    }

    /**
     * 钱包的点击事件
     */
    private fun onWalletItemClick(
        bcId: Long,
        ovList: MutableList<WalletEntity>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        val walletEntity = mWalletListItemAdapter.getItem(position)
        //选中的钱包
        selectedWallet = walletEntity
        // An id of 0 marks the add row. selectedWallet has already been set to this entity before
        // this branch opens the create or import flow.
        if (walletEntity.id == 0L) {
            //创建/导入 钱包
            openSelectWallet(bcId)
            return
        }

        //重置选中状态 只有一个选中
        ovList.forEach {
            // Every entity is re-flagged so that only the tapped id stays selected, then setList
            // redraws the list.
            it.isSelected = it.id == walletEntity.id
        }
        mWalletListItemAdapter.setList(ovList)

        if (targetAddress.isNotEmpty()) {
            // If the wallet has no default asset, the method returns here and the dialog stays
            // open.
            val assetsEntity = AssetRepository.getInstance().findDefault(walletEntity.id) ?: return
            ImportNavigator.toTransferSubmit(walletEntity.id, assetsEntity.id, targetAddress, "")
            dismiss()
            return
        }

        // Reached only when no target address was given. The listener for this event does the
        // selecting, and no app-wide switch is made.
        if (selectSource.isNotEmpty()) {
            //发送选中钱包更新的消息
            LiveEventBus.get("${WalletSelectEvent::class.simpleName}", WalletSelectEvent::class.java)
                .post(WalletSelectEvent(walletEntity))
            dismiss()
            return
        }

        //发送钱包更新的消息
        LiveEventBus.get("${WalletsChangedEvent::class.simpleName}", WalletsChangedEvent::class.java)
            .post(WalletsChangedEvent())
        //发送链环切换的消息
        LiveEventBus.get("${BcChangedEvent::class.simpleName}", BcChangedEvent::class.java)
            .post(BcChangedEvent())

        //设置为当前登录钱包 (the table's choice; the app starts again below and signs it in)
        WalletManager.getInstance().saveWallet(walletEntity)

        //切换钱包时更改的钱包
        SessionHolder.get().currentWallet = walletEntity

        // The restart is posted 50 ms later, after the events, the save and the session update
        // above have run.
        handler.postDelayed({
            finishAppAfterSwitch()
        }, 50L)
    }

    /**
     * 切换后结束整个应用
     */
    private fun finishAppAfterSwitch() {
        // The app is relaunched (without killing the process) before all activities are closed.
        AppUtils.relaunchApp(false)
        ActivityUtils.get().finishAllActivity()
        // dismiss comes last and runs onDismissCallback if nothing has run it yet.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // isClear is read as a nullable Boolean. Only an explicit true with a live window removes
        // the dim behind the sheet.
        val isClear = arguments?.getBoolean("isClear")

        if (isClear == true && window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * 钱包的子点击事件
     */
    private fun onWalletChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val walletEntity = mWalletListItemAdapter.getItem(position)
        // A tap on copyLayout copies the address under the label "address" and keeps the dialog
        // open. A tap on ivEditWallet opens the edit screen and closes the dialog.
        if (view.id == R.id.copyLayout) {
            ClipboardHelper.copy("address", walletEntity.address)
            ToastUtil.showMessage(getString(R.string.copy_success))
        } else if (view.id == R.id.ivEditWallet) {
            ImportNavigator.toTransferEdit(walletEntity.id)
            dismiss()
        }
    }

    /**
     * 钱包创建
     */
    private fun openSelectWallet(bcId: Long) {
        // With a select source set, create and import are refused with a toast, and the dialog
        // stays open.
        if (selectSource.isNotEmpty()) {
            ToastUtil.showMessage(getString(R.string.wallet_toast_show))
            return
        }
        // This dialog is closed before the chooser opens, so the chooser's callback runs after it
        // is gone.
        dismiss()
        SelectWalletDialogFragment.showDialog(mActivity, true) {
            when (it) {
                // CREATE and IMPORT open their own screens for bcId. Any other choice is posted as
                // WalletSelectedEvent with the chain and the chosen value.
                WalletSelectEnum.CREATE -> {
                    ImportNavigator.toCreateWallet(bcId)
                }
                WalletSelectEnum.IMPORT -> {
                    //调起导入钱包类型弹窗
                    WalletImportTypeDialogFragment.show(mActivity, bcId)
                }
                else -> {
                    //发送选择钱包类型的消息
                    LiveEventBus.get("${WalletSelectedEvent::class.simpleName}", WalletSelectedEvent::class.java)
                        .post(WalletSelectedEvent(bcId, it))
                }
            }
            // This second dismiss comes after the first one emptied onDismissCallback, so the
            // caller's callback does not run again.
            dismiss()
        }
    }

    /**
     * 钱包链适配器
     */
    private inner class BcListItemAdapter : BaseQuickAdapter<BcEntity, BaseViewHolder>(R.layout.item_switch_wallet_bc) {
        override fun convert(helper: BaseViewHolder, item: BcEntity) {
            val itemLayout = helper.getView<FrameLayout>(R.id.itemLayout)
            val rivLogo = helper.getView<RoundView>(R.id.rivLogo)
            //设置背景色
            val bgColor = if (item.isSelected) R.color.white else R.color.white_tip
            // The selected chain is drawn on white and every other chain on white_tip. No other
            // state is shown.
            itemLayout.setBackgroundColor(ContextCompat.getColor(mActivity, bgColor))
            //设置链的logo
            ImageLoader.loadImage(mActivity, item.icon, rivLogo)
        }
    }

    /**
     * 钱包适配器
     */
    private inner class WalletListItemAdapter : BaseQuickAdapter<WalletEntity, BaseViewHolder>(R.layout.item_switch_wallet_list) {
        override fun convert(holder: BaseViewHolder, item: WalletEntity) {

            //如果钱包ID为0，表示是创建钱包
            if (item.id == 0L) {
                // Id 0 shows only the add layout and skips every wallet field.
                holder.setGone(R.id.addDataLayout, false)
                holder.setGone(R.id.dataLayout, true)
            } else {

                holder.setGone(R.id.addDataLayout, true)
                holder.setGone(R.id.dataLayout, false)

                holder.setText(R.id.tvWalletName, item.name)
                // The HD label is hidden for wallets that are not HD.
                holder.setGone(R.id.tvHDLabel, !item.isHd)

                holder.setText(R.id.tvAddress, item.address)

                //设置选中状态
                holder.setVisible(R.id.ivSelect, selectedWallet != null && selectedWallet!!.id == item.id)

                //获取当前钱包数据布局 设置背景颜色
                val dataLayout = holder.getView<RelativeLayout>(R.id.dataLayout)

                //当前选中的钱包
                if (selectedWallet != null && selectedWallet!!.id == item.id) {

                    // The highlighted background follows selectedWallet, not item.isSelected, and
                    // its drawable is picked by the wallet's resource string. All rows that are
                    // not selected share one background.
                    when (item.resource) {
                        "WalletConnect" -> {
                            dataLayout.setBackgroundResource(R.drawable.round_wallet_wc_bg)
                        }
                        "DrataRo" -> {
                            dataLayout.setBackgroundResource(R.drawable.round_wallet_tp_bg)
                        }
                        "MetaMask" -> {
                            dataLayout.setBackgroundResource(R.drawable.round_wallet_mk_bg)
                        }
                        else -> {
                            dataLayout.setBackgroundResource(R.drawable.round_app_color_line_6_2)
                        }
                    }
                } else {
                    dataLayout.setBackgroundResource(R.drawable.round_tip_line_6_s_white2)
                }

                //根据不同来源显示不同logo
                val logo = when (item.resource) {
                    "WalletConnect" -> {
                        // The logo is chosen from the same resource strings as the background; any
                        // other value falls back to icon_app_logo.
                        R.mipmap.icon_wc_logo
                    }
                    "DrataRo" -> {
                        R.mipmap.icon_tp_logo
                    }
                    "MetaMask" -> {
                        R.mipmap.icon_mk_logo
                    }
                    else -> {
                        R.mipmap.icon_app_logo
                    }
                }
                //设置钱包的logo
                holder.setImageResource(R.id.logo, logo)
            }
        }
    }

    /**
     * Cancels the pending scroll for this tag. onDismissCallback is reached here, in onDismiss and
     * in onDestroy; whichever runs first invokes it, and only once.
     */
    override fun dismiss() {
        super.dismiss()
        AppLauncher.of(TAG).cancel()
        // also hands back the current lambda, the field is then set to an empty one, and the
        // captured lambda is invoked, so a later call finds nothing to run.
        onDismissCallback.also { onDismissCallback = {} }.invoke()
    }

    override fun getHeight(): Int {
        // Example: on a 2000 px screen with 6 wallets across all chains, the height is 2000/3*2 =
        // 1332 px. With 3 wallets it is 1000 px, and it is raised to dp2px(400) if that is larger.
        var height = DisplayUtils.getDisplayPxHeight(mActivity) / 2
        if (WalletManager.getInstance().getWalletCount() >= 5) {
            height = DisplayUtils.getDisplayPxHeight(mActivity) / 3 * 2
        }
        if (height < DisplayUtils.dp2px(400f)) {
            height = DisplayUtils.dp2px(400f)
        }
        return height
    }

    override fun onDestroy() {
        super.onDestroy()
        onDismissCallback.also { onDismissCallback = {} }.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs whenever the dialog is dismissed, even when this fragment's dismiss was not the
        // cause.
        onDismissCallback.also { onDismissCallback = {} }.invoke()
    }
}
