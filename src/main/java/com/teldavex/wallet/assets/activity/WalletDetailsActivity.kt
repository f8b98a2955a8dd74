/*
 * Shows one stored wallet's details and actions, looked up in initData by the injected walletId. A
 * header shows icon, name and address, with tap-to-rename and tap-to-copy. A footer holds the
 * delete button, and the body is a list of DefaultItemEntity rows whose ids route taps in
 * onAdapterItemClick and switch changes in toggleItem. Sensitive actions go through showPwdDialog
 * first, then open a delayed export dialog or navigate through ImportNavigator. Deletion ends in
 * finishAndNotifyUpdate, which closes WalletActivity and broadcasts WalletRemovedEvent over
 * LiveEventBus.
 */
package com.teldavex.wallet.assets.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import manager.WalletManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.network.entity.mine.DefaultItemEntity
import com.app.base.business.network.entity.mine.ItemManager
import com.app.base.business.network.entity.mine.StyleType
import com.app.business.base.module.base.BaseItemListActivity
import com.app.business.base.module.biometric.BiometricUtils
import com.app.business.base.module.databinding.FootWalletDetailsBinding
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.dialog.InputContentDialogFragment
import com.app.business.base.module.dialog.PwdInputDialogFragment
import com.app.business.base.module.dialog.WalletDeleteDialogFragment
import com.app.business.base.module.dialog.WalletExportDialogFragment
import com.app.business.base.module.enums.PwdKeyType
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.ActivityUtils
import com.app.common.utils.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.WalletActivity
import com.teldavex.wallet.assets.databinding.HeadWalletDetailsBinding
import com.jeremyliao.liveeventbus.LiveEventBus

import entity.WalletEntity

import session.SessionHolder

import clipboard.ClipboardHelper

import event.WalletRemovedEvent
import event.WalletChangeEvent

import launcher.AppLauncher

import kotlin.jvm.JvmField

import biometric.BiometricHelper

import navigation.ImportNavigator

import extension.onClick
import image.ImageLoader

@Route(path = "/wallet/WalletDetailsActivity")
class WalletDetailsActivity : BaseItemListActivity() {

    /**
     * Filled from the "wId" intent extra by the injector class below; it stays 0 when the extra is
     * missing.
     */
    @JvmField
    @Autowired(name = "wId")
    var walletId: Long = 0
    /**
     * Holds the loaded wallet's bcId, which is passed to ImportNavigator alongside walletId.
     */
    var currentWalletId: Long = 0
    private var wallet: WalletEntity? = null

    /**
     * A fixed tag lets onDestroy cancel a delete task that is still waiting on its delay.
     */
    private val deleteHandlerTag = "handler_delete_wallet"

    /**
     * Row ids run 0 to 6 (mnemonic 0, private 1, keystore 2, sync 3, payment 4, modify 5, reset 6)
     * and must stay distinct, because onAdapterItemClick and toggleItem pick behaviour by id
     * alone.
     */
    private val exportMnemonicId = 0
    private val exportPrivateId = exportMnemonicId + 1
    private val exportKeystoreId = exportPrivateId + 1
    private val syncId = exportKeystoreId + 1

    private val paymentId = syncId + 1
    private val modifyPwdId = paymentId + 1
    private val resetPwdId = modifyPwdId + 1

    override fun getTitleLabel(): String = getString(R.string.wallet_details)

