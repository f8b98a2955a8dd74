/*
 * Shows the details screen of one HD wallet, identified by walletId, as a list with a header and a
 * footer. initData loads the wallet and finishes the screen if none exists. It then builds a
 * renamable name header, a delete footer and the item rows whose ids drive onAdapterItemClick and
 * toggleItem. Password entry goes through showPwdDialog, and verifyBiometricSwitch settles the
 * biometric switch row, reverting it when the prompt fails or is cancelled. walletId and chainId
 * come from the "wId" and "bcId" extras and must be set before initData runs.
 */
package com.teldavex.wallet.assets.activity.hd

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.network.entity.mine.DefaultItemEntity
import com.app.base.business.network.entity.mine.ItemManager
import com.app.business.base.module.base.BaseItemListActivity
import com.app.business.base.module.biometric.BiometricUtils
import com.app.business.base.module.databinding.FootWalletDetailsBinding
import com.app.business.base.module.dialog.InputContentDialogFragment
import com.app.business.base.module.dialog.PwdInputDialogFragment
import com.app.business.base.module.dialog.WalletDeleteDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.ActivityUtils
import com.app.common.utils.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.activity.WalletDetailsActivity
import com.teldavex.wallet.assets.databinding.HeadHdWalletDetailsBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import repository.ChainRepository
import manager.WalletManager
import manager.WalletValidManager
import entity.WalletEntity
import launcher.AppLauncher
import session.SessionHolder
import biometric.BiometricHelper
import navigation.ImportNavigator
import ui.ViewUtils
import event.WalletChangeEvent
import event.WalletEmptyEvent

@Route(path = "/wallet/WalletHDDetailsActivity")
class HDWalletDetailsActivity : BaseItemListActivity() {

    /**
     * Loaded in initData, and null only when no wallet exists for walletId, in which case the
     * screen finishes.
     */
    private var wallet: WalletEntity? = null

    @JvmField
    @Autowired(name = "wId")
    var walletId: Long = 0

    @JvmField
    @Autowired(name = "bcId")
    var chainId: Long = 0

    /**
     * Row ids that onAdapterItemClick and toggleItem use to tell the rows apart, so they must stay
     * distinct.
     */
    private var exportId = 0
    private val addWalletsId = 1
    private val paymentId = 2
    private val modifyPwdId = 3
    private val resetPwdId = 4


