/*
 * Lets the user edit a group's name and avatar, saves each change to the server, then passes it on
 * to the IM cache, the chat and in-app listeners. initView fills the form from the routed
 * mGroupInfo and sets up the handlers. The avatar path runs permission check, then openPicture,
 * upload, and an updateGroup call with key "pic". The name path runs save, an updateGroup call
 * with key "name", then closes the screen. Both success paths change mGroupInfo before calling
 * updateGroupMessage, which reads that same object, so the field must be updated first.
 */
package io.rong.debox.ui.setting

import android.Manifest
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.request.HttpDaoRequest
import com.app.common.utils.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import upload.MediaUploader
import permission.PermissionHelper
import picture.PictureSelectorHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import clipboard.ClipboardHelper
import user.UserManager
import extension.onClick
import group.GroupSourceType
import edittext.EditTextHelper
import event.GroupInfoChangedEvent
import event.GroupInfoUpdateEvent
import io.rong.debox.RongSendMessageManager
import io.rong.imkit.RongIM
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityGroupInfoEditBinding
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import kotlin.jvm.JvmField

@Route(path = "/im/GroupInfoEditActivity")
class GroupInfoEditActivity : BaseActivity<ActivityGroupInfoEditBinding>() {

    /**
     * Injected by the router. When it is null, initView finishes the activity, and the code after
     * that uses !! on it.
     */
    @Autowired
    @JvmField
    var mGroupInfo: GroupInfo? = null

    /**
     * Passed to the gallery picker each time it opens, as its selection list.
     */
    private var photoList = mutableListOf<LocalMedia>()

    override fun getViewBind(inflater: LayoutInflater): ActivityGroupInfoEditBinding {
        return ActivityGroupInfoEditBinding.inflate(inflater)
    }

