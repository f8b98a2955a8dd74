/*
 * Shows a share sheet for a chat session: a preview of the session's avatar, name and selected
 * messages, a QR code for a share link, and three share options. The ShareEntity passed through
 * start drives both the preview and the upload. The link depends on shareCode. Until that code
 * exists, picking an option first uploads the message history, stores the returned id, redraws the
 * QR code and then runs the chosen action. Copying, saving a picture and system sharing all use
 * the URL that getShareUrl builds from the current shareCode.
 */
package io.rong

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.GetIdEntity
import com.app.base.business.network.entity.MsgHistoryList
import com.app.base.business.network.entity.feature.FeatureMsg
import com.app.base.business.network.entity.mine.MineItemEntity
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.enums.ShareType
import com.app.business.base.module.ov.ShareEntity
import com.app.common.utils.FileUtils
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import config.UrlConfig
import clipboard.ClipboardHelper
import utils.ViewCapture
import image.ImageLoader
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityShareMessageBinding
import permission.PermissionHelper
import qrcode.QrCodeUtils
import launcher.AppLauncher
import com.app.common.utils.DisplayUtils
import task.BackgroundTask
import share.ShareHelper
import extension.onClick
/**
 * @description 分享页面
 */
class ShareMessageActivity : BaseActivity<ActivityShareMessageBinding>() {
    /**
     * Read from the intent in initView; every later method reaches it through safe calls.
     */
    private var share: ShareEntity? = null
    /**
     * Counts failed upload retries for the current attempt; it goes back to 0 once the retries are
     * used up.
     */
    private var upLoadCount = 0
    /**
     * Empty until an upload succeeds. isCanShare uses that emptiness to decide whether to upload
     * first.
     */
    var shareCode = ""
    override fun initView() {
        // Reads back the entity that start stores under the same "share" key.
        share = intent.getSerializableExtra("share") as ShareEntity
        setFitsImmersionBar(false)
        setBackgroundColor(R.color.transparent)
        setPageBgColor(R.color.transparent)
        binding.ivClose.onClick {
            finish()
        }
        initShareType()
        bindMessage()
        // This first QR code encodes the URL with whatever shareCode holds at startup. A
        // successful upload draws it again with the real code.
        generateQrCode(60f) { qrCode ->
            binding.ivMomentQrCode.setImageBitmap(qrCode)
        }

    }

    private fun bindMessage() {
        // A non-empty comma-separated avatars string is split into a list, for example "a,b"
        // becomes [a, b]. Otherwise only the single avatar is passed.
        binding.ivAvatarView.bindAvatar(
            share?.session?.avatar,
            if (!share?.session?.avatars.isNullOrEmpty())
                share?.session?.avatars?.split(",")
            else null
        )
        binding.tvMsgName.text = share?.session?.name
        binding.rvMessage.layoutManager = LinearLayoutManager(mActivity)
        val adapter = MessageAdapter().also {
            binding.rvMessage.adapter = it
        }
        adapter.setList(share?.listMsg)
    }

