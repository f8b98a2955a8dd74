/*
 * Copies the "wId" and "bcId" long extras of the launching intent into the walletId and chainId
 * fields of an HDWalletDetailsActivity when ARouter injects it.
 */
package com.teldavex.wallet.assets.activity.hd

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HDWalletDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be an HDWalletDetailsActivity, since any other object makes this cast
        // throw.
        val activity = target as HDWalletDetailsActivity

        // The field's current value is the fallback, so a missing extra leaves the field
        // unchanged.
        activity.walletId =
            activity.intent.getLongExtra(
                "wId", activity.walletId
            )        // Field injection

        activity.chainId =
            activity.intent.getLongExtra(
                "bcId", activity.chainId
            )        // Field injection
    }
}
