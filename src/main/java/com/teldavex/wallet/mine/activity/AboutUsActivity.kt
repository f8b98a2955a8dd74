/*
 * Shows an about screen as a list, with a header holding the app name, the version and a tappable
 * logo, followed by rows for the update check, the update log, the agreement, rating and contact.
 * initView adds the header and sets the logo to open an input dialog whose confirmed text goes to
 * AdminCodeListener. initData builds the rows and feeds them to the base list. onAdapterItemClick
 * then matches each row's id to decide what a tap does.
 */
package com.teldavex.wallet.mine.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.core.net.toUri
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.databinding.BasePullListBinding
import com.app.base.business.network.entity.mine.DefaultItemEntity
import com.app.base.business.network.entity.mine.ItemManager
import com.app.business.base.module.base.BaseItemListActivity
import com.app.business.base.module.dialog.InputContentDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.mine.R
import com.teldavex.wallet.mine.databinding.HeadAboutUsBinding
import link.LinkNavigator
import util.AppInfo
import clipboard.ClipboardHelper
import manager.UpdateManager
import manager.GlobalConfigManager
import router.PopupHelper
import ui.ViewUtils
import config.UrlConfig

@Route(path = "/mine/AboutUsActivity")
class AboutUsActivity : BaseItemListActivity() {

    /**
     * These ids are the only link between the rows built in initData and the branches in
     * onAdapterItemClick, so each value must stay distinct or a tap would run the wrong branch.
     */
    private val updateLogId = 1
    private val agreementId = 2
    private var appUpdateId = 0
    private val copyId = 4
    private val shareId = 5
    private val callId = 6
    private val evaluationId = 8

    private var lastClickTime = 0L
    private var clickCount = 0

    override fun initView() {
        super.initView()
        setBackgroundColor(R.color.white_tip)
        // listRv is passed only for layout parameters, with attachToRoot false, because
        // addHeadView attaches the root itself.
        HeadAboutUsBinding.inflate(
            LayoutInflater.from(mActivity), binding.listRv, false
        ).apply {
            tvAppName.text = AppInfo.getAppName(mActivity)
            tvVersion.text = getString(R.string.about_us_version, AppInfo.getVersionName(mActivity))
            addHeadView(root)
            // The cast relies on showDialog returning an instance of the class it is given.
            // AdminCodeListener is a (String) -> Unit, so it can be assigned directly to
            // onConfirm.
            ViewUtils.onClick(logo) {
                (BaseDialogFragment.showDialog(mActivity, InputContentDialogFragment::class.java) as InputContentDialogFragment)
                    .onConfirm = AdminCodeListener(this@AboutUsActivity)
            }
        }
    }

    override fun initData() {
        val dataList = ArrayList<DefaultItemEntity>()
        // The update row shows the latest known version and carries an unread tag when
        // hasNewVersion is true. Within each group of rows, top(), center() and bottom() are
        // called in that order.
        dataList.add(
            ItemManager.builder(appUpdateId).title(getString(R.string.about_us_app_update))
                .content(
                    getString(
                        R.string.about_us_app_last, UpdateManager.get().getLatestVersion(mActivity)
                    )
                ).intent().unReadTag(UpdateManager.get().hasNewVersion()).top().get()
        )
        dataList.add(
            ItemManager.builder(updateLogId).title(getString(R.string.about_us_update_log)).intent()
                .center().get()
        )
        dataList.add(
            ItemManager.builder(agreementId).title(getString(R.string.about_us_agreement)).intent()
                .bottom().get()
        )

        dataList.add(
            ItemManager.builder(evaluationId).title(getString(R.string.evaluation)).intent().top()
                .get()
        )
        dataList.add(
            ItemManager.builder(callId).title(getString(R.string.about_us_call)).intent().bottom()
                .get()
        )
        // The local rows go through the same success path as a network result, so no request is
        // made to fill this list.
        onHttpSuccess(dataList, false)
    }

    override fun onAdapterItemClick(position: Int, item: DefaultItemEntity) {
        super.onAdapterItemClick(position, item)
        when (item.id) {
            appUpdateId -> {
                showProgressDialog()
                // The first lambda closes the progress dialog and, if a newer version is known,
                // rewrites the row text with that version. The trailing lambda only shows a toast
                // saying the current version is the latest.
                UpdateManager.get().checkUpdate(mActivity, true, {
                    dismissProgress()
                    if (UpdateManager.get().hasNewVersion()) {
                        item.content = getString(
                            R.string.about_us_app_last,
                            UpdateManager.get().getLatestVersion(mActivity)
                        )
                        item.unReadCount = if (UpdateManager.get().hasNewVersion()) 0 else -1
                        // Replacing the item at the same position makes the adapter redraw just
                        // that row with the new content and tag.
                        mItemAdapter.setData(position, item)
                    }
                }) {
                    ToastUtil.showMessage(getString(R.string.version_current_latest))
                }
            }
            updateLogId -> {
                PopupHelper.openUpdateLog()
            }
            agreementId -> {
                LinkNavigator.openLink(
                    UrlConfig.agreementUrl(), getString(R.string.agreement_text)
                )
            }
            copyId -> {
                // The row title chooses what to copy: "Twitter" copies the Twitter value, and any
                // other title copies the WeChat value. Nothing is copied and no toast appears when
                // the config or the field is null.
                if (item.title == "Twitter") {
                    GlobalConfigManager.get().getSysConfig()?.twitter?.let {
                        ClipboardHelper.copy("Twitter", it)
                        ToastUtil.showMessage(getString(R.string.copy_success))
                    }
                } else {
                    GlobalConfigManager.get().getSysConfig()?.weChat?.let {
                        ClipboardHelper.copy("wechat", it)
                        ToastUtil.showMessage(getString(R.string.copy_success))
                    }
                }
            }
            shareId -> {
            }

            evaluationId -> {
                // The "google" channel goes through openStore, which calls openMarket, so both
                // branches end in openMarket.
                if (AppInfo.getChannel() == "google") {
                    openStore()
                } else {
                    openMarket(mActivity)
                }
            }
            callId -> {
                // The contact page opens with the row's own title as its page title.
                LinkNavigator.openLink(UrlConfig.getContactUsUrl(), item.title)
            }

        }
    }



    fun openStore(){
        openMarket(mActivity)
    }

    /**
     * The code first targets the Play Store app with a market URI. Any exception, such as no app
     * handling it, falls back to the web listing for the same package. FLAG_ACTIVITY_NEW_TASK lets
     * the given context start the activity even when it is not an Activity.
     */
    fun openMarket(context: Context) {
        try {
            val uri: Uri = "market://details?id=${context.packageName}".toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage("com.android.vending")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // 若未安装商店，跳转网页
            val uri = "https://play.google.com/store/apps/details?id=${context.packageName}".toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getTitleLabel(): String {
        return getString(R.string.about_us)
    }
}
