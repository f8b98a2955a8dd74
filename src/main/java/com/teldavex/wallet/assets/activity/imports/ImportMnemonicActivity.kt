/*
 * Imports a wallet for the chain given by bcId from a 12-word mnemonic. initView looks up the
 * chain, suggests a wallet name and wires the scan button and the submit handler. Submit checks
 * the input in a fixed order, derives the keys and rejects an address already stored for bcId.
 * Otherwise it saves a WalletEntity with encrypted secrets and a hashed password. The save
 * callback opens the current wallet and closes every activity.
 */
package com.teldavex.wallet.assets.activity.imports

import android.annotation.SuppressLint
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import navigation.AppManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.common.utils.DateUtils
import com.app.common.utils.PasswordHash
import com.app.common.utils.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityImportMnemonicBinding
import user.UserManager
import crypto.KeyHelper
import edittext.onTextChanged
import edittext.textString
import entity.BcEntity
import entity.KeyResult
import entity.WalletEntity
import launcher.WalletLauncher
import repository.ChainRepository
import manager.WalletManager
import scan.ScanHelper
import extension.onClick
import wallet.core.jni.Mnemonic
import java.util.Locale
import kotlin.jvm.JvmField
import crypto.UserEncryptSystem

/**
 * @Description: 通过助记词导入
 */

@Route(path = "/wallet/ImportMnemonicActivity")
class ImportMnemonicActivity : BaseActivity<ActivityImportMnemonicBinding>() {
    /**
     * Filled by ARouter's autowiring from the route extras. It stays 0 when no value is passed.
     */
    @Autowired
    @JvmField
    var bcId: Long = 0

    /**
     * Assigned only when the chain lookup succeeds. The submit handler, the only reader, is
     * registered after that lookup, so it never sees this field uninitialized.
     */
    private lateinit var bcEntity: BcEntity

    /**
     * Starts as the suggested name and is overwritten with the name field's text on each submit.
     */
    var walletName = ""

