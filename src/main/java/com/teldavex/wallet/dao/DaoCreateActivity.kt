/*
 * Builds a form for creating a DAO tied to the session's current wallet and a token address, then
 * submits it through HttpDaoRequest.createDao. The token address comes from a QR scan or from the
 * asset picker, whose result arrives in onActivityResult through CacheStore and also fills the DAO
 * name, avatar path and symbol. Picking and uploading an image replaces the avatar path, and
 * initAvatar mirrors the current path into selectedMedia so the avatar view can preview it.
 * updateCreateButton is re-run after each name or address change, and the create click re-checks
 * those fields before sending.
 */
package com.teldavex.wallet.dao

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.lifecycleScope

import repository.ChainRepository

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dao.CreateDao
import com.app.base.business.network.request.HttpDaoRequest
import com.app.common.utils.KeyboardUtils
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.dao.databinding.ActivityDaoCreateBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia

import permission.PermissionHelper

import entity.AssetsVO
import picture.PictureSelectorHelper

import com.tbruyelle.rxpermissions2.RxPermissions

import cache.CacheStore

import scan.ScanHelper

import session.SessionHolder
import user.UserManager

import dialog.MessageDialog

import validator.AddressValidator

import navigation.ImportNavigator

import extension.onClick

import image.ImageLoader

import edittext.onTextChanged
import edittext.setReadOnly
import edittext.textString

import event.GroupSelectEvent
import event.WalletUpdateEvent
import group.GroupSourceType

import upload.MediaUploader

@Route(path = "/dao/DaoCreateActivity")
class DaoCreateActivity : BaseActivity<ActivityDaoCreateBinding>() {

    /**
     * Request code checked in onActivityResult for a contact result; the address extra it carries
     * is copied into tvAddress.
     */
    private val contactRequestCode = 88
    /**
     * Request code passed to the asset picker from both ivSelect and addressLayout, so
     * onActivityResult knows to read the chosen asset from CacheStore.
     */
    private val assetRequestCode = 121
    /**
     * Stays -1 until initView copies the current wallet's id; updateCreateButton and the create
     * click both treat a negative value as no wallet.
     */
    private var walletId = -1L
    /**
     * Holds the images the avatar view previews; replaced by a non-null gallery result or rebuilt
     * by initAvatar from a single path.
     */
    private var selectedMedia = arrayListOf<LocalMedia>()
    /**
     * Sent as the avatar in createDao; set from the picked asset's icon and overwritten by an
     * uploaded image path, so whichever happens last wins.
     */
    private var avatarPath = ""
    private var assetName = ""
    /**
     * Symbol of the picked asset, sent to createDao; stays empty if no asset was picked.
     */
    private var assetSymbol = ""

    override fun getViewBind(inflater: LayoutInflater): ActivityDaoCreateBinding =
        ActivityDaoCreateBinding.inflate(inflater)

