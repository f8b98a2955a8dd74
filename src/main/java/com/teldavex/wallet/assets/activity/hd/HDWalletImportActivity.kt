/*
 * Checks the mnemonic, typed or scanned, and then the name, password and agreement fields in a
 * fixed order, showing the first failing rule as a toast. When all pass, it derives keys from the
 * mnemonic and password and refuses an address that any chain already holds. It then hands a
 * filled WalletEntity, with a salted password hash, to ImportNavigator. initListener wires the
 * password-strength label, the name clear button and the agreement checkbox that enables submit.
 */
package com.teldavex.wallet.assets.activity.hd

import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.common.utils.DateUtils
import com.app.common.utils.PasswordHash
import com.app.common.utils.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityImportMnemonicBinding
import config.AppConfig
import crypto.KeyHelper
import edittext.onTextChanged
import edittext.textString
import entity.WalletEntity
import extension.onClick
import manager.WalletManager
import navigation.ImportNavigator
import repository.ChainRepository
import scan.ScanHelper
import wallet.core.jni.Mnemonic

/**
 * Imports an HD wallet from its 12-word mnemonic: the same name and password checks as creating
 * one, then the result page saves a wallet on every chain.
 */
@Route(path = "/wallet/HDWalletImportActivity")
class HDWalletImportActivity : BaseActivity<ActivityImportMnemonicBinding>() {

    /**
     * Holds the name read at the last submit tap.
     */
    private var walletName: String = ""

    override fun initView() {
        titleBar.setTitle(R.string.import_mnemonic).setRightIcon(R.mipmap.icon_scan)
            .setOnRightClick {
                // A scan result replaces whatever is in the mnemonic box.
                ScanHelper.startScan(mActivity) { content ->
                    binding.etInput.setText(content)
                }
            }
        binding.inLayout.tvWalletName.text = getString(R.string.set_hd_wallet_name)
        binding.inLayout.etWalletName.hint = getString(R.string.input_hd_wallet_name)
        // Stays off until the agreement box is checked; the check listener set in initListener
        // turns it on and off.
        binding.inLayout.submitBtn.isEnabled = false
        initListener()

        binding.inLayout.submitBtn.onClick {
            walletName = binding.inLayout.etWalletName.textString()
            val mnemonic = binding.etInput.textString()
            val pwd = binding.inLayout.etWalletPwd.textString()
            // Rules are tried from top to bottom and only the first failure is shown, so an empty
            // mnemonic is reported before a missing name or password.
            when {
                TextUtils.isEmpty(mnemonic) -> ToastUtil.showMessage(getString(R.string.input_mnemonic_not_empty))
                // The phrase must be valid and must split into exactly 12 pieces on single spaces:
                // a valid 24-word phrase fails the count, and two spaces between words add an
                // empty piece, giving 13.
                !Mnemonic.isValid(mnemonic) || mnemonic.split(" ").size != 12 ->
                    ToastUtil.showMessage(getString(R.string.mnemonic_error))
                TextUtils.isEmpty(walletName) -> ToastUtil.showMessage(getString(R.string.input_hd_wallet_name))
                TextUtils.isEmpty(pwd) -> ToastUtil.showMessage(getString(R.string.input_pwd_not_empty))
                // Seven characters fail here; eight pass.
                pwd.length < 8 -> ToastUtil.showMessage(getString(R.string.pwd_length_8))
                TextUtils.isEmpty(binding.inLayout.etWalletPwdAgain.textString()) ->
                    ToastUtil.showMessage(getString(R.string.pwd_again))
                pwd != binding.inLayout.etWalletPwdAgain.textString() -> ToastUtil.showMessage(getString(R.string.two_pwd_diff))
                // Checked again even though submit is disabled while the box is unchecked.
                !binding.inLayout.mAgreeLayout.isChecked -> ToastUtil.showMessage(getString(R.string.read_user_agreement_tip))
                else -> {
                    KeyboardUtils.hideSoftInput(mActivity)
                    val keyResult = KeyHelper.createKeyResult(mnemonic, pwd)
                    // The HD wallet has one address on every chain; it may not be there already.
                    val exists = ChainRepository.getInstance().getChains()
                        .any { WalletManager.getInstance().isWalletExist(it.id, keyResult.address) }
                    // A match on any chain stops the import; return@onClick leaves only the click
                    // handler.
                    if (exists) {
                        ToastUtil.showMessage(getString(R.string.wallet_has))
                        return@onClick
                    }
                    // bcId is not set here and stays 0.
                    val hdWallet = WalletEntity().apply {
                        id = AppConfig.newId()
                        name = walletName
                        keyStore = keyResult.keyStore
                        this.mnemonic = keyResult.mnemonic
                        address = keyResult.address
                        privateKey = keyResult.privateKey
                        isHd = true
                        // Only the salted hash is kept: 32 hex digits of salt, a colon and 64 hex
                        // digits of hash, 97 characters in all, and the same password gives a
                        // different value on each import.
                        password = PasswordHash.hash(pwd)
                        pwdTip = binding.inLayout.etWalletPwdTip.textString()
                        createTime = DateUtils.getTimeStamp()
                        updateTime = DateUtils.getTimeStamp()
                    }
                    // The result page saves it on every chain and closes this screen.
                    ImportNavigator.continueWalletCreation(hdWallet)
                }
            }
        }
    }

    private fun initListener() {
        binding.inLayout.tvWalletPwd.onClick {
            AlertBtmDialog.showMessage(mActivity, getString(R.string.create_pwd_tip))
        }
        // The added flags ask the keyboard for no suggestions and let the phrase wrap over several
        // lines.
        binding.etInput.inputType = binding.etInput.inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // Only the length sets the label: under 8 is weak in red, 8 to 27 is medium and 28 or more
        // is strong, both in blue, so 10 characters show medium; an empty field hides the label.
        binding.inLayout.etWalletPwd.onTextChanged { text ->
            binding.inLayout.tvPwdStrength.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            when {
                text.length < 8 -> {
                    binding.inLayout.tvPwdStrength.text = getString(R.string.weak)
                    binding.inLayout.tvPwdStrength.setTextColor(ContextCompat.getColor(mActivity, R.color.red))
                }
                text.length in 8..27 -> {
                    binding.inLayout.tvPwdStrength.text = getString(R.string.medium)
                    binding.inLayout.tvPwdStrength.setTextColor(ContextCompat.getColor(mActivity, R.color.sheet_blue))
                }
                else -> {
                    binding.inLayout.tvPwdStrength.text = getString(R.string.strong)
                    binding.inLayout.tvPwdStrength.setTextColor(ContextCompat.getColor(mActivity, R.color.sheet_blue))
                }
            }
        }
        binding.inLayout.etWalletName.onTextChanged { text ->
            binding.inLayout.ivDeleteName.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }
        // Clearing also hides the icon at once, matching what the text listener above would do.
        binding.inLayout.ivDeleteName.onClick {
            binding.inLayout.etWalletName.setText("")
            binding.inLayout.ivDeleteName.visibility = View.GONE
        }
        // The checkbox state decides directly whether submit can be tapped.
        binding.inLayout.mAgreeLayout.setCheckListener {
            binding.inLayout.submitBtn.isEnabled = it
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityImportMnemonicBinding {
        return ActivityImportMnemonicBinding.inflate(inflater)
    }
}
