/*
 * Shows the wallet guide screen, where two buttons open chain selection, one in create mode and
 * one in import mode. A tip panel slides into view shortly after the view is built and can be
 * hidden again. Click handlers are single shared instances held in companion objects, so every
 * fragment reuses the same action objects.
 */
package com.teldavex.wallet.assets

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseFragment
import com.app.business.base.module.enums.ImportEnum
import com.app.common.utils.AnimationUtil
import com.teldavex.wallet.assets.databinding.FragmentWalletGuideBinding
import extension.onClick
import launcher.AppLauncher
import navigation.ImportNavigator

@Route(path = "/wallet/WalletGuideFragment")
class WalletGuideFragment : BaseFragment<FragmentWalletGuideBinding>() {
    /**
     * Inflates without a parent container, so the root layout params in the layout file are not
     * resolved against container.
     */
    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentWalletGuideBinding {
        return FragmentWalletGuideBinding.inflate(inflater)
    }

    override fun lazyInit() {
    }

    override fun initView() {
        super.initView()
        binding.closePage.onClick(CloseClickAction.instance)

        // Both buttons open the same chain selection screen and differ only in the ImportEnum
        // passed: CREATE here, IMPORT for btnAccount.
        binding.btnCreate.onClick(CreateWalletAction.instance)

        binding.btnAccount.onClick(ImportWalletAction.instance)

        binding.ivClose.onClick {
            // Hides the tip panel with a 400 ms animation; nothing brings it back after that.
            AnimationUtil.get().topMoveToViewHide(binding.tipLayout, 400)
        }

        binding.tipLayout.onClick(TipClickAction.instance)
        // 延迟 800ms 后从底部滑出提示
        AppLauncher.of(TAG).attach(mActivity).delay(800).task {
            // The 500 ms is the slide duration, which starts once the 800 ms delay has passed.
            AnimationUtil.get().btmMoveToViewLocation(binding.tipLayout, 500)
        }.start()
    }

    private class CloseClickAction : (() -> Unit) {
        override fun invoke() {
        }
        companion object {
            val instance : (() -> Unit) = CloseClickAction()
        }
    }

    private class CreateWalletAction  : (() -> Unit) {
        override fun invoke() {
            ImportNavigator.toSelectChain(ImportEnum.CREATE)
        }
        companion object {
            val instance : (() -> Unit) = CreateWalletAction()
        }
    }

    private class ImportWalletAction  : (() -> Unit) {
        override fun invoke() {
            ImportNavigator.toSelectChain(ImportEnum.IMPORT)
        }
        companion object {
            val instance : (() -> Unit) = ImportWalletAction()
        }
    }

    private class TipClickAction  : (() -> Unit) {
        override fun invoke() {
        }
        companion object {
            val instance : (() -> Unit) = TipClickAction()
        }
    }
}
