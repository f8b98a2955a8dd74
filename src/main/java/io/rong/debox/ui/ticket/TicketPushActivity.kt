/*
 * Lets the user write and publish a ticket for the group whose id arrives in mTargetId through
 * ARouter injection. initViews shows the group's cached avatar and name, limits and counts the
 * typed content, and enables the publish action only while text is present. The base photo
 * activity supplies the picked photos in listPhoto and calls onCompleteSubmit, which posts
 * everything in one request and returns RESULT_OK to the caller on success.
 */
package io.rong.debox.ui.ticket

import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import contact.GroupInfoManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.network.ParamsUtils
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.base.BasePhotoActivity
import com.app.common.utils.InputFilterEnCh
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityTicketPushBinding
import kotlin.jvm.JvmField
import user.UserManager
import okhttp3.RequestBody
import image.ImageLoader
import edittext.onTextChanged
import edittext.textString
@Route(path = "/im/TicketPushActivity")
class TicketPushActivity : BasePhotoActivity<ActivityTicketPushBinding>() {
    @JvmField
    @Autowired
    var mTargetId = ""
    override fun initViews() {
        val group = GroupInfoManager.get().getGroupInfo(mTargetId)
        ImageLoader.loadImage(mActivity, group?.avatar, binding.rivAvatar)
        binding.tvName.text = group?.name.toString()
        binding.etContent.onTextChanged({
            // Clearing the text disables publishing again, matching the disabled start set by
            // initCompleteViewEnabled.
            setCompleteViewEnabled(!TextUtils.isEmpty(it))
        })
        binding.etContent.filters = arrayOf<InputFilter>(InputFilterEnCh(4000, 2000, 300,
                InputFilterEnCh.onCallBackListener { str1, str2 -> binding.tvContentNum.text = "$str2/$str1" }))
    }

    override fun initCompleteViewEnabled(): Boolean {
        return false
    }

    override fun onCompleteSubmit() {
        showProgressDialog()
        // The body carries the group and publisher ids as integers, the content text, and the
        // photo list under pic.
        val body: RequestBody = ParamsUtils.builder()
                .add("group_id", mTargetId.toInt())
                .add("publish_user_id", UserManager.getUserId().toInt()).add("content", binding.etContent.textString())
                .add("pic", listPhoto)
                .requestBody()
        HttpDaoRequest.ticketCreate(mActivity.lifecycleScope, body, {
            // An empty Intent with RESULT_OK tells the opener that a ticket was created.
            setResult(RESULT_OK, Intent())
            finish()
        }) {
            dismissProgress()
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityTicketPushBinding {
        return ActivityTicketPushBinding.inflate(inflater)
    }

    override fun photoClickView(): View {
        return binding.ivImageText
    }

    override fun rvPhoto(): RecyclerView {
        return binding.rvPhoto
    }

    override fun titleText(): String {
        return ""
    }

    override fun completeText(): String {
        return mActivity.getString(R.string.publish)
    }
}