    override fun initData() {
        wallet = WalletManager.getInstance().getWallet(walletId)
        // A missing wallet ends the screen before any view is built, so the rest of initData can
        // rely on the wallet existing.
        if (wallet == null) {
            finish()
            return
        }
        setBackgroundColor(R.color.white_tip)
        // 头部
        val headBinding = HeadHdWalletDetailsBinding.inflate(
            LayoutInflater.from(mActivity), binding.listRv, false
        )
        headBinding.tvName.text = wallet?.name
        ViewUtils.onClick(headBinding.tvName) {
            val bundle = Bundle()
            bundle.putString("intent_content", wallet?.name)
            val inputContentFragment = BaseDialogFragment.showDialog(
                mActivity, InputContentDialogFragment::class.java, bundle
            ) as InputContentDialogFragment
            // On confirm, the new name is saved and shown in the header. It is copied onto the
            // session's current wallet only when that wallet's id matches walletId, and a
            // WalletChangeEvent is posted 150 ms later.
            inputContentFragment.onConfirm = { content: String ->
                WalletManager.getInstance().updateWalletName(walletId, content)
                headBinding.tvName.text = content
                SessionHolder.get().currentWallet?.takeIf { it.id == walletId }?.name = content
                handler.postDelayed({
                    LiveEventBus.get(
                        WalletChangeEvent::class.simpleName.toString(),
                        WalletChangeEvent::class.java
                    ).post(WalletChangeEvent())
                }, 150)
            }
        }
        addHeadView(headBinding.root)
        // 底部
        val btmBinding = FootWalletDetailsBinding.inflate(
            LayoutInflater.from(mActivity), binding.listRv, false
        )
        btmBinding.btnDelete.text = getString(R.string.delete_hd_wallet)
        ViewUtils.onClick(btmBinding.btnDelete) {
            // The keyboard is hidden first, and the delete dialog opens only after a 200 ms delay
            // through AppLauncher.
            KeyboardUtils.hideSoftInput(mActivity)
            AppLauncher.of(tag).attach(mActivity).delay(200)
                .task {
                    val deleteWallet = WalletDeleteDialogFragment.show(mActivity)
                    // After deletion is confirmed, the order matters: state is reset and related
                    // wallets are deleted before the remaining wallets are read, so the new
                    // current wallet comes from what is left.
                    deleteWallet.setOnDelete {
                        deleteWallet.dismiss()
                        // 恢复初始状态
                        WalletValidManager.get().reset()
                        // 删除关联的钱包
                        WalletManager.getInstance().deleteRelatedWallets()
                        val walletList = WalletManager.getInstance().getWallets()
                        ActivityUtils.get().finishActivity(WalletDetailsActivity::class.java.name)
                        // 切换当前钱包，没有钱包时发送通知
                        if (walletList.isNotEmpty())
                            SessionHolder.get().currentWallet = walletList[0]
                        else {
                            SessionHolder.get().currentWallet = null
                            LiveEventBus.get(
                                WalletEmptyEvent::class.simpleName.toString(),
                                WalletEmptyEvent::class.java
                            ).post(WalletEmptyEvent())
                        }
                        finish()
                    }
                }.start()
        }
        addBtmView(btmBinding.root)

        // Looked up again by walletId; the earlier return in initData means a wallet exists for
        // this id here.
        val mnemonicWordEntity = WalletManager.getInstance().getWallet(walletId)!!
        val asyncList = ChainRepository.getInstance().getChains()
        // Only chains that have no wallet of this HD wallet's address are offered for adding.
        val addWallets = asyncList.filter { bc ->
            !WalletManager.getInstance().isWalletExist(bc.id, mnemonicWordEntity.address)
        }
        // Builds the add-wallets row text: the prefix string goes before the first chain name, and
        // the names are joined by "、". For chains A, B and C it yields prefix + "A、B、C"; with no
        // chains left to add, the text is empty.
        val builder = StringBuffer()
        for (bcEntity in addWallets) {
            if (addWallets.indexOf(bcEntity) == 0)
                builder.append(getString(R.string.wallet_sync_can_add))
            builder.append(bcEntity.name)
            if (addWallets.indexOf(bcEntity) != addWallets.size - 1)
                builder.append("、")
        }

        val listData = mutableListOf<DefaultItemEntity>()
        // 查看
        listData.add(
            ItemManager.builder(exportId).title(getString(R.string.wallet_export_mne))
                .icon(R.mipmap.icon_export_mnemonic).intent().top().get()
        )
        // 添加钱包
        listData.add(
            ItemManager.builder(addWalletsId).title(getString(R.string.add_wallets))
                .icon(R.mipmap.icon_export_add_wallet).content(builder.toString()).intent()
                .bottom().get()
        )
        // Rows are grouped by top, center and bottom. Without biometric support, the
        // modify-password row opens its group. With support, a biometric switch opens the group,
        // checked when the wallet's fingerprint is non-empty, and modify password moves to the
        // center.
        if (!BiometricHelper.isSupported(mActivity)) {
            listData.add(
                ItemManager.builder(modifyPwdId).title(getString(R.string.wallet_modify_pwd))
                    .icon(R.mipmap.icon_export_update_pwd).intent().top().get()
            )
        } else {
            // 生物识别支付
            listData.add(
                ItemManager.builder(paymentId)
                    .title(getString(R.string.wallet_payment))
                    .icon(R.mipmap.icon_export_biometric)
                    .switch_().check(!TextUtils.isEmpty(mnemonicWordEntity.fingerprint))
                    .top().get()
            )
            // 修改密码
            listData.add(
                ItemManager.builder(modifyPwdId).title(getString(R.string.wallet_modify_pwd))
                    .icon(R.mipmap.icon_export_update_pwd).intent().center().get()
            )
        }
        // 重置密码
        listData.add(
            ItemManager.builder(resetPwdId).title(getString(R.string.wallet_reset_pwd))
                .icon(R.mipmap.icon_export_re_pwd).intent().bottom().get()
        )
        // Hands the finished rows to the base list for display.
        onHttpSuccess(listData, false)
    }

