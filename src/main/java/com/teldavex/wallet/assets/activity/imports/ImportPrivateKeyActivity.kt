/*
 * Imports a wallet for one chain from a hex private key, which the user types or scans, and
 * protects it with a new password. The chain id is injected into bcId. initView turns it into the
 * chain entity and closes the screen if no chain matches. It then fills in a default wallet name
 * and attaches the submit handler. On submit, a series of input checks runs, and each failure
 * shows a toast and stops. The key and password then produce key material, an address already held
 * on that chain is rejected, and an encrypted wallet entity is saved before the app relaunches on
 * the current wallet.
 */
package com.teldavex.wallet.assets.activity.imports

import android.annotation.SuppressLint
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.common.utils.DateUtils
import com.app.common.utils.PasswordHash
import com.app.common.utils.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityImportPrivateKeyBinding

import repository.ChainRepository
import manager.WalletManager
import entity.BcEntity
import entity.KeyResult
import entity.WalletEntity
import crypto.KeyHelper
import user.UserManager
import scan.ScanHelper
import navigation.AppManager
import ui.ViewUtils
import edittext.EditTextHelper
import launcher.WalletLauncher
import hex.HexUtils

import java.util.Locale

import kotlin.jvm.JvmField
import crypto.UserEncryptSystem

/**
 * @description 导入私钥页面
 */
@Route(path = "/wallet/ImportPrivateKeyActivity")
class ImportPrivateKeyActivity : BaseActivity<ActivityImportPrivateKeyBinding>() {

    /**
     * Injected by ARouter from the route extras, and left at 0 when no value is passed.
     */
    @Autowired
    @JvmField
    var bcId = 0L
    /**
     * Set only in initView. Later code dereferences it with !! because initView finishes the
     * activity when the lookup returns null.
     */
    private var account: BcEntity? = null
    var walletName = ""

