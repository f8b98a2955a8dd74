/*
 * Shows a group's share page: it fetches the group's info, fills the header, and then shows a
 * share link both as text and as a QR code with a logo. The link is first read from a local cache
 * keyed by group id and user id. It is then replaced by a share-code request that also rewrites
 * the cache, so the QR code can be drawn twice. The share icon and the address text do nothing
 * until shareUrl is set. start() passes the group id under the same extra key that initView reads.
 */
package io.rong.debox.ui.setting

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import contact.GroupInfoManager

import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dao.DaoShareCode
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.ov.ShareEntity
import com.app.common.utils.ToastUtil

import qrcode.QrCodeUtils

import com.app.common.utils.DisplayUtils

import task.BackgroundTask
import cache.UserInfoCache

import io.rong.ShareDialogFragment
import io.rong.imkit.RongIM
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityGroupShareBinding
import io.rong.imlib.model.Group

import clipboard.ClipboardHelper

import user.UserManager

import extension.onClick
import image.ImageLoader

import config.UrlConfig

class GroupShareActivity : BaseActivity<ActivityGroupShareBinding>() {
    /**
     * Group id from the intent extra; it is the argument of both requests and the first half of
     * the share-link cache key.
     */
    private var mTargetId = ""
    /**
     * Set only by the group-info success callback; the share action stays inactive while it is
     * null.
     */
    private var mGroupInfo: GroupInfo? = null

    /**
     * Empty until loadCache or loadHttp fills it; both click handlers return early while it is
     * empty.
     */
    private var shareUrl = ""
    override fun initView() {
        mTargetId = intent.getStringExtra("mTargetId").toString()
        titleBar.setTitle(mActivity.getString(R.string.share_dao_title))
            .setRightIcon(R.mipmap.icon_share)
            .setOnRightClick {
                // The link and the group info arrive from separate requests, so the share dialog
                // opens only once both are present.
                if (TextUtils.isEmpty(shareUrl)) {
                    return@setOnRightClick
                }
                if (mGroupInfo == null) {
                    return@setOnRightClick
                }
                val shareEntity = ShareEntity()
                shareEntity.type = 0
                shareEntity.url = shareUrl
                shareEntity.group = mGroupInfo
                ShareDialogFragment.show(mActivity, shareEntity)
            }
        binding.tvAddress.onClick {
            if (TextUtils.isEmpty(shareUrl)) {
                return@onClick
            }
            // Copies the link under the clip label shareUrl, then confirms with a toast.
            ClipboardHelper.copy("shareUrl", shareUrl)
            ToastUtil.showMessage(getString(R.string.copy_success))
        }
        // The loading view stays until the group-info request answers: success calls
        // showDefaultView, failure calls showErrorView with the message.
        showLoadingView()
        loadData()
    }

    private fun bindData() {
        // Encodes the QR bitmap in a background task and sets it on the image view in the second
        // lambda; bindData can run twice (cached link, then fresh link), and each run re-encodes
        // the current shareUrl.
        BackgroundTask<Bitmap?>().execute({
            val logo = QrCodeUtils.decodeResource(mActivity, R.mipmap.logo_code)
            // The size is 190 dp converted to pixels, and the logo bitmap and colour resource go
            // to the encoder with the link.
            val bitmap = QrCodeUtils.syncEncodeQRCode(
                shareUrl,
                DisplayUtils.dp2px(mActivity, 190f),
                ContextCompat.getColor(mActivity, R.color.color_000000),
                logo
            )
            bitmap
        }, { bitmap: Bitmap? -> binding.rivQrShare.setImageBitmap(bitmap) }
        )
        // The address text is set at once, before the QR bitmap is ready.
        binding.tvAddress.setText(shareUrl)
        binding.tvAddress.visibility = View.VISIBLE
    }

    private fun loadData() {
        // Runs in the activity's lifecycleScope; the last lambda calls dismissProgress, which
        // closes the dialog loadCache may open.
        HttpDaoRequest.groupInfo(
            mActivity.lifecycleScope,
            mTargetId,
            { info: GroupInfo? ->
                mGroupInfo = info
                showDefaultView()
                // Every field here is read with ?. and a missing icon leaves the portrait null, so
                // this runs before the info!! further down.
                RongIM.getInstance().refreshGroupInfoCache(
                    Group(
                        info?.groupId,
                        info?.groupName,
                        info?.groupIcon?.let { Uri.parse(it) }
                    )
                )
                // Saves the group's fields under mTargetId in GroupInfoManager.
                GroupInfoManager.get()
                    .saveGroup(
                        mTargetId,
                        info?.groupName.toString(),
                        info?.groupIcon.toString(),
                        info?.ticket_switch,
                        info?.free_way_to_join,
                        info?.member
                    )
                ImageLoader.loadImage(mActivity, info!!.groupIcon, binding.rivAvatar)
                binding.tvGroupName.setText(info.groupName)
                binding.tvGroupCount.setText(info.peopleNum)
                binding.tvWebsite.setText(UrlConfig.websiteUrl())
                // loadCache runs before loadHttp so that a cached link shows at once; loadHttp
                // then replaces it with the fresh one.
                loadCache()
                loadHttp()
            },
            { _: Int, msg: String -> showErrorView(msg) },
            { dismissProgress() }
        )
    }

    private fun loadCache() {
        // For example, group g1 and user u7 give the key g1_u7, the same key that loadHttp writes.
        val url: String? = UserInfoCache.getString(
            mTargetId + "_" + UserManager.getUserId()
        )
        if (!TextUtils.isEmpty(url)) {
            shareUrl = url!!
            bindData()
        } else {
            // With no cached link, a progress dialog covers the wait for loadHttp.
            showProgressDialog()
        }
    }

    private fun loadHttp() {
        HttpDaoRequest.daoShareCode(
            mActivity.lifecycleScope,
            mTargetId,
            { code: DaoShareCode? ->
                shareUrl = String.format(
                    UrlConfig.shareUrlFormat(),
                    code?.invite_code
                )
                // Cached per group and per user, so the next visit can show the link before the
                // request returns.
                UserInfoCache.put(
                    mTargetId + "_" + UserManager.getUserId(),
                    shareUrl
                )
                bindData()
            }
        ) { dismissProgress() }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityGroupShareBinding {
        return ActivityGroupShareBinding.inflate(inflater)
    }

    companion object {
        fun start(activity: FragmentActivity, mTargetId: String) {
            activity.startActivity(
                Intent(
                    activity,
                    GroupShareActivity::class.java
                )
                    .putExtra("mTargetId", mTargetId)
            )
        }
    }
}