    override fun initView() {
        titleBar.setTitle(getString(R.string.dao_create))

        // A scanned code is accepted only when AddressValidator passes and it is non-empty;
        // otherwise the address field is left unchanged and a format error is shown.
        binding.ivScanCode.onClick {
            ScanHelper.startScan(mActivity) { code ->
                if (AddressValidator.isValidAddress(code) && !TextUtils.isEmpty(
                        code
                    )
                ) {
                    binding.tvAddress.text = code
                    updateCreateButton()
                } else {
                    ToastUtil.showMessage(mActivity.getString(R.string.wallet_add_style_err))
                }
            }
        }
        // With no current wallet the screen finishes before the remaining listeners are attached.
        val wallet = SessionHolder.get().currentWallet
        if (wallet == null) {
            finish()
            return
        }
        walletId = wallet.id

        binding.ivSelect.onClick {
            ImportNavigator.openAssetPicker(mActivity, true, assetRequestCode)
        }
        binding.addressLayout.onClick {
            ImportNavigator.openAssetPicker(mActivity, true, assetRequestCode)
        }
        binding.btnCreate.isEnabled = false
        // The click re-validates in order (wallet id, non-empty address, non-empty name, address
        // format), showing one message and stopping at the first failure.
        binding.btnCreate.onClick {
            if (walletId < 0) {
                ToastUtil.showMessage(getString(R.string.wallet_net_hint))
                return@onClick
            }
            val tokenAddress =
                binding.tvAddress.text.toString().trim()
            if (TextUtils.isEmpty(tokenAddress)) {
                ToastUtil.showMessage(getString(R.string.token_not_null))
                return@onClick
            }
            val name = binding.etDaoName.textString()
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showMessage(getString(R.string.dao_name_empty))
                return@onClick
            }
            if (!AddressValidator.isValidAddress(tokenAddress)) {
                ToastUtil.showMessage(getString(R.string.wallet_add_style_err))
                return@onClick
            }
            val creationFee = binding.etAsset.textString()
            // The progress dialog opened here is closed by the last callback given to createDao.
            showProgressDialog()
            KeyboardUtils.hindKeyBoard(mActivity)
            // Arguments are positional: the name is trimmed, chain and owner address come from the
            // captured wallet, and the source type is the TOKEN value as a string.
            HttpDaoRequest.createDao(
                mActivity.lifecycleScope,
                UserManager.getUserId(),
                name.trim(),
                wallet.chain,
                avatarPath,
                tokenAddress,
                wallet.address,
                binding.etRemark.textString(),
                assetSymbol,
                GroupSourceType.TOKEN.value.toString(),
                { createDao: CreateDao? ->
                    LiveEventBus.get(WalletUpdateEvent::class.simpleName.toString(), WalletUpdateEvent::class.java)
                        .post(WalletUpdateEvent())
                    // A group is selected only when the response carries a non-empty group_id; a
                    // null response still posts the wallet update and closes the screen.
                    if (!TextUtils.isEmpty(createDao?.group_id)) {
                        LiveEventBus.get(GroupSelectEvent::class.simpleName.toString(), GroupSelectEvent::class.java)
                            .post(GroupSelectEvent(true, createDao?.group_id!!, null))
                    }
                    finish()
                },
                { code, message -> ToastUtil.showMessage(message) },
                { dismissProgress() }
            )
        }

        binding.rivLogo.visibility = View.VISIBLE
        ImageLoader.loadImage(mActivity, wallet.icon, binding.rivLogo)
        // The chain label is null when ChainRepository has no entry for the wallet's bcId.
        binding.tvSelect.text = ChainRepository.getInstance().getChain(wallet.bcId)?.name
        binding.btnCreate.isEnabled = false

        binding.etDaoName.onTextChanged {
            updateCreateButton()
        }
        // etAsset is made read-only, so the user cannot type into it here.
        binding.etAsset.setReadOnly()
        // Shows a fixed explanatory message in a single-button dialog.
        binding.ivQuestion.onClick {
            MessageDialog(mActivity).builder()
                .setMessage("设置用户加入DAO的规则，如果用户资产大于等于你设定的值，用户才有资格加入你创建的DAO！")
                .singleButton()
                .show();
        }