    /**
     * Called from initView before the chain lookup. Toggling the agreement checkbox is what
     * enables or disables the submit button.
     */
    fun initListener() {

        ViewUtils.onClick(binding.inLayout.tvWalletPwd, {
            AlertBtmDialog.showMessage(mActivity, getString(R.string.create_pwd_tip))
        })
        EditTextHelper.onTextChanged(binding.inLayout.etWalletName) { str ->
            binding.inLayout.ivDeleteName.visibility = if (str.isEmpty()) View.GONE else View.VISIBLE
        }
        //私钥输入框：关闭联想、允许多行、明文显示
        binding.etInput.inputType = binding.etInput.inputType.or(
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        )
        // Clears the name field and hides the delete icon straight away.
        ViewUtils.onClick(binding.inLayout.ivDeleteName, {
            binding.inLayout.etWalletName.setText("")
            binding.inLayout.ivDeleteName.visibility = View.GONE
        })

        //选中是否已阅读用户协议
        binding.inLayout.mAgreeLayout.setCheckListener { b -> binding.inLayout.submitBtn.isEnabled = b }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // A scanned result replaces the whole private key field.
        titleBar.setTitle(R.string.import_private_key).setRightIcon(R.mipmap.icon_scan).setOnRightClick {
            ScanHelper.startScan(mActivity) { s-> binding.etInput.setText(s) }
        }
        initListener()

        //提交按钮默认不可用
        binding.inLayout.submitBtn.isEnabled = false

        // When no chain matches bcId, the activity finishes before the submit handler is attached.
        account = ChainRepository.getInstance().getChain(bcId)
        if (account == null) {
            finish()
            return
        }
        // The default name is the uppercased chain name plus the count of existing wallets on that
        // chain plus one. For example, a chain named "eth" with two wallets gives "ETH-3".
        val tempCount = WalletManager.getInstance().getWalletsByBcId(account!!.id).size + 1
        val sequence = "-$tempCount"

        val show = account!!.name.uppercase(Locale.ROOT)
        walletName = show + sequence

        binding.inLayout.etWalletName.setText(walletName) //默认钱包名字

        binding.inLayout.etWalletName.hint = walletName //默认钱包名字

        // Places the cursor after the prefilled default name.
        binding.inLayout.etWalletName.setSelection(walletName.length)
        binding.inLayout.tvWalletName.text = getString(R.string.set_wallet_name, show)

        ViewUtils.onClick(binding.inLayout.submitBtn, {
            // Read at click time so the user's edits apply. If the field is empty, the wallet name
            // later falls back to the hint, which is the default name.
            walletName = EditTextHelper.getText(binding.inLayout.etWalletName)

            //先验证输入框私钥是否为空
            if (TextUtils.isEmpty(EditTextHelper.getText(binding.etInput))) {
                ToastUtil.showMessage(getString(R.string.private_key_not_empty))
                return@onClick
            }

            // The normalized key must be exactly 64 characters and also pass
            // KeyHelper.isValidPrivateKey. Otherwise a format toast is shown and the save stops.
            val privateKey: String = HexUtils.normalize(EditTextHelper.getText(binding.etInput))
            //验证私钥格式
            if (privateKey.length != 64 || !KeyHelper.isValidPrivateKey(privateKey)) {
                ToastUtil.showMessage(getString(R.string.private_key_format))
                return@onClick
            }
            val pwd = EditTextHelper.getText(binding.inLayout.etWalletPwd)
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showMessage(getString(R.string.input_pwd_not_empty))
                return@onClick
            }
            // Passwords shorter than 8 characters are rejected, so a 7-character password stops
            // here.
            if (EditTextHelper.getText(binding.inLayout.etWalletPwd).length < 8) {
                ToastUtil.showMessage(getString(R.string.pwd_length_8))
                return@onClick
            }

            if (TextUtils.isEmpty(EditTextHelper.getText(binding.inLayout.etWalletPwdAgain))) {
                ToastUtil.showMessage(getString(R.string.pwd_again))
                return@onClick
            }
            if (pwd != EditTextHelper.getText(binding.inLayout.etWalletPwdAgain)) {
                ToastUtil.showMessage(getString(R.string.two_pwd_diff))
                return@onClick
            }
            // Checked again even though the button is only enabled while the box is ticked.
            if (!binding.inLayout.mAgreeLayout.isChecked) {
                ToastUtil.showMessage(getString(R.string.read_user_agreement_tip))
                return@onClick
            }

            KeyboardUtils.hideSoftInput(mActivity)
            //获取私钥钱包的Key
            val keyResult: KeyResult = KeyHelper.createKeyResult(privateKey, pwd)
            if (WalletManager.getInstance().isWalletExist(bcId, keyResult.address)) {
                ToastUtil.showMessage(getString(R.string.wallet_has))
                return@onClick
            }

            val wallet = WalletEntity()
            wallet.userId = UserManager.getUserId()
            wallet.bcId = bcId
            wallet.chain = account!!.chain
            wallet.symbol = account!!.symbol
            wallet.icon = account!!.icon
            wallet.address = keyResult.address
wallet.name = if (TextUtils.isEmpty(walletName)) binding.inLayout.etWalletName.hint.toString().trim() else walletName
            // Public key, private key and keystore are each encrypted under the chain id. The
            // password is kept only as a hash.
            wallet.publicKey = UserEncryptSystem.encrypt(bcId, keyResult.publicKey)
            wallet.privateKey = UserEncryptSystem.encrypt(bcId, keyResult.privateKey)
            wallet.keyStore = UserEncryptSystem.encrypt(bcId, keyResult.keyStore)
            wallet.password = PasswordHash.hash(pwd)
            wallet.pwdTip = EditTextHelper.getText(binding.inLayout.etWalletPwdTip)
            wallet.createTime = DateUtils.getTimeStamp()
            wallet.updateTime = DateUtils.getTimeStamp()

            // Once the save completes, the app launches on the manager's current wallet and closes
            // every activity, including this one.
            WalletManager.getInstance().saveWallet(wallet, block = {

                WalletLauncher.of(WalletManager.getInstance().getCurrentWallet()).launch()
                AppManager.finishAll()
                finish()
            })
        })

    }

    /**
     * Supplies the view binding that the base activity exposes as binding.
     */
    override fun getViewBind(inflater: LayoutInflater): ActivityImportPrivateKeyBinding {
        return ActivityImportPrivateKeyBinding.inflate(inflater)
    }
}
