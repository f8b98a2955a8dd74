/*
 * Shows a share dialog for one of four kinds of content, built from a ShareEntity passed through
 * the fragment arguments. initView derives a share link from the entity's type and the current
 * user's invite code. It fills a grid with three actions (copy link, save picture, share picture)
 * and, for every type but the app, loads recent conversations as direct share targets.
 * showCardLayout then fills the card view llShareImg for that type, including a QR code of the
 * link that generateQrCode builds on a background task, and animates the card in after a delay.
 * Saving and sharing capture llShareImg as a bitmap, while tapping a conversation sends the group
 * or moment as a chat message once connection, token and login checks pass.
 */
package io.rong

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.base.business.network.entity.dao.DaoList
import com.app.base.business.network.entity.mine.MineItemEntity
import com.app.base.business.widget.AvatarGroupView
import com.app.base.business.widget.ExpandableTextView
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.business.base.module.adapter.MessageAdapter
import com.app.business.base.module.adapter.PhotoAdapter
import com.app.business.base.module.databinding.DialogFragmentShareBinding
import com.app.business.base.module.enums.ConversationType
import com.app.business.base.module.enums.FeaturePushType
import com.app.business.base.module.enums.LoginStateEnum
import com.app.business.base.module.enums.ShareType
import com.app.business.base.module.ov.ShareEntity
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.DisplayUtils
import com.app.common.utils.FileUtils
import com.app.common.utils.ToastUtil
import com.app.common.utils.animBtmToTopShow
import com.app.common.widget.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import permission.PermissionHelper
import qrcode.QrCodeUtils
import task.BackgroundTask
import share.ShareHelper

import io.rong.debox.RongSendMessageManager
import io.rong.imkit.RongIM
import io.rong.imkit.debox.R
import io.rong.imkit.widget.linkExpandableTextViewMovementMethod
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

import clipboard.ClipboardHelper
import utils.ViewCapture

import session.SessionHolder
import user.UserManager

import extension.onClick
import image.ImageLoader

import config.UrlConfig

import java.util.Locale

import group.GroupSourceType

class ShareDialogFragment : BaseBottomDialogFragment<DialogFragmentShareBinding>() {

    /**
     * The four TYPE_ constants are compared against ShareEntity.type, and that value picks the
     * share link format, the grid width, whether the session row appears, and which card layout is
     * filled.
     */
    companion object {
        const val TYPE_GROUP = 0
        const val TYPE_MOMENT = 1
        const val TYPE_USER = 2
        const val TYPE_APP = 3
        /**
         * Stores the entity in the arguments under "share", where initView reads it back. The
         * select callback is set on the returned instance after showDialog, so it is a plain field
         * and not part of the arguments; by default it does nothing.
         */
        fun show(activity: FragmentActivity, share: ShareEntity, onSelect: (ShareType) -> Unit = {}) {
            val bundle = Bundle()
            bundle.putSerializable("share", share)
            val dialog = BaseDialogFragment.showDialog(activity, ShareDialogFragment::class.java, bundle) as ShareDialogFragment
            dialog.onSelectListener = onSelect
        }
    }

    /**
     * share is filled from the arguments, and type is copied from it in initView, so the
     * TYPE_GROUP default below only holds before initView runs.
     */
    private var share: ShareEntity? = null
    private var type: Int? = TYPE_GROUP
    private var onSelectListener: (ShareType) -> Unit = {}
    /**
     * The link that gets copied, and that generateQrCode encodes. It stays empty for TYPE_USER and
     * any unknown type, because the when in initView falls through to "".
     */
    private var shareUrl: String = ""