        binding.walletAvatarLayout.onClick {
            onPicture()
        }
        // With an image already in selectedMedia, a tap previews it from index 0; otherwise it
        // opens the picker like walletAvatarLayout.
        binding.rivAvatar.onClick {
            if (selectedMedia.size > 0) {
                PictureSelectorHelper.preview(mActivity, selectedMedia, 0, null, false)
            } else onPicture()
        }
        // MediaUploader is set up here with the user id and token before openPicture can call
        // upload.
        MediaUploader.getInstance().init(mActivity, UserManager.getUserId(), UserManager.getToken())
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == contactRequestCode) {
                val address = data?.getStringExtra("intent_contact_address")
                if (!TextUtils.isEmpty(address)) {
                    binding.tvAddress.text = address
                    updateCreateButton()
                }
            } else if (requestCode == assetRequestCode) {
                // The picker hands the asset over through CacheStore under intent_asset, and the
                // entry is removed at once so a later result cannot reuse it.
                val asset = CacheStore.get("intent_asset") as AssetsVO
                CacheStore.remove("intent_asset")
                // An asset with an empty address changes nothing on the form.
                if (!TextUtils.isEmpty(asset.address)) {
                    assetName = asset.name
                    avatarPath = asset.icon
                    assetSymbol = asset.symbol
                    ImageLoader.loadImage(mActivity, avatarPath, binding.rivAvatar)
                    initAvatar(avatarPath)
                    if (!TextUtils.isEmpty(asset.name)) {
                        // This local shadows the assetName field, which keeps the raw asset
                        // name; only the text shown in etDaoName gets the " DAO" suffix and the
                        // cut.
                        var assetName = asset.name + " DAO"
                        // Example: the name Ethereum Classic becomes Ethereum Classic DAO, 20
                        // characters, which is cut to its first 14, Ethereum Class.
                        if (assetName.length > 15)
                            assetName = assetName.substring(0, 14)
                        binding.etDaoName.setText(assetName)
                        // Puts the cursor after the filled-in name.
                        binding.etDaoName.setSelection(assetName.length)
                    }
                    binding.tvAddress.text = asset.address
                    updateCreateButton()
                }
            }
        }
    }

    /**
     * 修改头像
     */
    fun onPicture() {
        KeyboardUtils.hindKeyBoard(mActivity)
        val permissions =
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        // When any of the three permissions is missing, all three are requested together; the
        // gallery opens only if all are granted, otherwise a hint to enable them in settings is
        // shown.
        if (!PermissionHelper.hasPermissions(mActivity, permissions)) {
            RxPermissions(mActivity)
                .request(*permissions)
                .subscribe { it ->
                    if (!it) {
                        ToastUtil.showMessage(
                            getString(io.rong.imkit.debox.R.string.permission_setting_open)
                        )
                    } else {
                        openPicture()
                    }
                }
        } else {
            openPicture()
        }
    }

    fun openPicture() {
        // The callback replaces selectedMedia only for a non-null result, then uploads each item
        // in it, so a null result uploads the current selection again.
        PictureSelectorHelper.openGallery(
            mActivity, selectedMedia,
            false,
            1,
            1,
            true,
            300
        ) { it ->
            if (it != null) {
                selectedMedia = it
            }
            for (media in selectedMedia) {
                // Each successful upload overwrites avatarPath and rebuilds selectedMedia through
                // initAvatar; a failure shows its message and both failure and finish dismiss the
                // progress dialog.
                MediaUploader.getInstance().upload(
                    mActivity, UserManager.getUserId(),
                    UserManager.getMediaPath(media),
                    onSuccess = { _, path ->
                        avatarPath = path
                        initAvatar(avatarPath)
                    },
                    onFail = { message ->
                        dismissProgress()
                        ToastUtil.showMessage(message)
                    },
                    onFinish = { dismissProgress() }
                )
            }
        }

    }

    /**
     * Enables create only with a wallet id of 0 or more, a non-empty name and a non-blank address;
     * address format is checked on click, not here.
     */
    fun updateCreateButton() {
        binding.btnCreate.isEnabled =
                 walletId > -1 &&
                 !TextUtils.isEmpty(binding.etDaoName.textString()) &&
                !TextUtils.isEmpty(
            binding.tvAddress.text.toString().trim()
        )
    }

    /**
     * An empty path leaves the current selection alone; otherwise selectedMedia is reset to one
     * LocalMedia whose path fields all hold the given string, which the avatar preview then shows.
     */
    fun initAvatar(avatar: String) {
        if (TextUtils.isEmpty(avatar)) {
            return
        }
        selectedMedia.clear()
        val media = LocalMedia()
        media.customData = avatar
        media.path = avatar
        media.realPath = avatar
        media.originalPath = avatar
        selectedMedia.add(media)
        ImageLoader.loadAvatar(mActivity, avatar, binding.rivAvatar)
    }

}