    override fun initView() {
        // Without group data the form cannot be filled, so the screen closes before any view is
        // bound.
        if (mGroupInfo == null) {
            finish()
            return
        }
        titleBar.setTitle(mActivity.getString(R.string.edit_information))
        binding.run {
            setBackgroundColor(io.rong.imkit.debox.R.color.white)
            // Save is enabled only when the text is non-empty and differs from the stored name.
            // For example, when the name is "Alpha", typing "Alpha" again leaves it disabled.
            EditTextHelper.onTextChanged(etDaoName) {
                btnSave.isEnabled = (TextUtils.isEmpty(it).not() && it != mGroupInfo!!.groupName)
            }
            groupAvatar.bindGroupInfoAvatar(mGroupInfo, 50f)
            // Small groups cannot change their avatar. The icon is hidden here, and the click
            // handler below also returns early for them.
            ivPhotoEdit.isVisible = mGroupInfo?.source != GroupSourceType.SMALL_GROUP.value
            var name = mGroupInfo!!.groupName
            if (TextUtils.isEmpty(name).not()) {
                // Names over 30 characters are cut to their first 30 before display. The cursor is
                // then placed at the end of the shown text.
                if (name.length > 30) {
                    name = name.substring(0,30)
                }
                etDaoName.setText(name)
                etDaoName.setSelection(name.length)
            }
            // Both contract views start hidden. They are shown only for TOKEN, NFT and SUB_CHANNEL
            // groups whose address is non-empty.
            tvContract.isVisible = false
            tvContractAddress.isVisible = false

            when (mGroupInfo?.source) {
                GroupSourceType.TOKEN.value, GroupSourceType.NFT.value, GroupSourceType.SUB_CHANNEL.value -> {
                    if(TextUtils.isEmpty(mGroupInfo!!.address).not()) {
                        tvContractAddress.text = mGroupInfo!!.address
                        tvContractAddress.isVisible = true
                        tvContract.isVisible = true
                    }
                }
            }
            tvContractAddress.onClick {
                ClipboardHelper.copy("address", mGroupInfo!!.address)
                ToastUtil.showMessage(mActivity.getString(R.string.copy_success))
            }
            groupAvatar.onClick {
                if (mGroupInfo?.source == GroupSourceType.SMALL_GROUP.value) {
                    return@onClick
                }
                // The keyboard is hidden before the picker opens over the screen.
                KeyboardUtils.hideSoftInput(mActivity)
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                // If any permission is missing, they are all requested first. The picker opens
                // only when every one is granted; otherwise a toast asks the user to enable them.
                // The return stops the picker from opening before the answer arrives.
                if (!PermissionHelper.hasPermissions(mActivity, permissions)){
                    RxPermissions(mActivity).request(*permissions).subscribe { allGranted: Boolean ->
                        if (allGranted.not()) {
                            ToastUtil.showMessage(getString(R.string.permission_setting_open))
                        } else {
                            openPicture()
                        }
                    }
                    return@onClick
                } else {
                    openPicture()
                }
            }
            btnSave.onClick { save() }
            // The keyboard's search action also calls save. Returning false leaves the default
            // editor handling in place.
            etDaoName.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    save()
                }
                false
            }
        }
        // Sets up the shared uploader with the current user's id and token, which openPicture's
        // uploads use.
        MediaUploader.getInstance().init(mActivity, UserManager.getUserId(), UserManager.getToken())
    }

    /**
     * Opens the gallery for one image, then waits 500 ms before uploading each result. When an
     * upload succeeds, the returned path is sent as the group's "pic". When the server accepts it,
     * groupIcon is set, the change is broadcast and the avatar is redrawn. dismissProgress runs on
     * server finish and on upload failure.
     */
    private fun openPicture() {
        PictureSelectorHelper.openGallery(mActivity, photoList, false,
            SelectMimeType.ofImage(), maxSelectNum = 1, returnFile = true, 300) { result ->
            handler.postDelayed({
                result?.forEach {
                    MediaUploader.getInstance().upload(
                        activity = mActivity,
                        userId = UserManager.getUserId(),
                        path = UserManager.getMediaPath(it),
                        onSuccess = { _, path: String ->
                            HttpDaoRequest.updateGroup(
                                lifecycle = mActivity.lifecycleScope,
                                groupId = mGroupInfo!!.groupId,
                                key = "pic",
                                value = path,
                                onSuccess = {
                                    mGroupInfo?.run {
                                        groupIcon = path
                                        updateGroupMessage(true)
                                        binding.groupAvatar.setData(mGroupInfo)
                                    }
                                },
                                onFail = { _, _ -> },
                                onFinish = {
                                    dismissProgress()
                                }
                            )
                        },
                        onFail = {
                            dismissProgress()
                            ToastUtil.showMessage(it)
                        },
                        onFinish = {
                        }
                    )
                }
            }, 500)
        }
    }

    /**
     * Sends the edited text as the group's "name". On success the local name is updated and
     * broadcast, then the screen closes. On failure the screen stays open with no message, and the
     * progress is dismissed in either case.
     */
    private fun save() {
        binding.run {
            val value = EditTextHelper.getText(etDaoName)
            HttpDaoRequest.updateGroup(
                lifecycle = mActivity.lifecycleScope,
                groupId = mGroupInfo!!.groupId,
                key = "name",
                value = value,
                onSuccess = {
                    mGroupInfo?.run {
                        groupName = value
                        updateGroupMessage(true)
                    }
                    finish()
                },
                onFail = { _, _->
                },
                onFinish = {
                    dismissProgress()
                }
            )
        }
    }

    /**
     * Refreshes RongIM's cached Group with the current id, name and icon; a null icon gives a null
     * Uri. When rebind is true, it sends a group update message to the GROUP conversation carrying
     * icon, name, notice and note. Both callers pass true.
     */
    fun updateGroupMessage(rebind: Boolean) {
        RongIM.getInstance().refreshGroupInfoCache(
            Group(
                mGroupInfo?.groupId, mGroupInfo?.groupName,
                mGroupInfo?.groupIcon?.let { Uri.parse(it) }
            )
        )
        if (mGroupInfo != null) {
            if (rebind) {
                RongSendMessageManager.get().sendGroupUpdateMessage(
                    Conversation.ConversationType.GROUP,
                    mGroupInfo!!.groupId,
                    mGroupInfo!!.groupIcon,
                    mGroupInfo!!.groupName,
                    mGroupInfo!!.notice,
                    mGroupInfo!!.note
                )
            }
            // Both events are posted on channels keyed by the event class's simple name, so
            // subscribers must listen with that same key to receive the updated GroupInfo.
            LiveEventBus
                .get(
                    GroupInfoUpdateEvent::class.java.simpleName,
                    GroupInfoUpdateEvent::class.java
                )
                .post(GroupInfoUpdateEvent(mGroupInfo!!))
            LiveEventBus.get(GroupInfoChangedEvent::class.simpleName.toString(), GroupInfoChangedEvent::class.java)
                .post(GroupInfoChangedEvent(mGroupInfo!!))
        }
    }
}
