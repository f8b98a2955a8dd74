/*
 * Gives an admin screen whose buttons act on app-wide singletons: toggling logging, clearing
 * image, group and chain caches, creating or importing one wallet per chain in ChainRepository,
 * opening links, and picking a time. initView wires every button, then calls initUserInfo, shows
 * the current user as JSON in tvUserInfo, and calls initHttpList. initHttpList binds the
 * environment list cached in HttpConstant to a RecyclerView through the inner HttpListItemAdapter,
 * and writes the list back to HttpConstant after each select, add or delete. The avatar path goes
 * from btnAvatar either to a direct updateUser with typed text or to onPicture, which checks
 * permissions before openPicture uploads the chosen image and passes the result to updateUserInfo.
 */
package com.teldavex.wallet.mine.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import com.app.base.business.network.entity.dao.UserInfoEntity
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.web.WebViewActivity
import com.app.common.utils.DateUtils
import com.app.common.utils.MD5Utils
import com.app.common.utils.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.mine.R
import com.teldavex.wallet.mine.databinding.ActivitySettingAdminBinding
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.utils.PictureFileUtils

import cache.CacheStore
import repository.ChainRepository
import contact.GroupInfoManager
import manager.WalletManager
import entity.WalletEntity
import crypto.KeyHelper
import prefs.AppPrefs
import link.LinkNavigator
import launcher.WalletLauncher
import config.AppConfig
import user.UserManager
import manager.DownloadType
import manager.UpdateManager
import extension.onClick
import image.ImageLoader
import log.AppLog
import edittext.textString
import upload.MediaUploader
import permission.PermissionHelper
import picture.PictureSelectorHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import picker.TimePickerHelper
import dialog.MessageDialog
import java.util.ArrayList
import crypto.UserEncryptSystem

class SettingAdminActivity : BaseActivity<ActivitySettingAdminBinding>() {

