/*
 * Shows the app update prompt for the version held by UpdateManager, and lets the user download
 * the APK, download it again, open the website or close the dialog. initView reads the version
 * once into versionInfo and wires every button. A tap first passes the storage permission request.
 * UpdateManager.download then reports progress to the button and progress bar, and on success
 * stores the file path in mDownFilePath. checkInstallPermission either installs at once or opens
 * the unknown-sources settings page, and onActivityResult resumes installApk when that page
 * returns. When the installed version is below min_version_code the update is forced: the close
 * icon is hidden and onStart makes the dialog non-cancelable.
 */
package com.app.business.base.module.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.app.base.business.network.entity.mine.VersionEntity
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentUpdateBinding
import com.app.common.bt.dialog.BaseCenterDialogFragment
import com.app.common.utils.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import config.UrlConfig
import manager.UpdateManager
import manager.DownloadType
import event.UpdateDialogEvent
import extension.onClick
import util.AppInfo
import language.AppLanguage
import link.LinkNavigator
import language.LanguageProvider
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

/**
 * @see 下载弹窗
 */
class UpdateDialogFragment : BaseCenterDialogFragment<DialogFragmentUpdateBinding>() {

    private var versionInfo: VersionEntity? = null
    /**
     * Path of the downloaded APK, set either by the isDownloaded callback or by a finished
     * download, and read by installApk.
     */
    private lateinit var mDownFilePath: String
    /**
     * Request code for the unknown-sources settings page; onActivityResult matches on it to resume
     * installation.
     */
    private var _installRequestCode = 10010