    override fun initData() {
        wallet = WalletManager.getInstance().getWallet(walletId)
        // With no stored wallet for the id, the screen closes before inflating anything, so the
        // later `wallet!!` uses never see null.
        if (wallet == null) {
            finish()
            return
        } else {
            currentWalletId = wallet!!.bcId
        }

        setBackgroundColor(R.color.white_tip)
        val headBind = HeadWalletDetailsBinding.inflate(
            LayoutInflater.from(mActivity),
            binding.listRv,
            false
        )
        ImageLoader.loadImage(
            mActivity,
            wallet!!.icon,
            headBind.rivLogo
        )
        headBind.tvName.text = wallet!!.name
        headBind.tvAddress.text = wallet!!.address
        // The HD label is visible only for HD wallets, matching the tap guard on hdWalletLayout
        // below.
        headBind.tvHdIntent.visibility = if (wallet!!.isHd) View.VISIBLE else View.GONE

        headBind.tvName.onClick {
            val bundle = Bundle()
            bundle.putString("intent_content", wallet!!.name)
            val f = BaseDialogFragment.showDialog(
                mActivity,
                InputContentDialogFragment::class.java,
                bundle
            ) as InputContentDialogFragment
            // Saves the new name, updates the header, and renames the session's current wallet
            // only when it is this wallet, matched by both bcId and address. WalletChangeEvent is
            // then posted 150 ms later on the handler.
            f.onConfirm = { data: String ->
                WalletManager.getInstance().updateWalletName(walletId, data)
                headBind.tvName.text = data
                val wal = SessionHolder.get().currentWallet
                if (null != wal && wal.bcId == wallet!!.bcId && wal.address == wallet!!.address) {
                    wal.name = data
                }
                SessionHolder.get().currentWallet = wal
                handler.postDelayed({
                    LiveEventBus.get(
                        WalletChangeEvent::class.java.simpleName, WalletChangeEvent::class.java
                    ).post(WalletChangeEvent())
                }, 150)
            }
        }

        headBind.tvAddress.onClick {
            KeyboardUtils.hideSoftInput(mActivity)
            ClipboardHelper.copy("address", wallet!!.address)
            ToastUtil.showMessage(getString(R.string.copy_success))
        }

        headBind.hdWalletLayout.onClick {
            KeyboardUtils.hideSoftInput(mActivity)
            // Taps on non-HD wallets are ignored, so only HD wallets open the HD wallet screen.
            if (!wallet!!.isHd) return@onClick
            ImportNavigator.toHdWallet(currentWalletId, walletId)
        }

        addHeadView(headBind.root)

        val footBinding = FootWalletDetailsBinding.inflate(
            LayoutInflater.from(mActivity),
            binding.listRv,
            false
        )
        footBinding.btnDelete.text = getString(R.string.delete_wallet)
        footBinding.btnDelete.onClick {
            KeyboardUtils.hideSoftInput(mActivity)
            // The task runs after a 200 ms delay under deleteHandlerTag, so onDestroy can cancel
            // it by that tag if it has not run yet.
            AppLauncher.of(deleteHandlerTag).attach(mActivity)
                .delay(200)
                .task {
                    // A wallet without a private key only needs a plain confirm dialog. A wallet
                    // with one goes through WalletDeleteDialogFragment, and its delete callback
                    // must fire before the screen closes.
                    if (TextUtils.isEmpty(wallet!!.privateKey)) {
                        AlertBtmDialog.showWithConfirmText(
                            mActivity,
                            getString(R.string.confirm_delete_import),
                            getString(R.string.delete),
                            {
                                finishAndNotifyUpdate()
                            },
                            { }
                        )
                        return@task
                    }
                    val pwdDialog =
                        WalletDeleteDialogFragment.show(mActivity)
                    pwdDialog.setOnDelete {
                        pwdDialog.dismiss()
                        finishAndNotifyUpdate()
                    }
                }
                .start()
        }

        addBtmView(footBinding.root)

        val list = ArrayList<DefaultItemEntity>()
        // All action rows need a private key, so a wallet without one shows only the header and
        // the delete footer.
        if (!TextUtils.isEmpty(wallet!!.privateKey)) {
            if (!wallet!!.isHd && !TextUtils.isEmpty(wallet!!.mnemonic)) {
                list.add(
                    ItemManager.builder(exportMnemonicId)
                        .title(getString(R.string.wallet_export_mne))
                        .icon(R.mipmap.icon_export_mnemonic)
                        .intent()
                        .top()
                        .get()
                )
            }
            if (!TextUtils.isEmpty(wallet!!.privateKey)) {
                list.add(
                    ItemManager.builder(exportPrivateId)
                        .title(getString(R.string.wallet_export_private))
                        .icon(R.mipmap.icon_export_private)
                        .intent()
                        .center()
                        .get()
                )
            }

            if (!TextUtils.isEmpty(wallet!!.keyStore)) {
                list.add(
                    ItemManager.builder(exportKeystoreId)
                        .title(getString(R.string.wallet_export_keystore))
                        .icon(R.mipmap.icon_export_keystore)
                        .intent()
                        .center()
                        .get()
                )
            }

            list.add(
                ItemManager.builder(syncId)
                    .title(getString(R.string.wallet_sync))
                    .icon(R.mipmap.icon_export_sync)
                    .intent()
                    .center()
                    .get()
            )

            // Restyles the export group by position. Example: a non-HD wallet with mnemonic and
            // keystore gives [mnemonic, private, keystore, sync] styled TOP, CENTER, CENTER,
            // CENTER. The last row becomes DOWN only for HD wallets, which get no further rows.
            for ((index, it) in list.withIndex()) {
                if (index == 0) {
                    it.style = StyleType.TYPE_TOP
                } else if (index == list.size - 1) {
                    it.style = if (wallet!!.isHd) StyleType.TYPE_DOWN else StyleType.TYPE_CENTER
                } else {
                    it.style = StyleType.TYPE_CENTER
                }
            }

            // Password rows exist only for non-HD wallets. The biometric switch appears only on
            // supported devices, and it starts checked when a fingerprint value is stored.
            // Modify-password takes the top style when it opens the group.
            if (!wallet!!.isHd) {
                if (BiometricHelper.isSupported(mActivity)) {
                    list.add(
                        ItemManager.builder(paymentId)
                            .title(getString(R.string.wallet_payment))
                            .icon(R.mipmap.icon_export_biometric)
                            .switch_()
                            .check(!TextUtils.isEmpty(wallet!!.fingerprint))
                            .top()
                            .get()
                    )
                    list.add(
                        ItemManager.builder(modifyPwdId)
                            .title(getString(R.string.wallet_modify_pwd))
                            .icon(R.mipmap.icon_export_update_pwd)
                            .intent()
                            .center()
                            .get()
                    )
                } else {
                    list.add(
                        ItemManager.builder(modifyPwdId)
                            .title(getString(R.string.wallet_modify_pwd))
                            .icon(R.mipmap.icon_export_update_pwd)
                            .intent()
                            .top()
                            .get()
                    )
                }
                list.add(
                    ItemManager.builder(resetPwdId)
                        .title(getString(R.string.wallet_reset_pwd))
                        .icon(R.mipmap.icon_export_re_pwd)
                        .intent()
                        .bottom()
                        .get()
                )
            }
        }

        // Passes the finished list to the base list screen. Removing the empty view keeps an empty
        // list from showing a placeholder under the header and footer.
        onHttpSuccess(list, false)
        mItemAdapter.removeEmptyView()
    }

