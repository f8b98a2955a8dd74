/*
 * Builds the settings screen as a list of row entities, opens a screen or link for the tapped row
 * according to its id, and runs the gesture-lock switch. initData puts the rows in display order
 * and hands them to the base list. A change to the gesture-lock switch goes through toggleItem,
 * which asks for confirmation only when check is false. It then calls verifyBiometric, whose
 * callbacks reach applyLockState. The switch's shown state is always read back from the stored
 * login-required flag in LanguageProvider.
 */
package com.teldavex.wallet.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.network.entity.mine.DefaultItemEntity
import com.app.base.business.network.entity.mine.ItemManager
import com.app.business.base.module.base.BaseItemListActivity
import com.app.business.base.module.biometric.BiometricUtils
import com.app.business.base.module.dialog.AlertBtmDialog
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.mine.R
import binder.ItemBinder
import config.UrlConfig
import link.LinkNavigator
import session.SessionHolder
import manager.UpdateManager
import language.LanguageProvider
import navigation.ImportNavigator
import router.PopupHelper
import util.AppInfo
import wallet.WalletConfig

@Route(path = "/mine/SettingActivity")
class SettingActivity : BaseItemListActivity() {

    /**
     * Row ids. initData tags each row with one, and the click and toggle handlers branch on them,
     * so they must stay distinct.
     */
    private val ID_APP_INFO = 1
    private val ID_ADDRESS_BOOK = 2
    private val ID_LANGUAGE = 3
    private val ID_PRIVACY = 4
    private val ID_GESTURE_LOCK = 5
    private val ID_LOCK_OPTION = 6
    private val ID_SHARE = 7
    private val ID_ABOUT_US = 8
    private val ID_FEEDBACK = 9
    private val ID_WEBSITE = 10

    override fun initView() {
        super.initView()
        setBackgroundColor(R.color.color_F7F7F7)
    }

    override fun initData() {
        // Rows are added in display order. In each group the first row calls top() and the last
        // calls bottom(), so privacy calls bottom() when it ends the first group alone.
        val list = ArrayList<DefaultItemEntity>()
        list.add(ItemManager.builder(ID_ADDRESS_BOOK).icon(R.mipmap.icon_contact)
                .title(mActivity.getString(R.string.address_book)).intent().top().get())

        list.add(ItemManager.builder(ID_LANGUAGE).icon(R.mipmap.icon_mime_langusge)
                .title(mActivity.getString(R.string.language)).intent().center().get())

        // A current wallet must also be non-null. The switch starts from the stored login-required
        // flag.
        if (WalletConfig.useDefaultWallet(mActivity) && SessionHolder.get().currentWallet != null) {
            //默认钱包才显示
            list.add(ItemManager.builder(ID_PRIVACY).icon(R.mipmap.icon_privacy)
                    .title(mActivity.getString(R.string.privacy)).intent().center().get())

            list.add(ItemManager.builder(ID_GESTURE_LOCK).icon(R.mipmap.icon_mime_lock)
                    .title(mActivity.getString(R.string.gesture_pwd)).switch_().check(LanguageProvider.isLoginRequired()).bottom().get())
        } else
            list.add(ItemManager.builder(ID_PRIVACY).icon(R.mipmap.icon_privacy)
                .title(mActivity.getString(R.string.privacy)).intent().bottom().get())

        list.add(ItemManager.builder(ID_FEEDBACK).icon(R.mipmap.icon_feedback)
            .title(mActivity.getString(R.string.feedback)).intent().top().get())

        // The About us row shows an unread tag while UpdateManager reports a new version.
        list.add(ItemManager.builder(ID_ABOUT_US).icon(R.mipmap.icon_about_us)
            .title(mActivity.getString(R.string.about_us)).intent()
            .unReadTag(UpdateManager.get().hasNewVersion()).center().get())

        list.add(ItemManager.builder(ID_WEBSITE).icon(R.mipmap.icon_website)
            .title(mActivity.getString(R.string.about_us_website)).intent().bottom().get())
        // The locally built list goes to the base list's success path, in the same way a loaded
        // result would.
        onHttpSuccess(list, false)
    }


    override fun getTitleLabel() = getString(R.string.settings)
    override fun getItemLayout() = R.layout.item_mine_default_layout


    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: DefaultItemEntity) {
        // ItemBinder gets toggleItem as the callback for a row's switch.
        ItemBinder.bind(holder, position, item) { position, item ->
            toggleItem(position, item)
        }
    }

    override fun onAdapterItemClick(position: Int, item: DefaultItemEntity) {
        // The base handling runs first. An id with no branch below does nothing more.
        super.onAdapterItemClick(position, item)
        when (item.id) {
            ID_APP_INFO -> {
                PopupHelper.toAppInfo()
            }
            ID_ADDRESS_BOOK -> {
                ImportNavigator.toContactBook(mActivity, 0, 0)
            }
            ID_PRIVACY -> {
                PopupHelper.toPrivacy()
            }
            ID_LOCK_OPTION -> {
                PopupHelper.toLockOption()
            }
            ID_LANGUAGE -> {
                PopupHelper.toLanguage()
            }
            ID_SHARE -> {
                LinkNavigator.openLink(UrlConfig.shareUrl(), item.title)
            }
            ID_FEEDBACK -> {
                PopupHelper.toFeedback()
            }
            ID_ABOUT_US -> {
                PopupHelper.toAboutUs()
            }
            ID_WEBSITE -> {
                // The website page is titled with the app name, not with the row title.
                LinkNavigator.openLink(UrlConfig.websiteUrl(), AppInfo.getAppName(mActivity))
            }
        }
    }

    override fun toggleItem(position: Int, item: DefaultItemEntity) {
        if (item.id == ID_GESTURE_LOCK) {
            // When check is true the biometric check starts at once. When it is false, confirming
            // runs the same check, and cancelling resets check from the stored flag so the row
            // matches the saved state again.
            if (item.check)
                verifyBiometric(position)
            else
                AlertBtmDialog.showConfirmCancel(mActivity, getString(R.string.close_lock_app), {
                    verifyBiometric(position)
                }, {
                    item.check = LanguageProvider.isLoginRequired()
                    setData(position, item)
                })
        }
    }

    /**
     * 验证生物识别权限
     * @param position 列表位置
     */
    private fun verifyBiometric(position: Int) {
        // Only the first of the three callbacks changes the flag. The other two just redraw the
        // row from the stored value.
        BiometricUtils().attachToActivity(mActivity).setCallbacks({
            applyLockState(position,true)
        }, {
            applyLockState(position,false)
        }, {
            applyLockState(position,false)
        })
    }

    /**
     * 应用锁状态
     * @param position 列表位置
     * @param isChangedData 是否先切换手势锁状态
     */
    private fun applyLockState(position: Int, isChangedData: Boolean) {
        if (isChangedData) {
            // The stored flag is inverted, not copied from the row, then saved. For example, a
            // stored false becomes true.
            LanguageProvider.setLoginRequired(!LanguageProvider.isLoginRequired())
            LanguageProvider.save()
        }
        // The row is fetched again by position, so position must still point at the gesture-lock
        // row when the callback fires.
        val item = mItemAdapter.data[position]
        item.check = LanguageProvider.isLoginRequired()
        setData(position, item)
    }
}
