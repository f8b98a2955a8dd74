/*
 * Shows the current session wallet's name and icon and lets the user switch wallets, like
 * SwitchWalletView but without the arrow animation. A tap posts a create-wallet request when the
 * session has no wallet, and otherwise opens the wallet switch dialog. The view refreshes through
 * updateWallet once at creation and again on each wallet-change or wallet-state event. It does not
 * listen for account-change events, so an account change shows only after one of those two events
 * arrives.
 */
package com.app.business.base.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.app.business.base.module.R
import com.app.business.base.module.databinding.LayoutWalletSelect2Binding
import com.app.business.base.module.dialog.WalletSwitchDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import session.SessionHolder
import extension.onClick
import image.ImageLoader
import event.WalletStateEvent
import event.CreateWalletEvent
import event.WalletChangeEvent

class SwitchWalletView2(val ctx: Context, at: AttributeSet) :
    LinearLayoutCompat(ctx, at) {

    private var binding: LayoutWalletSelect2Binding =
        LayoutWalletSelect2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.switchWallet.onClick {
            // Without a wallet, ask to create one instead of opening the switcher
            if (SessionHolder.get().currentWallet == null) {
                LiveEventBus.get(CreateWalletEvent::class.simpleName.toString(), CreateWalletEvent::class.java)
                    .post(CreateWalletEvent())
            } else {
                (BaseDialogFragment.showDialog(
                    ctx as FragmentActivity,
                    WalletSwitchDialogFragment::class.java
                ) as WalletSwitchDialogFragment)
                    .onDismissCallback = { }
            }
        }

        // Filled once up front so the row is not empty before any event is posted.
        updateWallet()
        LiveEventBus.get(WalletChangeEvent::class.simpleName.toString(), WalletChangeEvent::class.java)
            .observe(ctx as FragmentActivity) {
                onWalletChanged(it)
            }
        LiveEventBus.get(WalletStateEvent::class.simpleName.toString(), WalletStateEvent::class.java)
            .observe(ctx as LifecycleOwner) {
                onStateChanged(it)
            }
    }

    /**
     * A null current wallet falls back to the no-wallet text and the default photo. Unlike the
     * other view, this one has no arrow image to reset.
     */
    fun updateWallet() {
        val wallet = SessionHolder.get().currentWallet
        if (wallet != null) {
            binding.tvWalletName.text = wallet.getName()
            ImageLoader.loadImage(ctx, wallet.getIcon(), binding.rivLogo)
        } else {
            binding.tvWalletName.text = ctx.getString(R.string.no_wallet)
            binding.rivLogo.setImageResource(R.mipmap.default_photo)
        }
    }

    private fun onWalletChanged(event: WalletChangeEvent) {
        updateWallet()
    }

    /**
     * The event content is not read; each state change triggers a full reload from SessionHolder.
     */
    private fun onStateChanged(event: WalletStateEvent) {
        updateWallet()
    }
}
