/*
 * Shows the current session wallet's name and icon in a header row and lets the user switch
 * wallets from it. A tap either posts a create-wallet request over LiveEventBus, when the session
 * has no wallet, or opens the wallet switch dialog while the arrow icon is rotated. The init block
 * fills the row once and then subscribes to wallet-change, account-change and wallet-state events.
 * Every one of those events just reruns updateWallet, so the row follows whatever the session
 * holds. The host context is cast to FragmentActivity, so the view only works inside such an
 * activity.
 */
package com.app.business.base.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.app.business.base.module.R
import com.app.business.base.module.databinding.LayoutWalletSelectBinding
import com.app.business.base.module.dialog.WalletSwitchDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.animRotate
import com.jeremyliao.liveeventbus.LiveEventBus
import session.SessionHolder
import extension.onClick
import image.ImageLoader
import event.WalletStateEvent
import event.CreateWalletEvent
import event.WalletChangeEvent
import event.AccountChangeEvent

class SwitchWalletView(val ctx: Context, at: AttributeSet) :
    LinearLayoutCompat(ctx, at) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayoutCompat.
     */
    private var binding: LayoutWalletSelectBinding =
        LayoutWalletSelectBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.switchWallet.onClick {
            // Without a wallet, ask to create one instead of opening the switcher
            if (SessionHolder.get().currentWallet == null) {
                LiveEventBus.get(CreateWalletEvent::class.simpleName.toString(), CreateWalletEvent::class.java)
                    .post(CreateWalletEvent())
            } else {
                // The arrow turns from 0 to 180 degrees as the dialog opens, and the dismiss
                // callback turns it from 180 back to 0, so it rests again once the dialog closes.
                binding.ivState.animRotate(0F, 180F)
                (BaseDialogFragment.showDialog(
                    ctx as FragmentActivity,
                    WalletSwitchDialogFragment::class.java
                ) as WalletSwitchDialogFragment)
                    .onDismissCallback = { binding.ivState.animRotate(180F, 0F) }
            }
        }

        // Filled before subscribing so the row shows the session's wallet straight away instead of
        // waiting for the first event.
        updateWallet()
        LiveEventBus.get(WalletChangeEvent::class.simpleName.toString(), WalletChangeEvent::class.java)
            .observe(ctx as FragmentActivity) {
                onWalletChanged(it)
            }
        LiveEventBus.get(AccountChangeEvent::class.simpleName.toString(), AccountChangeEvent::class.java)
            .observe(ctx as LifecycleOwner) {
                onAccountChanged(it)
            }
        LiveEventBus.get(WalletStateEvent::class.simpleName.toString(), WalletStateEvent::class.java)
            .observe(ctx as LifecycleOwner) {
                onStateChanged(it)
            }
    }

    /**
     * Reads currentWallet fresh on each call. A null wallet shows the add-wallets prompt with the
     * default logo, and the arrow image is reset in both cases.
     */
    fun updateWallet() {
        val wallet = SessionHolder.get().currentWallet
        if (wallet != null) {
            binding.tvWalletName.text = wallet.name
            ImageLoader.loadImage(ctx, wallet.getIcon(), binding.rivLogo)
        } else {
            binding.tvWalletName.text = ctx.getString(R.string.add_wallets)
            binding.rivLogo.setImageResource(R.mipmap.icon_default_logo)
        }
        binding.ivState.setImageResource(R.mipmap.icon_wallet_select_open)
    }

    /**
     * The event payload is ignored; wallet, account and state events all lead to the same full
     * refresh.
     */
    private fun onWalletChanged(event: WalletChangeEvent) {
        updateWallet()
    }

    private fun onAccountChanged(event: AccountChangeEvent) {
        updateWallet()
    }

    private fun onStateChanged(event: WalletStateEvent) {
        updateWallet()
    }
}
