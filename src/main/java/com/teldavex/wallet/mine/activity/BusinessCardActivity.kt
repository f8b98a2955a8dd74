/*
 * Shows a business card screen built from its layout binding and sets the title bar text, with no
 * data loading or click handling.
 */
package com.teldavex.wallet.mine.activity

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.teldavex.wallet.mine.databinding.ActivityBusinessCardBinding

@Route(path = "/mine/BusinessCardActivity")
class BusinessCardActivity : BaseActivity<ActivityBusinessCardBinding>() {
    override fun getViewBind(inflater: LayoutInflater): ActivityBusinessCardBinding {
       return ActivityBusinessCardBinding.inflate(inflater)
    }

    override fun initView() {
        titleBar.setTitle("名片")
    }

}
