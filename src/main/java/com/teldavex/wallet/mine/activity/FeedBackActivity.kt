/*
 * Collects a feedback form of two text fields plus photos handled by BasePhotoActivity, and posts
 * it to the server. Watchers on both fields keep the complete action enabled only while neither
 * field is empty. initCompleteViewEnabled returns false, so the action starts disabled. Submitting
 * sends content, listPhoto and information in one request body and finishes the screen with a
 * toast on success.
 */
package com.teldavex.wallet.mine.activity

import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.network.ParamsUtils
import com.app.base.business.network.request.HttpAppRequest
import com.app.business.base.module.base.BasePhotoActivity
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.mine.R
import com.teldavex.wallet.mine.databinding.ActivityFeedBackBinding
import edittext.onTextChanged
import edittext.setTvContentCount
import edittext.textString
@Route(path = "/mine/FeedBackActivity")
class FeedBackActivity : BasePhotoActivity<ActivityFeedBackBinding>() {

    override fun getViewBind(inflater: LayoutInflater) = ActivityFeedBackBinding.inflate(inflater)

    override fun initViews() {
        // Each watcher checks its own new text together with the other field's current text, so
        // editing either field re-evaluates both; for example, clearing etInformation while
        // etContent holds "abc" passes false.
        binding.etInformation.onTextChanged {
            setCompleteViewEnabled(
                !(TextUtils.isEmpty(it) ||
                        TextUtils.isEmpty(binding.etContent.textString()))
            )
        }
        binding.etContent.onTextChanged {
            // Updates the character counter before the enable check.
            binding.tvContentNum.setTvContentCount(it)
            setCompleteViewEnabled(
                !(TextUtils.isEmpty(binding.etInformation.textString()) || TextUtils.isEmpty(it))
            )
        }
    }

    override fun titleText() = ""

    override fun photoClickView() = binding.ivImageText

    override fun rvPhoto() = binding.rvPhoto

    override fun initCompleteViewEnabled() = false

    override fun completeText() = mActivity.getString(R.string.submit)

    override fun onCompleteSubmit() {
        showProgressDialog()
        val requestBody = ParamsUtils.builder()
            .add("content", binding.etContent.textString())
            .add("img",listPhoto)
            .add("information", binding.etInformation.textString())
            .requestBody()
        // The trailing lambda dismisses the progress dialog opened above, while onSuccess closes
        // the activity.
        HttpAppRequest.feedBack(
            mActivity.lifecycleScope,
            requestBody,
            onSuccess = {
                ToastUtil.showMessage(mActivity.getString(R.string.feedback_success))
                finish()
            },
        ) {
            dismissProgress()
        }
    }
}
