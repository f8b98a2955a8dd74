/*
 * Activity reachable through the ARouter path /im/SearchAllActivity; it inflates
 * ActivitySearchAllBinding as its view and, because initView is empty, adds no listeners or data
 * to it.
 */
package io.rong.debox.ui

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import io.rong.imkit.debox.databinding.ActivitySearchAllBinding

@Route(path = "/im/SearchAllActivity")
class SearchAllActivity : BaseActivity<ActivitySearchAllBinding>() {

    override fun getViewBind(inflater: LayoutInflater): ActivitySearchAllBinding {
        return ActivitySearchAllBinding.inflate(inflater)
    }

    override fun initView() {
    }


}