    /**
     * Because the companion is named, callers can write SettingAdminActivity.start(activity). The
     * intent carries no extras, so the screen reads all its state from the singletons it touches.
     */
    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent(activity, SettingAdminActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initView() {
        titleBar.setTitle("管理员")

        // 日志开关
        binding.btnOpen.text = if (AppPrefs.isLogOpen) "关闭日志开关" else "打开日志开关"
        // The preference is flipped first, so the label and AppLog.setEnabled both read the new
        // value. For example, with logging off, one tap stores true, shows 关闭日志开关 and enables
        // AppLog.
        binding.btnOpen.onClick {
            AppPrefs.isLogOpen = !AppPrefs.isLogOpen
            binding.btnOpen.text = if (AppPrefs.isLogOpen) "关闭日志开关" else "打开日志开关"
            AppLog.setEnabled(AppPrefs.isLogOpen)
            ToastUtil.showMessage("success")
        }

        // 清空图片缓存
        binding.btnClearImg.onClick {
            // The picture selector's cache directory is deleted only when write-storage permission
            // is already held. The image loader cache, APK downloads and CacheStore are cleared
            // either way, and the success toast shows in both cases.
            if (PermissionChecker.checkSelfPermission(mActivity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))) {
                PictureFileUtils.deleteAllCacheDirFile(mActivity)
            }
            mActivity.let { ImageLoader.clearCache(it) }
            UpdateManager.get().clear(DownloadType.APK)
            CacheStore.clear()

            ToastUtil.showMessage("success")
        }

        // 清空群聊缓存
        binding.btnClearGroup.onClick {
            GroupInfoManager.get().clearGroups()
            ToastUtil.showMessage("success")
        }

        // 清空区块数据
        binding.btnClearBlock.onClick {
            ChainRepository.getInstance().clear()
            ToastUtil.showMessage("success")
        }

        // 为每条链创建一个新钱包
        binding.btnAddWallet.onClick {
            val password = "1234567890"
            // Runs once per chain that getChains returns, so N chains give N new wallets, all with
            // the same fixed password.
            for (bc in ChainRepository.getInstance().getChains()) {
                // This looks the chain up again by the id of the entry being looped over. The !!
                // throws if getChain returns null for an id that getChains just returned.
                val chain = ChainRepository.getInstance().getChain(bc.id)!!
                // The suffix is the count of wallets already stored for this chain plus one, read
                // before this wallet is saved. For example, with two existing wallets on a chain
                // whose symbol is abc, the name becomes ABC-3.
                val suffix = "-" + (WalletManager.getInstance().getWalletsByBcId(chain.id).size + 1)
                val name = chain.symbol.uppercase() + suffix
                val keyResult = KeyHelper.generateKey(password)
                val wallet = WalletEntity()
                wallet.id = AppConfig.newId()
                wallet.bcId = bc.id
                wallet.symbol = bc.symbol
                wallet.icon = bc.icon
                wallet.chain = bc.chain
                wallet.address = keyResult.address
                wallet.name = name
                wallet.privateKey = keyResult.privateKey
                wallet.publicKey = keyResult.publicKey
                wallet.mnemonic = keyResult.mnemonic
                // Only the digest from MD5Utils is stored in wallet.password, not the password
                // text itself.
                val passwordEncrypt = MD5Utils.digest(password)
                wallet.password = passwordEncrypt
                wallet.pwdTip = ""
                wallet.createTime = DateUtils.getTimeStamp()
                wallet.updateTime = DateUtils.getTimeStamp()
                // The mnemonic and both keys are first set in plain form, then overwritten here
                // with values encrypted per bcId, before saving. Keep the encryption ahead of
                // saving.
                wallet.mnemonic = UserEncryptSystem.encrypt(wallet.bcId, wallet.mnemonic)
                wallet.publicKey = UserEncryptSystem.encrypt(wallet.bcId, wallet.publicKey)
                wallet.privateKey = UserEncryptSystem.encrypt(wallet.bcId, wallet.privateKey)
                wallet.keyStore = UserEncryptSystem.encrypt(wallet.bcId, keyResult.keyStore)
                // The save callback launches with whatever getCurrentWallet returns. It runs
                // once per saved wallet, so with N chains it can launch N times.
                WalletManager.getInstance().saveWallet(wallet) {
                    WalletLauncher.of(WalletManager.getInstance().getCurrentWallet()).launch()
                }
            }
            // The toast is shown once the loop has issued every saveWallet call; nothing here
            // checks the outcome of each save.
            ToastUtil.showMessage("success")
        }

        // 显示区块数据
        binding.btnShowBlock.onClick {
            // Each chain's toString goes on its own line. For example, two chains give "A\nB\n",
            // and the whole text is passed to AdminShowDataActivity.
            val sbuf = StringBuffer()
            val entitys = ChainRepository.getInstance().getChains()
            for (entity in entitys) {
                sbuf.append(entity.toString())
                sbuf.append("\n")
            }
            AdminShowDataActivity.start(mActivity, sbuf.toString())
        }

        //打开链接
        binding.openLink.onClick {
            // Empty input only shows a prompt. Any other text goes to LinkNavigator as typed, with
            // an empty second argument.
            val link = binding.etLink.textString()
            if (TextUtils.isEmpty(link)) {
                ToastUtil.showMessage("输入链接")
            } else {
                LinkNavigator.openLink(link, "")
            }
        }

        //打开网页链接
        binding.openWebLink.onClick {
            // Same empty check as openLink. A non-empty value is opened in WebViewActivity with an
            // empty second argument.
            val link = binding.etWebLink.textString()
            if (TextUtils.isEmpty(link)) {
                ToastUtil.showMessage("输入链接")
            } else {
                WebViewActivity.start(mActivity, link, "")
            }
        }

        //导入钱包
        binding.importWallet.onClick {
            // The field text is used as the mnemonic with no trimming or check beyond the empty
            // test.
            val mnemonic = binding.etWallet.textString()
            if (TextUtils.isEmpty(mnemonic)) {
                ToastUtil.showMessage("输入助记词")
            } else {
                val password = "1234567890"
                // One key result is derived from the mnemonic and reused for every chain, so every
                // imported wallet gets the same address. Only the encryption key, which is
                // bcId, differs between chains.
                val  keyResult = KeyHelper.createKeyResult(mnemonic, password)
                // Unlike btnAddWallet, each wallet is named with the bare chain symbol and gets no
                // numeric suffix. Importing twice therefore gives two wallets with the same name
                // on each chain.
                val bcs = ChainRepository.getInstance().getChains()
                for (bc in bcs) {
                    val wallet = WalletEntity()
                    wallet.id = AppConfig.newId()
                    wallet.bcId = bc.id
                    wallet.symbol = bc.symbol
                    wallet.chain = bc.chain
                    wallet.icon = bc.icon
                    wallet.address = keyResult.address
                    wallet.name = bc.symbol
                    wallet.privateKey = UserEncryptSystem.encrypt(bc.id, keyResult.privateKey)
                    wallet.publicKey = UserEncryptSystem.encrypt(bc.id, keyResult.publicKey)
                    wallet.mnemonic = UserEncryptSystem.encrypt(bc.id, mnemonic)
                    wallet.keyStore = UserEncryptSystem.encrypt(bc.id, keyResult.keyStore)
                    // Uses the same fixed password and digest as btnAddWallet, so wallets from
                    // both buttons store the same password value.
                    val passwordEncrypt = MD5Utils.digest(password)
                    wallet.password = passwordEncrypt
                    wallet.pwdTip = ""
                    wallet.createTime = DateUtils.getTimeStamp()
                    wallet.updateTime = DateUtils.getTimeStamp()
                    WalletManager.getInstance().saveWallet(wallet) {
                        WalletLauncher.of(WalletManager.getInstance().getCurrentWallet()).launch()
                    }

                }
                ToastUtil.showMessage("success")
            }
        }

        // 时间选择
        binding.time.onClick {
            // The picker opens preset to the current time, formatted as yyyy-MM-dd HH:mm:ss; the
            // lambda receives the chosen date.
            TimePickerHelper.getInstance().show(
                mActivity,
                DateUtils.formatTime(DateUtils.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")
            ) { date ->
                // 5、11、12 对应 Calendar 的日、时、分
                val day = DateUtils.getDateParam(DateUtils.formatTime(date, "yyyy-MM-dd HH:mm:ss"), 5)
                val hour = DateUtils.getDateParam(DateUtils.formatTime(date, "yyyy-MM-dd HH:mm:ss"), 11)
                val minute = DateUtils.getDateParam(DateUtils.formatTime(date, "yyyy-MM-dd HH:mm:ss"), 12)
                // The toast joins the three values with seven dashes each, for example
                // 5-------14-------30.
                ToastUtil.showMessage("$day-------$hour-------$minute")
            }
        }

        // initUserInfo returns early when there is no user id. The JSON line below still runs in
        // that case and serializes whatever getUserInfo returns for that id.
        initUserInfo()
        val string = JSON.toJSONString(UserManager.getUserInfo(UserManager.getUserId()))
        binding.tvUserInfo.text = string
        initHttpList()
    }

    /**
     * Builds the environment list once per initView. The adapter's data is the single list that
     * the select, add and delete paths all change and then write back through setCacheHttp.
     */
    fun initHttpList() {
        val list = HttpConstant.getCacheHttp()
        binding.rvHttp.layoutManager = LinearLayoutManager(mActivity)
        val adapter = HttpListItemAdapter()
        binding.rvHttp.adapter = adapter
        adapter.setList(list)
        // Selection is exclusive: each row's isSelect is set to whether its index equals the
        // tapped position. For example, tapping row 1 of three rows gives false, true, false.
        adapter.setOnItemClickListener { _, _, position ->
            for (i in adapter.data.indices) {
                adapter.data[i].isSelect = position == i
            }
            // Calling setList with the same data rebinds every row so the select icon moves. The
            // list is then cached so the choice survives the restart offered below.
            adapter.setList(adapter.data)
            HttpConstant.setCacheHttp(adapter.data)
            HttpConstant.resetUrl()
            HttpConstant.resetUrl()
            MessageDialog(mActivity).builder()
                .setTitle("切换环境")
                .setMessage("App必须重启，切换环境才会生效的，账号的正式数据也需要导入到测试环境！！！")
                .setPositiveAction {
                    // The new environment only applies after a restart, as the dialog text says.
                    // Confirming runs AppUtils.relaunchApp(true); dismissing keeps the new selection cached
                    // without restarting.
                    AppUtils.relaunchApp(true)
                }
                .show()
        }
        // Added URLs are titled 自定义 and start unselected. The whole list is cached at once, so
        // they persist even if never chosen.
        binding.btnAdd.onClick {
            HttpAddDialogFragment.show(mActivity) { url ->
                adapter.addData(HttpUrlEntity("自定义", url, false))
                HttpConstant.setCacheHttp(adapter.data)
            }
        }
    }

    /**
     * 选择图片
     */
    fun onPicture() {
        // Hides the keyboard first so it does not stay over the permission prompt or the gallery.
        KeyboardUtils.hideSoftInput(mActivity)
        val permission = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
        )
        // openPicture runs at once when all three permissions are already held, or after
        // RxPermissions reports them granted. A denial only shows the permission_setting_open
        // hint, and the picker does not open.
        if (!PermissionHelper.hasPermissions(mActivity, permission)) {
            RxPermissions(mActivity).request(*permission).subscribe { granted ->
                if (!granted) {
                    ToastUtil.showMessage(getString(R.string.permission_setting_open))
                } else {
                    this.openPicture()
                }
            }
        } else {
            this.openPicture()
        }
    }

