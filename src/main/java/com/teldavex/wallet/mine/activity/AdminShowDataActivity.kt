/*
 * Displays a string that is passed through CacheStore rather than through the Intent. start stores
 * the string under a fixed key and launches the screen. initView shows it and then removes the
 * key, so the text is shown only once.
 */
package com.teldavex.wallet.mine.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import com.app.base.business.base.BaseActivity
import com.teldavex.wallet.mine.databinding.ActivityAdminDataBinding
import cache.CacheStore

class AdminShowDataActivity : BaseActivity<ActivityAdminDataBinding>() {

    companion object {
        fun start(activity: Activity, data: String) {
            // The key is shared, so calling start again before initView runs replaces the earlier
            // data.
            CacheStore.put("cache_admin_data", data)
            activity.startActivity(Intent(activity, AdminShowDataActivity::class.java))
        }
    }

    override fun initView() {
        binding.tvContent.text = CacheStore.getString("cache_admin_data")
        CacheStore.remove("cache_admin_data")
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityAdminDataBinding {
        return ActivityAdminDataBinding.inflate(inflater)
    }
}