    /**
     * Only the payment switch is handled here. If item.check is true after the base call, the
     * password is asked for first and passed on to verifyBiometricSwitch; otherwise
     * verifyBiometricSwitch runs with an empty string. Cancelling the password dialog unchecks the
     * row and redraws it.
     */
    override fun toggleItem(position: Int, item: DefaultItemEntity) {
        super.toggleItem(position, item)
        KeyboardUtils.hideSoftInput(mActivity)
        // 开启时先确认密码，关闭时直接更新
        if (item.id == paymentId) {
            if (item.check) {
                showPwdDialog(paymentId, onConfirm = { _, content ->
                    verifyBiometricSwitch(content, position, item)
                }, onCancel = { pst: Int ->
                    if (paymentId == pst) {
                        item.check = false
                        setData(position, item)
                    }
                })
            } else {
                verifyBiometricSwitch("", position, item)
            }
        }
    }

    // 密码认证控制器
    private fun showPwdDialog(
        position: Int,
        onConfirm: (Int, String) -> Unit = { _, _ -> },
        onCancel: (Int) -> Unit = {}
    ) {
        // The first argument is handed back unchanged to both callbacks, and callers pass an item
        // id. The confirm callback gets the text entered in the dialog, and the dialog's second
        // value is dropped.
        val fragment =
            BaseDialogFragment.showDialog(mActivity, PwdInputDialogFragment::class.java) as PwdInputDialogFragment
        fragment.onCancel = {
            onCancel.invoke(position)
        }
        fragment.onConfirm = { content, _ ->
            onConfirm.invoke(position, content)
        }
    }

    /**
     * Dispatches by row id. Export needs the password dialog confirmed first and then opens the
     * mnemonic export 300 ms later with chainId and walletId. The other rows hide the keyboard and
     * navigate directly with walletId. The payment switch has no branch here because toggleItem
     * handles it.
     */
    override fun onAdapterItemClick(position: Int, item: DefaultItemEntity) {
        super.onAdapterItemClick(position, item)
        when (item.id) {
            exportId -> {
                showPwdDialog(exportId, onConfirm = { _, _ ->
                    handler.postDelayed({
                        ImportNavigator.toExportMnemonic(
                            chainId,
                            walletId
                        )
                    }, 300)
                })
            }

            addWalletsId -> {
                KeyboardUtils.hideSoftInput(mActivity)
                ImportNavigator.toAddWallets(walletId)
            }

            modifyPwdId -> {
                KeyboardUtils.hideSoftInput(mActivity)
                ImportNavigator.toModifyPwd(walletId)
            }

            resetPwdId -> {
                KeyboardUtils.hideSoftInput(mActivity)
                ImportNavigator.toResetPwd(walletId)
            }
        }
    }

    override fun getTitleLabel(): String {
        return getString(R.string.wallet_hd)
    }

    /**
     * Opens the biometric prompt. On success the content is stored as the wallet's biometric
     * password, and it is empty when the switch is being turned off. On failure or cancel the row
     * reverts, because item.check becomes true only for empty content. A failed enable, which
     * carries a password, shows the switch off again, and a failed disable, which carries "",
     * shows it on again, followed by a toast.
     */
    private fun verifyBiometricSwitch(
        content: String, position: Int, item: DefaultItemEntity
    ) {
        BiometricUtils()
            .attachToActivity(mActivity)
            .setCallbacks(
                onSuccess = {
                    WalletManager.getInstance().updateBiometricPwd(walletId, content)
                }, onFail = {
                    item.check = TextUtils.isEmpty(content)
                    setData(position, item)
                    ToastUtil.showMessage(getString(R.string.fingerprint_failed))
                }, onCancel = {
                    item.check = TextUtils.isEmpty(content)
                    setData(position, item)
                    ToastUtil.showMessage(getString(R.string.fingerprint_failed))
                })
    }
}