    @SuppressLint("SetTextI18n")
    override fun initView() {
        titleBar.setTitle(R.string.import_mnemonic).setRightIcon(R.mipmap.icon_scan)
            .setOnRightClick {
                // The scanned content replaces the whole mnemonic field, not just part of it.
                ScanHelper.startScan(mActivity) { content ->
                    binding.etInput.setText(content)
                }
            }
        // Listeners are wired before the chain lookup, so they exist even when initView returns
        // early.
        initListener()

        // The button stays disabled until the agreement checkbox listener enables it.
        binding.inLayout.submitBtn.isEnabled = false;
        // If no chain matches bcId, initView stops here, so no name is suggested and submit gets
        // no click handler.
        val entity = ChainRepository.getInstance().getChain(bcId) ?: return
        bcEntity = entity
        val wallets = WalletManager.getInstance().getWalletsByBcId(bcEntity.id)
        // For example, a chain named "eth" with two stored wallets gives "ETH-3".
        walletName = entity.name.uppercase(Locale.ROOT) + "-" + (wallets.size + 1)
        binding.inLayout.etWalletName.setText(walletName)
        binding.inLayout.etWalletName.hint = walletName
        binding.inLayout.etWalletName.setSelection(walletName.length)
        binding.inLayout.tvWalletName.text = getString(R.string.set_wallet_name, entity.name.uppercase(Locale.ROOT))


        binding.inLayout.submitBtn.onClick {
            walletName = binding.inLayout.etWalletName.textString()
            if (TextUtils.isEmpty(binding.etInput.textString())) {
                ToastUtil.showMessage(getString(R.string.input_mnemonic_not_empty))
                return@onClick
            }
            val mnemonic = binding.etInput.textString()
            val validMnemonic = Mnemonic.isValid(mnemonic)
            if (!validMnemonic) {
                ToastUtil.showMessage(getString(R.string.mnemonic_error))
                return@onClick
            }
            // Splitting on single spaces must give exactly 12 tokens. This rejects 24-word
            // phrases, and a doubled space adds an empty token that changes the count.
            val list = mnemonic.split(" ")
            if (list.size != 12) {
                ToastUtil.showMessage(getString(R.string.mnemonic_error))
                return@onClick
            }
            // Each password check shows only the first failure and stops there. The order is: not
            // empty, at least 8 characters, confirmation not empty, both entries equal.
            val newPwd = binding.inLayout.etWalletPwd.textString()
            if (TextUtils.isEmpty(newPwd)) {
                ToastUtil.showMessage(getString(R.string.input_pwd_not_empty))
                return@onClick
            }
            if (binding.inLayout.etWalletPwd.textString().length < 8) {
                ToastUtil.showMessage(getString(R.string.pwd_length_8))
                return@onClick
            }
            if (TextUtils.isEmpty(binding.inLayout.etWalletPwdAgain.textString())) {
                ToastUtil.showMessage(getString(R.string.pwd_again))
                return@onClick
            }
            if (newPwd != binding.inLayout.etWalletPwdAgain.textString()) {
                ToastUtil.showMessage(getString(R.string.two_pwd_diff))
                return@onClick
            }
            // This is checked again even though the button is enabled only while the box is
            // checked.
            if (!binding.inLayout.mAgreeLayout.isChecked) {
                ToastUtil.showMessage(getString(R.string.read_user_agreement_tip))
                return@onClick
            }
            KeyboardUtils.hideSoftInput(mActivity)
            // The address derived here decides whether the wallet counts as a duplicate, and only
            // within the same bcId.
            val keyResult: KeyResult = KeyHelper.createKeyResult(mnemonic, newPwd)
            val exist = WalletManager.getInstance().isWalletExist(bcId, keyResult.address)
            if (exist) {
                ToastUtil.showMessage(getString(R.string.wallet_has))
            } else {
                val walletEntity = WalletEntity()
                walletEntity.userId = UserManager.getUserId()
                walletEntity.setBcId(bcId)
                walletEntity.setChain(bcEntity.chain)
                walletEntity.setSymbol(bcEntity.symbol)
                walletEntity.setIcon(bcEntity.icon)
                walletEntity.setAddress(keyResult.address)

                // An empty name falls back to the suggested name shown as the hint
                walletEntity.setName(if (walletName.isEmpty()) binding.inLayout.etWalletName.hint.toString().trim() else walletName)
                // The private key, keystore and mnemonic are encrypted under bcId. The password is
                // kept only as a hash from PasswordHash.
                walletEntity.setPrivateKey(UserEncryptSystem.encrypt(bcId, keyResult.privateKey))
                walletEntity.setKeyStore(UserEncryptSystem.encrypt(bcId, keyResult.keyStore))
                walletEntity.setMnemonic(UserEncryptSystem.encrypt(bcId, mnemonic))
                walletEntity.setPassword(PasswordHash.hash(newPwd))
                walletEntity.setPwdTip(binding.inLayout.etWalletPwdTip.textString())
                // The two timestamps come from separate calls, so they may differ slightly.
                walletEntity.setCreateTime(DateUtils.getTimeStamp())
                walletEntity.setUpdateTime(DateUtils.getTimeStamp())
                // Navigation happens only once the save reports back. It opens whatever
                // WalletManager then returns as the current wallet, then finishes all activities
                // and this one.
                WalletManager.getInstance().saveWallet(walletEntity) {
                    WalletLauncher.of(WalletManager.getInstance().getCurrentWallet()).launch()
                    AppManager.finishAll()
                    finish()
                }
            }
        }


    }

    fun initListener() {
        binding.inLayout.tvWalletPwd.onClick {
            AlertBtmDialog.showMessage(mActivity, getString(R.string.create_pwd_tip))
        }
        // The delete icon is shown only while the name field has text.
        binding.inLayout.etWalletName.onTextChanged { str ->
            binding.inLayout.ivDeleteName.visibility = if (str.isEmpty()) View.GONE else View.VISIBLE
        }
        // The flags are ORed onto the existing input type, which turns off suggestions and allows
        // multiple lines while keeping the other input settings.
        binding.etInput.inputType = binding.etInput.inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD


        // After clearing, an empty name falls back to the hint on submit.
        binding.inLayout.ivDeleteName.onClick {
            binding.inLayout.etWalletName.setText("")
            binding.inLayout.ivDeleteName.visibility = View.GONE
        }
        // The submit button's enabled state follows the agreement checkbox.
        binding.inLayout.mAgreeLayout.setCheckListener {
            binding.inLayout.submitBtn.isEnabled = it;
        }
    }

    /**
     * Supplies the view binding for this screen's layout.
     */
    override fun getViewBind(inflater: LayoutInflater): ActivityImportMnemonicBinding {
        return ActivityImportMnemonicBinding.inflate(inflater)
    }
}
