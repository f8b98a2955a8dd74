/*
 * Fragment for a page that has no wallet, whose create button posts the same create-wallet event
 * the switch views post when no wallet exists. Whatever observes that event therefore handles
 * every create request from one place.
 */
package com.app.business.base.module.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.base.business.base.BaseFragment
import com.app.business.base.module.databinding.NotWalletPageBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import extension.onClick
import event.CreateWalletEvent

class WalletNormalFragment : BaseFragment<NotWalletPageBinding>() {

    companion object {
        fun newInstance(): Fragment {
            return WalletNormalFragment()
        }
    }

    /**
     * Nothing is loaded lazily; the page is fully set up in initView.
     */
    override fun lazyInit() {

    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): NotWalletPageBinding {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        return NotWalletPageBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        binding.btnCreate.onClick {
            LiveEventBus.get(CreateWalletEvent::class.simpleName.toString(), CreateWalletEvent::class.java)
                .post(CreateWalletEvent())
        }
        binding.rootLayout.onClick {
        }
    }
}
