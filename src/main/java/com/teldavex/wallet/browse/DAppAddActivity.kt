/*
 * Form screen for adding a DApp by name, address, category and avatar. The address can be typed or
 * filled by a scan, the category comes from a fixed list in SelectorDialog, and the avatar tap
 * first ensures storage and camera permissions. Every input change calls updateCreateButton, which
 * recomputes whether btnCreate is enabled.
 */
package com.teldavex.wallet.browse

import android.Manifest
import android.text.TextUtils
import android.view.LayoutInflater

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.utils.KeyboardUtils
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.browse.databinding.ActivityDappCreateBinding
import com.luck.picture.lib.entity.LocalMedia

import permission.PermissionHelper

import selector.SelectorDialog

import com.tbruyelle.rxpermissions2.RxPermissions

import scan.ScanHelper

import validator.AddressValidator

import extension.onClick
import edittext.onTextChanged
import edittext.textString
@Route(path = "/browse/DAppAddActivity")
class DAppAddActivity : BaseActivity<ActivityDappCreateBinding>() {

    /**
     * Empty until the user picks a category; passed back to SelectorDialog as the current choice
     * so the dialog can reflect it on reopening.
     */
    private var selectedType = ""

    var selectedMedia: List<LocalMedia> = ArrayList()
    var avatarPath = ""

    override fun initView() {
        titleBar.setTitle("添加DApp").setRightText("历史记录").setOnRightClick {
            ToastUtil.showMessage("历史记录")
        }

        // The button starts disabled and is only re-enabled through updateCreateButton.
        binding.btnCreate.isEnabled = false

        binding.apply {
            ivScanCode.onClick {
                ScanHelper.startScan(mActivity) {
                    // A scan result is written into etAddress only if it passes AddressValidator
                    // and is non-empty; otherwise a format error toast is shown and the field
                    // keeps its previous text.
                    if (AddressValidator.isValidAddress(it) && !TextUtils.isEmpty(it)) {
                        etAddress.setText(it)
                        // Places the cursor after the scanned text so further typing appends to
                        // it.
                        etAddress.setSelection(it.length)
                        updateCreateButton()
                    } else {
                        ToastUtil.showMessage(mActivity.getString(R.string.wallet_add_style_err))
                    }
                }
            }
            selectTypeLayout.onClick {
                KeyboardUtils.hindKeyBoard(mActivity)
                val list = ArrayList<String>()
                list.add("热门")
                list.add("DEX")
                list.add("借贷")
                list.add("FGAMEFI")
                list.add("聚合收益")
                list.add("NFT")
                list.add("其他")
                // The callback ignores the index and stores the chosen label string itself, which
                // also becomes the text of tvSelect.
                SelectorDialog.showSelector(mActivity, selectedType, list) { _, content ->
                    selectedType = content
                    tvSelect.text = selectedType
                    updateCreateButton()
                }
            }
            rlAvatar.onClick {
                KeyboardUtils.hindKeyBoard(mActivity)
                val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                // If all three permissions are already held the picker opens directly; otherwise
                // RxPermissions asks, and the picker opens only when every one is granted, else a
                // toast points the user to settings.
                if (PermissionHelper.hasPermissions(mActivity, permissions)) {
                    pickAvatar()
                } else {
                    RxPermissions(mActivity).request(*permissions).subscribe { isAllGranted ->
                        if (!isAllGranted) {
                            ToastUtil.showMessage(getString(R.string.permission_setting_open))
                        } else {
                            pickAvatar()
                        }
                    }
                }
            }
            etDAppName.onTextChanged {
                updateCreateButton()
            }
            etAddress.onTextChanged {
                updateCreateButton()
            }
            btnCreate.onClick {}
        }
    }

    private fun pickAvatar() {
    }

    /**
     * Enabled only when the name field, the address field and avatarPath are all non-empty; the
     * selected category is not checked here.
     */
    private fun updateCreateButton() {
        binding.btnCreate.isEnabled = (!TextUtils.isEmpty(binding.etDAppName.textString())
                && !TextUtils.isEmpty(binding.etAddress.textString())
                && !TextUtils.isEmpty(avatarPath))
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityDappCreateBinding {
        return ActivityDappCreateBinding.inflate(inflater)
    }
}
