/*
 * Routed screen at /wallet/BiometricActivity that only inflates ActivityBiometricBinding; initView
 * adds no behaviour, so it shows the static layout.
 */
package com.teldavex.wallet.assets.activity

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.teldavex.wallet.assets.databinding.ActivityBiometricBinding

@Route(path = "/wallet/BiometricActivity")
class BiometricActivity : BaseActivity<ActivityBiometricBinding>() {
    override fun getViewBind(inflater: LayoutInflater): ActivityBiometricBinding {
        return ActivityBiometricBinding.inflate(inflater)
    }

    override fun initView() {
    }
}