    override fun initView() {
        versionInfo = UpdateManager.get().getVersionEntity()
        if (versionInfo == null) {
            dismiss()
            return
        }
        // A server version that is not newer than the installed one only shows the "already
        // latest" toast, and skips the rest of setup, including the buttons and the event post.
        if (versionInfo!!.version_code <= AppInfo.getVersionCode(mActivity)) {
            ToastUtil.showMessage(getString(R.string.version_current_latest))
            return
        }
        // Compares the current language code with the English locale's language; English gets the
        // English title image, and every other language gets the default one.
        if (LanguageProvider.getLanguage() == AppLanguage.ENGLISH.locale.language) {
            binding.apply {
                ivUpdateDialogTitle.setImageResource(R.mipmap.icon_update_dialog_title_en)
            }
        } else {
            binding.apply {
                ivUpdateDialogTitle.setImageResource(R.mipmap.icon_update_dialog_title)
            }
        }
        binding.apply {
            // Forced update rule: min_version_code 12 with installed version 10 hides the close
            // icon, while an installed version of 12 or higher keeps it visible.
            ivClose.visibility = if (versionInfo!!.min_version_code > AppInfo.getVersionCode(mActivity)) {
                View.GONE
            } else {
                View.VISIBLE
            }

            tvVersionCode.text = getString(
                R.string.version_label,
                versionInfo!!.version_name
            )
            // The release notes arrive as HTML and are parsed in legacy mode.
            tvContent.text =  Html.fromHtml(versionInfo!!.version_content, Html.FROM_HTML_MODE_LEGACY)
            // isDownloaded reports whether the APK for this URL is already cached and passes its
            // path to the callback. The flag chooses "install now" over "update now" and shows the
            // redownload link only for a cached file.
            var isDownSuccess = UpdateManager.get().isDownloaded(DownloadType.APK, versionInfo!!.apk_down_load_url) {
                mDownFilePath = it
            }
            btnUpdate.text = getString(
                if (isDownSuccess) R.string.version_install_now else R.string.version_update_now
            )
            tvReLoad.visibility =
                if (isDownSuccess) View.VISIBLE else View.GONE
            ivLine.visibility =
                if (isDownSuccess) View.VISIBLE else View.GONE
            // With a cached file and a known path the tap goes straight to the install permission
            // check; otherwise it starts a download without auto-install.
            btnUpdate.onClick {
                if (isDownSuccess) {
                    if (TextUtils.isEmpty(mDownFilePath)) {
                        requestStoragePermission(false)
                    } else {
                        checkInstallPermission()
                    }
                } else {
                    requestStoragePermission(false)
                }
            }
            tvReLoad.onClick {
                // Drops the cached APK first so the following download fetches a fresh copy, this
                // time with isAutoInstall set.
                UpdateManager.get().clear(DownloadType.APK)
                requestStoragePermission(true)
            }

            websiteLoad.onClick {
                LinkNavigator.openLink(UrlConfig.websiteUrl(), AppInfo.getAppName(mActivity))
            }
            ivClose.onClick {
                dismiss()
            }
        }
        // Posted only after a newer version has been set up, keyed by the event class's simple
        // name, so observers of that key learn the dialog is showing.
        LiveEventBus.get(UpdateDialogEvent::class.simpleName.toString(), UpdateDialogEvent::class.java)
            .post(UpdateDialogEvent())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the settings page with RESULT_OK under the install request code retries
        // the install; any other result leaves the dialog unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == _installRequestCode) {
            installApk()
        }
    }

    override fun onStart() {
        super.onStart()
        // Same forced-update rule as the close icon, applied in onStart because the fragment's
        // Dialog exists by then, so back presses and outside taps cannot dismiss it.
        if (versionInfo != null && versionInfo!!.min_version_code > AppInfo.getVersionCode(
                mActivity
            )
        ) {
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnKeyListener { _, _, _ ->
                false
            }
        }
    }

    private fun checkInstallPermission() {
        // Android 8.0 introduced a per-app permission to install unknown sources; below that
        // version no check is made here and installation starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mActivity.packageManager.canRequestPackageInstalls()) {
                //有安装未知来源应用的权限
                installApk()
            } else {
                val packageURI = Uri.parse("package:${mActivity.packageName}")
                //注意这个是8.0新API
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                // Started from the fragment so that the result returns to this fragment's
                // onActivityResult.
                startActivityForResult(intent, _installRequestCode)
            }
        } else {
            //8.0以下，不做处理
            installApk()
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun installApk() {
        val file = File(mDownFilePath)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION

        // The authority is the package name plus ".FileProvider" and has to match a provider
        // declared in the manifest; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            mActivity,
            mActivity.applicationContext?.packageName + ".FileProvider",
            file
        )
        intent.setDataAndType(uri, "application/vnd.android.package-archive")

        // Starts the installer only if some activity handles the APK intent, so on a device with
        // none the tap does nothing.
        if (mActivity.packageManager.queryIntentActivities(intent, 0).size > 0) {
            mActivity.startActivityForResult(intent, 99)
        }
    }

    private fun requestStoragePermission(isAutoInstall: Boolean) {
        // RxPermissions emits true only when both storage permissions are granted; a refusal shows
        // a toast pointing the user to the settings.
        RxPermissions(mActivity)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe {
                if (it) {
                    // The update button stays disabled and the redownload link hidden until onEnd,
                    // so neither can be tapped again while a download runs.
                    binding.btnUpdate.isEnabled = false
                    binding.tvReLoad.visibility = View.GONE
                    binding.ivLine.visibility = View.GONE
                    UpdateManager.get().download(
                        lifecycleOwner = this@UpdateDialogFragment,
                        isAutoInstall = isAutoInstall,
                        type = DownloadType.APK,
                        apkUrl = versionInfo!!.apk_down_load_url,
                        onDownStart = null,
                        onSuccess = {
                            mDownFilePath = it
                            binding.apply {
                                btnUpdate.text = getString(
                                    R.string.version_install_now
                                )
                                tvReLoad.visibility = View.VISIBLE
                                ivLine.visibility = View.VISIBLE
                            }
                            checkInstallPermission()
                        },

                        onFail = {
                            binding.apply {
                                btnUpdate.text = getString(
                                    R.string.version_down_fail
                                )
                            }
                        },
                        onLoading = { total: Long, current: Long, progress: Float ->
                            binding.apply {
                                // The percentage comes from the byte counts: current 512 of total
                                // 2048 gives 0.25 × 100 = 25, shown as "25%".
                                btnUpdate.text = getString(
                                    R.string.version_downing,
                                    (current / total.toDouble() * 100).toInt().toString() + "%"
                                )
                                btnUpdate.setTextColor(Color.parseColor("#B8B8B8"))
                                progressBar.visibility = View.VISIBLE
                                // The progress bar takes the raw byte counts as its maximum and
                                // current value rather than a percentage.
                                progressBar.max = total.toInt()
                                progressBar.progress = current.toInt()
                            }
                        },
                        onEnd = {
                            binding.apply {
                                // Restores the white text and re-enables both buttons once the
                                // download ends.
                                btnUpdate.setTextColor(mActivity.getColor(R.color.white))
                                btnUpdate.isEnabled = true
                                tvReLoad.isEnabled = true
                            }

                        }
                    )
                } else {
                    ToastUtil.showMessage(activity?.getString(com.app.base.business.R.string.permission_setting_open))
                }
            }
    }

    override fun getViewBind(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogFragmentUpdateBinding =
        DialogFragmentUpdateBinding.inflate(inflater, container, false)

}