    override fun initView() {
        share = arguments?.getSerializable("share") as ShareEntity
        type = share?.type
        // The invite code is "" when no user info exists for the current user id. Otherwise it is
        // the info's invite_code, which fills the moment and app URL formats.
        val inviteCode = if (UserManager.getUserInfo(UserManager.getUserId()) == null) "" else UserManager.getUserInfo(UserManager.getUserId())?.invite_code
        // Example: for TYPE_MOMENT the moment id and invite code go into
        // UrlConfig.momentShareFormat(). For TYPE_GROUP the entity's own url is used as it is.
        shareUrl = when (type) {
            TYPE_MOMENT -> String.format(UrlConfig.momentShareFormat(), share?.moment?.id, inviteCode)
            TYPE_APP -> String.format(UrlConfig.appShareFormat(), inviteCode)
            TYPE_GROUP -> share?.url.toString()
            else -> ""
        }

        binding.ivClose.onClick { dismiss() }

        // Uses 3 columns for the app share and 5 otherwise. The list below always holds three
        // entries, so with 5 columns the last two cells of the row stay empty.
        binding.rvList.layoutManager = GridLayoutManager(mActivity, if (type == TYPE_APP) 3 else 5)
        val adapter = ListItemAdapter()
        binding.rvList.adapter = adapter
        // Each entry's id is a ShareType code, and the click handler below switches on that same
        // id.
        adapter.setList(
            mutableListOf<MineItemEntity>().apply {
                add(MineItemEntity(ShareType.COPY_URL.code, R.mipmap.icon_share_copy_path, mActivity.getString(R.string.copy_path)))
                add(MineItemEntity(ShareType.GENERATE_PICTURE.code, R.mipmap.icon_share_create_img, mActivity.getString(R.string.save_picture)))
                add(MineItemEntity(ShareType.SHARE.code, R.mipmap.icon_share_share, mActivity.getString(R.string.more)))
            }
        )
        // The select callback receives the ShareType before the action runs. Each branch then
        // starts its work, and dismiss() at the end runs right after the branch returns, whether
        // or not the asynchronous capture has finished.
        adapter.setOnItemClickListener { adapter1, view, position ->
            val item = adapter.getItem(position)
            onSelectListener.invoke(ShareType.fromCode(item.id))
            when (item.id) {
                ShareType.COPY_URL.code -> {
                    // Copies shareUrl under the clip label "AppShare" and confirms with a toast.
                    ClipboardHelper.copy("AppShare", shareUrl)
                    ToastUtil.showMessage(mActivity.getString(R.string.copy_success))
                }
                ShareType.GENERATE_PICTURE.code -> {
                    // Asks for storage read and write permission. The lambda passed in captures
                    // the llShareImg card as a bitmap and saves it to the album, showing a success
                    // or error toast depending on the Boolean from saveBitmapToAlbum.
                    PermissionHelper.request(
                        mActivity, arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), getString(R.string.share), {
                            ViewCapture.captureView(binding.llShareImg) {
                                if (FileUtils.saveBitmapToAlbum(mActivity, it)) {
                                    ToastUtil.showMessage(mActivity.getString(R.string.rc_save_picture_at))
                                } else {
                                    ToastUtil.showMessage(mActivity.getString(R.string.rc_picture_save_error))
                                }
                            }
                        }
                    )
                }
                ShareType.SHARE.code -> {
                    // Same capture path as the save action, except the bitmap goes to
                    // ShareHelper.shareBitmap with a "share" title instead of being written to the
                    // album.
                    PermissionHelper.request(
                        mActivity, arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), mActivity.getString(R.string.share), {
                            ViewCapture.captureView(binding.llShareImg) {
                                ShareHelper.shareBitmap(mActivity, it, mActivity.getString(R.string.share))
                            }
                        }
                    )
                }
            }
            dismiss()
        }
        // The app share has no conversation targets. For every other type, the session row is
        // first made visible, and loadSession may hide it again if there are no usable sessions.
        if (type == TYPE_APP) {
            binding.llSession.visibility = View.GONE
        } else {
            binding.llSession.visibility = View.VISIBLE
            loadSession()
        }
        // Must run after shareUrl is set above, because the QR codes it requests encode shareUrl.
        showCardLayout()
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentShareBinding {
        // The binding is inflated with attachToParent false; the base dialog class decides where
        // the root view goes.
        return DialogFragmentShareBinding.inflate(inflater, container, false)
    }

    /**
     * Shows one card section per type and fills it from the entity. TYPE_USER and unknown types
     * match no branch, so only the delayed slide-in at the end runs for them.
     */
    private fun showCardLayout() {
        when (type) {
            TYPE_APP -> {
                binding.llOther.visibility = View.GONE
                binding.llGroup.visibility = View.GONE
                binding.flAppShare.visibility = View.VISIBLE
                // The QR code is 60dp for the app and moment cards and 132dp for the group card.
                // The size is converted to pixels inside generateQrCode.
                generateQrCode(60F) {
                    binding.ivAppQrCode.setImageBitmap(it);
                }
            }
            TYPE_GROUP -> {
                binding.llOther.visibility = View.GONE
                binding.llGroup.visibility = View.VISIBLE
                binding.flAppShare.visibility = View.GONE
                // The group and moment cards force llShareImg to 440dp tall. The app card keeps
                // the height from the layout.
                val params = binding.llShareImg.layoutParams as ConstraintLayout.LayoutParams
                params.height = DisplayUtils.dp2px(440F)
                binding.llShareImg.layoutParams = params

                val groupInfo = share?.group
                binding.rivGroup.bindGroupInfo(groupInfo, 78F)
                binding.tvGroupName.text = groupInfo?.groupName.toString()
                // An empty or null note shows the group_introduce_empty text instead.
                if (TextUtils.isEmpty(groupInfo?.note)) {
                    binding.tvGroupNote.text = getString(R.string.group_introduce_empty)
                } else {
                    binding.tvGroupNote.text = groupInfo?.note
                }

                generateQrCode(132F) {
                    binding.ivGroupQrCode.setImageBitmap(it);
                }

                // The avatar pile shows only when the member list is non-null and non-empty. At
                // most the first 8 members (index 0 to 7) get an avatar view inflated and added;
                // any further members are skipped.
                if (groupInfo?.member != null) {
                    if (!groupInfo.member!!.isNullOrEmpty()) {
                        binding.pileLayout.visibility = View.VISIBLE
                        val layoutInflater = LayoutInflater.from(mActivity)
                        groupInfo.member!!.forEachIndexed { index, member ->
                            if (index < 8) {
                                val view = layoutInflater.inflate(R.layout.item_share_praise, binding.pileLayout, false) as RoundImageView
                                ImageLoader.loadAvatar(mActivity, member?.pic, view, R.mipmap.icon_avatar)
                                binding.pileLayout.addView(view)
                            }
                        }
                    } else {
                        binding.pileLayout.visibility = View.GONE
                    }
                } else {
                    binding.pileLayout.visibility = View.GONE
                }
                // The member count comes from peopleNum, not from the size of the member list, so
                // it can differ from the number of avatars shown.
                binding.tvGroupCount.text = getString(R.string.group_user_label, groupInfo?.peopleNum)

            }
            TYPE_MOMENT -> {
                binding.llOther.visibility = View.VISIBLE
                binding.flAppShare.visibility = View.GONE
                binding.llGroup.visibility = View.GONE
                binding.llMoment.visibility = View.VISIBLE

                val params = binding.llShareImg.layoutParams as ConstraintLayout.LayoutParams
                params.height = DisplayUtils.dp2px(440F)
                binding.llShareImg.layoutParams = params
                val moment = share?.moment

                ImageLoader.loadAvatar(mActivity, moment?.avatar, binding.rivUserAvatar, R.mipmap.icon_avatar)
                binding.tvUserName.text = moment?.name
                binding.tvDateTime.text = moment?.datetime

                generateQrCode(60F) {
                    binding.ivMomentQrCode.setImageBitmap(it);
                }

                // URL moments show their comment as the text, while image-text, message and other
                // kinds show content.
                val content = when (moment?.status) {
                    FeaturePushType.TYPE_IMAGE_TEXT.code -> moment.content
                    FeaturePushType.TYPE_URL.code -> moment.comment
                    FeaturePushType.TYPE_MESSAGE.code -> moment.content
                    else -> moment?.content.toString()
                }

                // The text view that shows the content depends on the moment's kind
                val contentView: ExpandableTextView = when (moment?.status) {
                    FeaturePushType.TYPE_IMAGE_TEXT.code -> binding.imageTextView.tvContentImageText
                    FeaturePushType.TYPE_URL.code -> binding.urlContentView.tvContentUrl
                    FeaturePushType.TYPE_MESSAGE.code -> binding.imContentView.tvContentIm
                    else -> binding.imageTextView.tvContentImageText
                }

                // Text size shrinks as the content grows. Example: 1,500 characters give 15sp,
                // 3,000 give 14sp, and 6,000 give 13sp.
                contentView.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, if (content.length < 2000) {
                        15F
                    } else if (content.length in 2000..5000) {
                        14F
                    } else if (content.length > 5000) {
                        13F
                    } else
                        15F
                )

                // An empty content hides the text view. Otherwise it is laid out with a width of
                // the screen minus 92dp and up to 300 lines when shrunk.
                if (TextUtils.isEmpty(content)) {
                    contentView.visibility = View.GONE
                } else {
                    contentView.visibility = View.VISIBLE
                    val maxWidth = DisplayUtils.getDisplayPxWidth() - DisplayUtils.dp2px(92F)
                    contentView.maxLinesOnShrink = 300
                    contentView.linkExpandableTextViewMovementMethod(content, maxWidth, 0, null)
                    // Replaces any click listener on the content view with one that does nothing.
                    contentView.setOnClickListener {}
                }

                when (moment?.status) {
                    FeaturePushType.TYPE_IMAGE_TEXT.code -> {
                        binding.imageTextView.root.visibility = View.VISIBLE
                        binding.urlContentView.root.visibility = View.GONE
                        binding.imContentView.root.visibility = View.GONE

                        val rivImage = binding.imageTextView.rivImage
                        val rvImage = binding.imageTextView.rvImage
                        // A single image goes into the one-image view. Two or more images go into
                        // a 3-column grid, and no images hides both views.
                        if (moment.img != null && moment.img!!.isNotEmpty()) {
                            if (moment.img!!.size == 1) {
                                rivImage.visibility = View.VISIBLE
                                rvImage.visibility = View.GONE
                                ImageLoader.loadImage(mActivity, moment.img!![0], rivImage)
                            } else {
                                rivImage.visibility = View.GONE
                                rvImage.visibility = View.VISIBLE
                                val photoAdapter = PhotoAdapter()
                                rvImage.layoutManager = GridLayoutManager(mActivity, 3)
                                rvImage.adapter = photoAdapter
                                // The spacing decoration is added only when none exists yet, so
                                // repeated calls do not stack 10dp gaps on the same RecyclerView.
                                if (rvImage.itemDecorationCount == 0) {
                                    rvImage.addItemDecoration(GridSpacingItemDecoration(3, DisplayUtils.dp2px(mActivity, 10F), false))
                                }
                                photoAdapter.setList(moment.img)
                            }
                        } else {
                            rivImage.visibility = View.GONE
                            rvImage.visibility = View.GONE
                        }
                    }
                    FeaturePushType.TYPE_URL.code -> {
                        binding.imageTextView.root.visibility = View.GONE
                        binding.urlContentView.root.visibility = View.VISIBLE
                        binding.imContentView.root.visibility = View.GONE

                        // The link icon shows only when img has at least one entry, and only the
                        // first image is loaded.
                        binding.urlContentView.rivIcon.visibility = if (moment.img.isNullOrEmpty()) View.GONE else View.VISIBLE
                        if (!moment.img.isNullOrEmpty()) {
                            ImageLoader.loadImage(mActivity, moment.img!![0], binding.urlContentView.rivIcon)
                        }
                        binding.urlContentView.tvUrlTitle.text = moment.title
                        // Allows up to 1000 lines and makes the text selectable, so long link text
                        // is not cut off on the card.
                        binding.urlContentView.tvUrlContent.maxLines = 1000
                        binding.urlContentView.tvUrlContent.setTextIsSelectable(true)
                        binding.urlContentView.tvUrlContent.text = moment.content
                    }
                    FeaturePushType.TYPE_MESSAGE.code -> {
                        binding.imageTextView.root.visibility = View.GONE
                        binding.urlContentView.root.visibility = View.GONE
                        binding.imContentView.root.visibility = View.VISIBLE

                        val rvMessage = binding.imContentView.rvMessage
                        val messageAdapter = MessageAdapter()
                        rvMessage.layoutManager = LinearLayoutManager(mActivity)
                        rvMessage.adapter = messageAdapter
                        // Message moments list their message entries vertically with a fresh
                        // MessageAdapter each time.
                        messageAdapter.setList(moment.message)
                    }
                }
            }
        }

        // Runs for every type: after 350ms the card slides up from the bottom, with 250 passed to
        // animBtmToTopShow and an empty end callback.
        handler.postDelayed({
            binding.llShareImg.animBtmToTopShow(250) {
            }
        }, 350)
    }

    /**
     * Decodes the logo_code resource on a background task and encodes the current shareUrl into a
     * square QR code with that logo. The side is size converted from dp to pixels, and the color
     * comes from the color_000000 resource. onSuccess receives the result, which can be null.
     */
    private fun generateQrCode(size: Float, onSuccess: (Bitmap?) -> Unit) {
        BackgroundTask<Bitmap?>().execute({
            val bitmap = BitmapFactory.decodeResource(mActivity.resources, R.mipmap.logo_code)
            val bitmapResult = QrCodeUtils.syncEncodeQRCode(shareUrl, DisplayUtils.dp2px(mActivity, size), ContextCompat.getColor(mActivity, R.color.color_000000), bitmap)
            bitmapResult
        }, onSuccess)
    }

    private fun loadSession() {
        // A null cache hides the session row; a non-null cache replaces the row's list and click
        // handling.
        SessionManager.get().initCacheList {
            if (it != null) {
                // Skip the notice conversation and show at most 20 sessions
                val list = mutableListOf<DaoList>()
                // Example: if the 3rd of 25 cached sessions is the notice conversation, the loop
                // keeps the 1st, 2nd and 4th through 21st, then stops once 20 are collected.
                for (i in it.indices) {
                    if (it[i].group_id != ConversationType.NOTICE.code) {
                        list.add(it[i])
                    }
                    if (list.size == 20) {
                        break
                    }
                }

                val adapter = SessionListItemAdapter()
                val layoutManager = LinearLayoutManager(mActivity)
                layoutManager.orientation = RecyclerView.HORIZONTAL
                binding.rvSessionList.layoutManager = layoutManager
                binding.rvSessionList.adapter = adapter
                adapter.setList(list)
                adapter.setOnItemClickListener { _, _, position ->
                    val item = adapter.getItem(position)
                    // sessionType must match a Conversation.ConversationType constant name,
                    // case-insensitively, because valueOf is given the uppercased string; for
                    // example "private" maps to PRIVATE.
                    val conversationType = Conversation.ConversationType.valueOf(item.sessionType.uppercase(Locale.US))
                    if (share != null) {
                        // Each gate stops the send: a non-CONNECTED IM status, an empty token or a
                        // non-default wallet login state shows share_failure. A missing current
                        // wallet returns without any toast.
                        if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                            ToastUtil.showMessage(mActivity.getString(R.string.share_failure))
                            return@setOnItemClickListener
                        }
                        val wallet = SessionHolder.get().currentWallet ?: return@setOnItemClickListener
                        if (TextUtils.isEmpty(UserManager.getToken())) {
                            ToastUtil.showMessage(mActivity.getString(R.string.share_failure))
                            return@setOnItemClickListener
                        }
                        if (wallet.loginState != LoginStateEnum.DEFAULT.code) {
                            ToastUtil.showMessage(mActivity.getString(R.string.share_failure))
                            return@setOnItemClickListener
                        }
                        // Only group and moment shares send a message, using the tapped session's
                        // group_id as the target and the entity's group or moment as the payload.
                        when (type) {
                            TYPE_GROUP -> {
                                RongSendMessageManager.get().sendShareGroupMessage(conversationType, item.group_id, share?.group)
                            }
                            TYPE_MOMENT -> {
                                RongSendMessageManager.get().sendShareMomentMessage(conversationType, item.group_id, share?.moment)
                            }
                        }
                        // The success toast and dismiss run 200ms after the send call is made;
                        // they do not wait for a send result.
                        handler.postDelayed({
                            ToastUtil.showMessage(mActivity.getString(R.string.share_success))
                            dismiss()
                        }, 200)
                    }
                }
                // The row is shown only when at least one non-notice session remains after
                // filtering.
                if (list.size > 0) {
                    binding.llSession.visibility = View.VISIBLE
                } else {
                    binding.llSession.visibility = View.GONE
                }
            } else {
                binding.llSession.visibility = View.GONE
            }
        }
    }

    /**
     * Binds each action entry's icon and title into dialog_fragment_share_item.
     */
    inner class ListItemAdapter : BaseQuickAdapter<MineItemEntity, BaseViewHolder>(R.layout.dialog_fragment_share_item) {
        override fun convert(holder: BaseViewHolder, item: MineItemEntity) {
            ImageLoader.loadImage(mActivity, item.icon, holder.getView(R.id.ivItem))
            holder.setText(R.id.tvItem, item.title)
        }
    }

    /**
     * Binds a conversation target with its avatar and name. The avatar is told the session is
     * private when sessionType equals PRIVATE's name in lowercase.
     */
    inner class SessionListItemAdapter : BaseQuickAdapter<DaoList, BaseViewHolder>(R.layout.dialog_fragment_share_session_item) {
        override fun convert(holder: BaseViewHolder, item: DaoList) {
            holder.getView<AvatarGroupView>(R.id.avatarView).bindDaoList(item, item.sessionType == Conversation.ConversationType.PRIVATE.getName().lowercase(Locale.US))
            holder.setText(R.id.tvTitle, item.name)
            // Only sub-channel groups change the title, to the name that
            // UserManager.getSubChannelName builds from the session name and the info's
            // sub_type_id. Token, NFT and club groups keep the plain name.
            when (item.info?.source) {
                GroupSourceType.TOKEN.value -> {

                }
                GroupSourceType.NFT.value -> {

                }
                GroupSourceType.CLUB.value -> {

                }
                GroupSourceType.SUB_CHANNEL.value -> {
                    holder.setText(R.id.tvTitle, UserManager.getSubChannelName(mActivity, item.name, item.info!!.sub_type_id))
                }
            }
        }
    }
}