    // 打开图片选择器
    fun openPicture() {
        // The empty list means no media is preselected. The call asks for images only; the
        // remaining arguments are passed through to PictureSelectorHelper as they stand.
        val mediaList = ArrayList<LocalMedia>()

        PictureSelectorHelper.openGallery(mActivity, mediaList, false, SelectMimeType.ofImage()
            , 1, true, 500) { result ->
            handler.postDelayed(Runnable {
                // Handling runs 500 ms later on handler, and a null result does nothing. Each
                // media item shows the progress dialog and is uploaded. On upload success its URL
                // is sent as the user's pic field; on upload error the progress is dismissed and
                // the message toasted.
                result?.forEach { media ->
                    showProgressDialog()
                    val uploader = MediaUploader.getInstance()
                    uploader.upload(mActivity, UserManager.getUserId(),
                        UserManager.getMediaPath(media), { _, url ->
                            HttpDaoRequest.updateUser(lifecycleScope, "pic", url, {
                                updateUserInfo(it)
                            }) {
                                dismissProgress()
                            }
                        }, {
                            dismissProgress()
                            ToastUtil.showMessage(it)
                        }, onFinish = {})
                }
            }, 500)

        }
    }

    /**
     * Does nothing when there is no user id, so btnAvatar is then never wired. Otherwise
     * MediaUploader is initialised with the id and token before btnAvatar is wired, so any upload
     * started from this screen comes after that init. The current avatar is loaded from queryUser.
     */
    fun initUserInfo(){
        if (TextUtils.isEmpty(UserManager.getUserId())) {
            return
        }
        val uploader = MediaUploader.getInstance()
        uploader.init(mActivity, UserManager.getUserId(), UserManager.getToken())
        HttpDaoRequest.queryUser(mActivity.lifecycleScope, "", UserManager.getUserId(), { entity ->
            ImageLoader.loadImage(mActivity, entity?.pic, binding.rivAvatar)
        })

        binding.btnAvatar.onClick {
            // Typed text takes priority. A non-empty etAvatar is sent straight as the pic value
            // and skips the upload; an empty field starts the onPicture flow.
            if (binding.etAvatar.textString().isNotEmpty()){
                HttpDaoRequest.updateUser(lifecycleScope, "pic", binding.etAvatar.textString(), {
                    updateUserInfo(it)
                }) {
                    dismissProgress()
                }
            }else{
                onPicture()
            }
        }
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(info: UserInfoEntity?) {
        // A null info is ignored. Otherwise the avatar view reloads from the new pic and the
        // record is saved through UserManager. tvUserInfo is set only once in initView, so it does
        // not show this update.
        info?.let {
            ImageLoader.loadImage(mActivity, it.pic, binding.rivAvatar)
            UserManager.saveUserInfo(info)
        }
    }

    /**
     * Supplies the view binding that initView and the other methods reach through binding.
     */
    override fun getViewBind(inflater: LayoutInflater): ActivitySettingAdminBinding =
        ActivitySettingAdminBinding.inflate(inflater)

// 定义一个列表适配器类 HttpListItemAdapter，用于展示 HttpUrlEntity 对象的列表
    inner class HttpListItemAdapter : BaseQuickAdapter<HttpUrlEntity, BaseViewHolder>(
        R.layout.item_http_url_list
    ) {
        // 重写 convert 方法，定义列表中每个条目的布局和数据绑定
        override fun convert(holder: BaseViewHolder, item: HttpUrlEntity) {
            // 设置条目中的文本内容
            holder.setText(R.id.tvTitle, item.title)  // 设置标题
            // Rows are bound straight from the entity fields, and ivSelect is visible only for a
            // row whose isSelect is true.
            holder.setText(R.id.tvUrl, item.url)  // 设置 URL

            // 设置是否显示选中图标，根据 item.isSelect 的值决定
            holder.setVisible(R.id.ivSelect, item.isSelect)

            // 删除按钮点击事件绑定
            holder.getView<View>(R.id.ivDelete).onClick {
                // 如果当前条目是选中的，则无法删除，显示提示信息
                if (item.isSelect) {
                    // The selected row cannot be removed, so the currently selected environment
                    // stays in the cached list. Other rows are removed only after the dialog is
                    // confirmed, and the cache is then rewritten from the remaining data.
                    ToastUtil.showMessage("选中的删除不了，切换一下再删")
                } else {
                    // 如果没有选中，显示确认删除的对话框
                    AlertBtmDialog.showWithConfirmText(
                        mActivity,  // 传入当前 Activity 上下文
                        "是否删除：${item.url}",  // 弹窗中显示的信息
                        "删除",  // 按钮文本
                        {
                            // 执行删除操作，从 adapter 中移除当前条目
                            remove(item)

                            // 更新缓存的 URL 列表
                            HttpConstant.setCacheHttp(data)
                        }  // 点击按钮后执行删除操作
                    )
                }
            }
        }
    }

}