    /**
     * Only the payment switch is handled. Turning it on asks for the password first, and
     * cancelling that dialog unchecks the row and redraws it. Turning it off goes straight to
     * biometric verification with an empty password.
     */
    override fun toggleItem(position: Int, item: DefaultItemEntity) {
        super.toggleItem(position, item)
        KeyboardUtils.hideSoftInput(mActivity)
        if (item.id == paymentId) {
            if (item.check) {
                showPwdDialog(paymentId, { _: Int, pwd: String ->
                    verifyBiometric(pwd, position, item)
                }, {
                    if (it == paymentId) {
                        item.check = false
                        setData(position, item)
                    }
                })
            } else {
                verifyBiometric("", position, item)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending delete task so it cannot show dialogs for a destroyed activity.
        AppLauncher.of(deleteHandlerTag).cancel()
    }

    /**
     * Passes itemId back to both callbacks so one dialog helper serves every row. The defaults
     * make either callback optional.
     */
    private fun showPwdDialog(
        itemId: Int,
        pwdCallback: (id: Int, pwd: String) -> Unit = { _, _ -> },
        cancelCallBack: (id: Int) -> Unit = { }
    ) {
        val f = BaseDialogFragment.showDialog(
            mActivity,
            PwdInputDialogFragment::class.java
        ) as PwdInputDialogFragment
        f.onCancel = {
            cancelCallBack(
                itemId
            )
        }
        // The second value from the dialog is dropped, and callers receive only the typed
        // password.
        f.onConfirm = { pwd, _ -> pwdCallback(itemId, pwd) }
    }

    override fun onAdapterItemClick(position: Int, item: DefaultItemEntity) {
        super.onAdapterItemClick(position, item)
        // All three export rows show the password dialog first. The export rows ignore the typed
        // password and proceed only on confirm, while the keystore row navigates after a 200 ms
        // delay.
        when (item.id) {
            (exportMnemonicId) -> {
                showPwdDialog(item.id, { _, _ ->
                    showExportDialog(item.title, PwdKeyType.MNEMONIC)
                })
            }
            (exportPrivateId) -> {
                showPwdDialog(item.id, { _, _ ->
                    showExportDialog(item.title, PwdKeyType.PRIVATE)
                })
            }
            (exportKeystoreId) -> {
                showPwdDialog(item.id, { _, _ ->
                    handler.postDelayed({
                        ImportNavigator.toExportKeystore(currentWalletId, walletId)
                    }, 200)
                })
            }
            (syncId) -> {
                KeyboardUtils.hideSoftInput(mActivity)
                ImportNavigator.toWalletSync(walletId)
            }
            (modifyPwdId) -> {
                KeyboardUtils.hideSoftInput(mActivity)
                ImportNavigator.toModifyPwd(walletId)
            }
            (resetPwdId) -> {
                KeyboardUtils.hideSoftInput(mActivity)
                ImportNavigator.toResetPwd(walletId)
            }
        }
    }

    /**
     * Shows the export dialog after a 200 ms delay. Its action dismisses the dialog and opens the
     * private-key or mnemonic export screen; any other PwdKeyType does nothing.
     */
    private fun showExportDialog(title: String, type: PwdKeyType) {
        AppLauncher.of(tag).attach(mActivity)
            .delay(200)
            .task {
                val pwdDialog = WalletExportDialogFragment.show(mActivity, title)
                pwdDialog.setActions({
                    pwdDialog.dismiss()
                    when (type) {
                        PwdKeyType.PRIVATE -> ImportNavigator.toExportPrivateKey(currentWalletId, walletId)
                        PwdKeyType.MNEMONIC -> ImportNavigator.toExportMnemonic(currentWalletId, walletId)
                        else -> {}
                    }
                })
            }
            .start()
    }

    /**
     * The first callback runs on success and stores pwd as the biometric password, an empty string
     * when switching off. The other two restore the switch and show a failure toast: a non-empty
     * pwd means it was being turned on, so it goes back to unchecked; an empty pwd puts it back to
     * checked.
     */
    private fun verifyBiometric(
        pwd: String,
        position: Int,
        item: DefaultItemEntity
    ) {
        val biometricPrompt = BiometricUtils()
        biometricPrompt.attachToActivity(mActivity)
            .setCallbacks({
                WalletManager.getInstance().updateBiometricPwd(walletId, pwd)
            }, {
                item.check = TextUtils.isEmpty(pwd)
                setData(position, item)
                ToastUtil.showMessage(getString(R.string.fingerprint_failed))
            }, {
                item.check = TextUtils.isEmpty(pwd)
                setData(position, item)
                ToastUtil.showMessage(getString(R.string.fingerprint_failed))
            })
    }

    /**
     * Closes the WalletActivity instance by class name, then broadcasts the removed wallet,
     * possibly null, before finishing this screen.
     */
    fun finishAndNotifyUpdate() {
        ActivityUtils.get().finishActivity(WalletActivity::class.java.name)
        LiveEventBus.get(
            WalletRemovedEvent::class.java.simpleName, WalletRemovedEvent::class.java
        ).post(WalletRemovedEvent(wallet))
        finish()
    }
}
