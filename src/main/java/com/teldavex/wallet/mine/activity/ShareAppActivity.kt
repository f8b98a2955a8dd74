/*
 * Shows the invite-friends screen. The title bar's right-hand text opens the activity-rule dialog,
 * and the share button opens the share dialog.
 */
package com.teldavex.wallet.mine.activity

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.ov.ShareEntity
import com.app.common.bt.dialog.BaseDialogFragment
import com.teldavex.wallet.mine.R
import com.teldavex.wallet.mine.databinding.ActivityShareAppBinding
import com.teldavex.wallet.mine.dialog.ShareRuleDialogFragment
import io.rong.ShareDialogFragment
import extension.onClick
@Route(path = "/mine/ShareAppActivity")
class ShareAppActivity : BaseActivity<ActivityShareAppBinding>() {

    override fun initView() {
        titleBar.setTitle(mActivity.getString(R.string.invite_friends))
                .setRightText(mActivity.getString(R.string.activity_rule)).setOnRightClick {
                    BaseDialogFragment.showDialog(mActivity, ShareRuleDialogFragment::class.java)
                }


        binding.btnShare.onClick {
            // Only the entity's type is set before the dialog opens. A new entity is made on every
            // tap.
            val entity = ShareEntity()
            entity.type = 3
            ShareDialogFragment.show(mActivity, entity)
        }
    }

    override fun getViewBind(inflater: LayoutInflater) = ActivityShareAppBinding.inflate(inflater)
}