    //分享方式列表
    private fun initShareType() {
        // Three columns, so the three options below fill exactly one row.
        binding.rvList.layoutManager = GridLayoutManager(mActivity, 3)
        val adapter = ListItemAdapter().also {
            binding.rvList.adapter = it
        }
        val list = ArrayList<MineItemEntity>()
        list.add(
            MineItemEntity(
                ShareType.COPY_URL.code,
                R.mipmap.icon_share_copy_path,
                mActivity.getString(R.string.copy_path)
            )
        )
        list.add(
            MineItemEntity(
                ShareType.GENERATE_PICTURE.code,
                R.mipmap.icon_share_create_img,
                mActivity.getString(R.string.save_picture)
            )
        )
        list.add(
            MineItemEntity(
                ShareType.SHARE.code,
                R.mipmap.icon_share_share,
                mActivity.getString(R.string.more)
            )
        )
        adapter.setList(list)
        // The item's id is one of the ShareType codes set above. gotoShare uses that id to pick
        // the action.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // When the code is missing, the page stays open behind a progress dialog until the
            // upload succeeds or its retries run out; only an immediate share closes the activity
            // here.
            if (isCanShare(item)){
                gotoShare(item)
                finish()
            }
        }
    }

    //尚未拿到分享码时先上传消息记录
    private fun isCanShare(item: MineItemEntity):Boolean
    {
        // Shows the progress dialog before the upload starts. The upload callbacks are the only
        // places that dismiss it.
        if (shareCode.isNullOrEmpty()) {
            showProgressDialog()
            upLoadMessage(item)
            return false
        }
        return true
    }

    private fun upLoadMessage(item: MineItemEntity) {
        // Copies each FeatureMsg into the MsgHistoryList shape that the upload request expects,
        // keeping the same field order.
        val listMsg = ArrayList<MsgHistoryList>()
        share?.listMsg?.forEach { m ->
            listMsg.add(
                MsgHistoryList(
                    m.user_id.toInt(),
                    m.name,
                    m.avatar,
                    m.content,
                    m.time.toLong(),
                    m.status.toInt()
                )
            )
        }

        val groupname = share?.session?.name
        var avatar = share?.session?.avatar.toString()
        // When present, the comma-joined avatars string replaces the single avatar, matching the
        // choice that bindMessage makes for display.
        if (!share?.session?.avatars.isNullOrEmpty()) {
            avatar = share?.session?.avatars.toString()
        }

        HttpDaoRequest.upMsgHistory(mActivity.lifecycleScope,
            share?.session?.groupId.toString(),
            groupname.toString(), avatar, listMsg, { getIdEntity: GetIdEntity? ->
                dismissProgress()
                // Once stored, a second tap skips the upload because isCanShare now finds a code.
                shareCode = getIdEntity?.id.toString()
                // The QR code is drawn again and gotoShare runs only inside this callback. A
                // picture captured for saving or sharing therefore already contains the new link.
                generateQrCode(60f) { qrCode ->
                    binding.ivMomentQrCode.setImageBitmap(qrCode)
                    gotoShare(item)
                }

            }, { code, msg ->
                //失败后延迟重试，最多3次
                if (upLoadCount < 3) {
                    // Each failure schedules another full upload 2000 ms later, and the counter
                    // rises once per scheduled retry. Failures seen while the counter is 0, 1 and
                    // 2 each retry; the next one gives up.
                    AppLauncher.of(tag)
                        .delay(2000)
                        .task {
                            upLoadMessage(item)
                            upLoadCount++
                        }.start()
                } else {
                    dismissProgress()
                    // The reset lets a later tap start with a fresh set of three retries.
                    upLoadCount = 0
                }
            })
    }

    private fun gotoShare(item: MineItemEntity) {
        // A null id, or an id matching none of the three codes, does nothing.
        item.id?.let {
            if (it == ShareType.COPY_URL.code) {
                ClipboardHelper.copy("DeBoxShare", getShareUrl())
                ToastUtil.showMessage(mActivity.getString(R.string.copy_success))
            } else if (it == ShareType.GENERATE_PICTURE.code) {
                // Storage permissions are requested before capturing the share layout as a bitmap
                // and writing it to the photo album. Success and failure each show their own
                // toast.
                PermissionHelper.request(
                    mActivity,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), getString(R.string.share), {
                        ViewCapture.captureView(binding.llShareImg) { bitmap ->
                            if (FileUtils.saveBitmapToAlbum(mActivity, bitmap)) {
                                ToastUtil.showMessage(mActivity.getString(R.string.rc_save_picture_at))
                            } else {
                                ToastUtil.showMessage(mActivity.getString(R.string.rc_picture_save_error))
                            }
                        }

                    }
                )
            } else if (it == ShareType.SHARE.code) {
                // Uses the same permission gate and capture as saving, but hands the bitmap to the
                // system share flow instead of the album.
                PermissionHelper.request(
                    mActivity,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), mActivity.getString(R.string.share), {
                        ViewCapture.captureView(binding.llShareImg) { bitmap ->
                            ShareHelper.shareBitmap(
                                mActivity,
                                bitmap,
                                mActivity.getString(R.string.share)
                            )

                        }

                    }
                )
            }
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityShareMessageBinding {
        return ActivityShareMessageBinding.inflate(inflater)
    }

    /**
     * Plays the slide-down exit for every finish, including the one after an immediate share. It
     * mirrors the slide-up entry in start.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.ps_anim_down_out)
    }

    companion object {
        fun start(
            activity: FragmentActivity,
            share: ShareEntity
        ) {
            val intent = Intent(activity, ShareMessageActivity::class.java)
            intent.putExtra("share", share)
            activity.startActivity(intent)
            // Must follow startActivity so the up-in and fade-in animations apply to this
            // transition.
            activity.overridePendingTransition(R.anim.ps_anim_up_in, R.anim.ps_anim_fade_in)
        }
    }

    inner class ListItemAdapter :
        BaseQuickAdapter<MineItemEntity, BaseViewHolder>(R.layout.dialog_fragment_share_item) {
        override fun convert(holder: BaseViewHolder, item: MineItemEntity) {
            ImageLoader.loadImage(
                mActivity,
                item.icon,
                holder.getView(R.id.ivItem)
            )
            holder.setText(R.id.tvItem, item.title)
        }
    }

    inner class MessageAdapter :
        BaseQuickAdapter<FeatureMsg, BaseViewHolder>(R.layout.item_share_message) {
        override fun convert(holder: BaseViewHolder, item: FeatureMsg) {
            holder.setText(R.id.tvName, item.name)
            ImageLoader.loadImage(
                context,
                item.avatar,
                holder.getView(R.id.rivAvatar),
                R.mipmap.icon_avatar
            )
            // Status "0" shows content as text. Any other status treats content as an image
            // address and hides the text view.
            if (item.status == "0") {
                holder.setGone(R.id.rivImage, true)
                holder.setGone(R.id.tvMessage, false)
                holder.setText(R.id.tvMessage, item.content)
            } else {
                holder.setGone(R.id.tvMessage, true)
                holder.setGone(R.id.rivImage, false)
                ImageLoader.loadImage(
                    context,
                    item.content,
                    holder.getView(R.id.rivImage),
                    R.mipmap.default_photo
                )
            }
        }
    }


    /**
     * Builds the bitmap in a background task. It decodes the logo resource, then encodes the share
     * URL in black at size dp converted to pixels, with the logo embedded. The result, possibly
     * null, goes to onSuccess.
     */
    private fun generateQrCode(size: Float, onSuccess: (Bitmap?) -> Unit) {
        BackgroundTask<Bitmap?>().execute(
            {
                val icon = BitmapFactory.decodeResource(
                    mActivity.resources,
                    R.mipmap.logo_code
                )
                QrCodeUtils.syncEncodeQRCode(
                    getShareUrl(),
                    DisplayUtils.dp2px(mActivity, size),
                    ContextCompat.getColor(mActivity, R.color.color_000000),
                    icon
                )
            },
            {
                onSuccess(it)
            }
        )

    }

    /**
     * Inserts shareCode into the format string from UrlConfig. The clipboard copy and the QR code
     * both call this, so they always encode the same link.
     */
    private fun getShareUrl(): String {
        return String.format(
            UrlConfig.shareUrlFormat(),
            shareCode
        )
    }
}
