/*
 * Shows a bottom sheet that asks the user to confirm the wallet held in the session or to switch
 * to another. The "type" argument picks the mode: 0 shows the current wallet's icon, name and
 * address, and any other value hides them. In mode 1 the check button calls onSwitch instead of
 * posting a selection. Callers set the onSwitch, onCancel and onDismiss lambdas on the instance
 * returned by show. Back presses and outside touches are ignored, so the sheet closes only through
 * its buttons or a DismissEvent on LiveEventBus, and every close runs onDismiss.
 */
package com.app.business.base.module.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentWalletValidBinding
import com.app.business.base.module.enums.WalletSelectEnum
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import session.SessionHolder
import extension.onClick
import event.DismissEvent
import event.WalletSelectedEvent

//钱包校验
class WalletValidDialogFragment : BaseBottomDialogFragment<DialogFragmentWalletValidBinding>() {
    private var walletType: Int = 0 //0: 显示当前钱包信息；1: 校验按钮调用 onSwitch
    var onSwitch: () -> Unit = {} //切换钱包
    var onCancel: () -> Unit = {} //取消
    var onDismiss: () -> Unit = {} //对话框消失

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentWalletValidBinding {
        return DialogFragmentWalletValidBinding.inflate(inflater, container, false)
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        /**
         * Returns the shown instance so the caller can assign the callbacks. The cast assumes
         * showDialog returns the fragment it created.
         */
        fun show(activity: FragmentActivity, type: Int): WalletValidDialogFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            return showDialog(
                activity,
                WalletValidDialogFragment::class.java,
                bundle
            ) as WalletValidDialogFragment
        }
    }

    override fun initView() {
        // Without the key, walletType keeps its default of 0, the wallet-info mode.
        if (arguments?.containsKey("type") == true) {
            walletType = arguments?.getInt("type")!!
        }
        if (walletType == 0) {
            binding.llWalletInfo.visibility = View.VISIBLE
            updateWalletInfo()
        } else {
            binding.llWalletInfo.visibility = View.GONE
        }
        // Observed with this fragment as lifecycle owner, so a DismissEvent posted from anywhere
        // closes the sheet while it is alive.
        LiveEventBus.get(DismissEvent::class.simpleName.toString(), DismissEvent::class.java)
            .observe(this) {
                dismiss()
            }
        binding.btnCancel.onClick {
            onCancel.invoke()
            dismiss()
        }
        // In mode 1 the sheet closes and onSwitch runs. Otherwise the current wallet's resource
        // picks the event to post: for example, "WalletConnect" posts RESOURCE_WC with the
        // wallet's bcId and true, while any other resource, or no wallet, posts nothing.
        binding.btnCheck.onClick {
            dismiss()
            if (walletType == 1) {
                dismiss()
                onSwitch.invoke()
                return@onClick
            }
            val wallet = SessionHolder.get().currentWallet ?: return@onClick
            val platform = wallet.resource
            if (platform == "DrataRo") {
                LiveEventBus.get(
                    WalletSelectedEvent::class.simpleName.toString(),
                    WalletSelectedEvent::class.java
                ).post(WalletSelectedEvent(wallet.bcId, WalletSelectEnum.DRATARO, true))
            } else if (platform == "WalletConnect") {
                LiveEventBus.get(
                    WalletSelectedEvent::class.simpleName.toString(),
                    WalletSelectedEvent::class.java
                ).post(WalletSelectedEvent(wallet.bcId, WalletSelectEnum.RESOURCE_WC, true))
            }
        }
        // Opens the wallet switch sheet on top of this one with isClear set to true; this sheet is
        // left open underneath.
        binding.rlSwitchWallet.onClick {
            val bundle = Bundle()
            bundle.putBoolean("isClear", true)
            val dialog = showDialog(
                mActivity,
                WalletSwitchDialogFragment::class.java,
                bundle
            ) as WalletSwitchDialogFragment
            dialog.onDismissCallback = {}
        }
        updateWalletInfo()
    }


    /**
     * The icon is chosen by resource name. A null wallet falls through to the app logo and leaves
     * the name and address text empty.
     */
    private fun updateWalletInfo() {
        val wallet = SessionHolder.get().currentWallet
        when (wallet?.resource) {
            "MetaMask" -> binding.ivIcon.setImageResource(R.mipmap.icon_mk_logo)
            "WalletConnect" -> binding.ivIcon.setImageResource(R.mipmap.icon_wc_logo)
            "DrataRo" -> binding.ivIcon.setImageResource(R.mipmap.icon_tp_logo)
            else -> binding.ivIcon.setImageResource(R.mipmap.icon_app_logo)
        }
        binding.tvName.text = wallet?.name
        binding.tvAddress.text = wallet?.address
    }


    override fun onStart() {
        super.onStart()
        // With cancelling turned off here, the buttons and the DismissEvent observer are the only
        // ways to close the sheet.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Runs on every close path, including after the cancel and check buttons, so callers can rely
     * on onDismiss alone for cleanup.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }
}
