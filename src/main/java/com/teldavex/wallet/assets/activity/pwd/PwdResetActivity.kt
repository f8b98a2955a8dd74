/*
 * Resets a wallet's password using its recovery words, without needing the old password. The
 * submit button is enabled only while all three inputs are non-empty. On click, the handler checks
 * that the words are valid and twelve long. It then checks the new password (non-empty, at least 8
 * characters, typed the same twice) and compares the words with the decrypted stored words of the
 * wallet chosen by walletId. On a match it builds a keystore from the stored words and the new
 * password, writes it with the password's hash to every row sharing that address, refreshes the
 * session and closes.
 */
package com.teldavex.wallet.assets.activity.pwd

import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.utils.KeyboardUtils
import com.app.common.utils.PasswordHash
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityPwdResetBinding
import crypto.KeyHelper
import manager.WalletManager
import ui.ViewUtils
import session.SessionHolder
import wallet.core.jni.Mnemonic
import edittext.EditTextHelper
import crypto.UserEncryptSystem
@Route(path = "/wallet/PwdResetActivity")
class PwdResetActivity : BaseActivity<ActivityPwdResetBinding>() {
    /**
     * Filled by ARouter injection from the route's extras; it stays 0 when the caller passes none.
     */
    @JvmField
    @Autowired
    var walletId: Long = 0

    override fun getViewBind(inflater: LayoutInflater): ActivityPwdResetBinding {
        return ActivityPwdResetBinding.inflate(inflater)
    }

    override fun initView() {
        titleBar.setTitle(R.string.wallet_reset_pwd)
        //明文多行输入，关闭输入联想
        binding.etInput.inputType =
            binding.etInput.inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // The button starts disabled and is changed only by the three listeners below.
        binding.btnSubmit.isEnabled = false
        // Each listener combines its own new text with fresh reads of the other two fields, so
        // typing in any field checks the same three-way condition.
        EditTextHelper.onTextChanged(binding.etInput) {
            binding.btnSubmit.isEnabled =
                !TextUtils.isEmpty(it) && !TextUtils.isEmpty(
                    EditTextHelper.getText(binding.etWalletPwd)
                ) && !TextUtils.isEmpty(EditTextHelper.getText(binding.etWalletPwdAgain))
        }
        EditTextHelper.onTextChanged(binding.etWalletPwd) {
            binding.btnSubmit.isEnabled =
                !TextUtils.isEmpty(it) && !TextUtils.isEmpty(
                    EditTextHelper.getText(binding.etInput)
                ) && !TextUtils.isEmpty(EditTextHelper.getText(binding.etWalletPwdAgain))
        }
        EditTextHelper.onTextChanged(binding.etWalletPwdAgain) {
            binding.btnSubmit.isEnabled =
                !TextUtils.isEmpty(it) && !TextUtils.isEmpty(
                    EditTextHelper.getText(binding.etWalletPwd)
                ) && !TextUtils.isEmpty(EditTextHelper.getText(binding.etInput))
        }
        ViewUtils.onClick(binding.btnSubmit) {
            //检查助记词相关
            val inputMnemonic = EditTextHelper.getText(binding.etInput)
            // Mnemonic.isValid checks the words against the word list and checksum before the
            // count and the stored words are checked.
            if (!Mnemonic.isValid(inputMnemonic)) {
                ToastUtil.showMessage(getString(R.string.mnemonic_error))
                return@onClick
            }
            // The count splits on single spaces, so twelve words with one double space split into
            // 13 parts and are rejected here.
            if (inputMnemonic.split(" ").size != 12) {
                ToastUtil.showMessage(getString(R.string.mnemonic_error))
                return@onClick
            }
            //检查两次输入的密码
            val pwd = EditTextHelper.getText(binding.etWalletPwd)
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showMessage(getString(com.teldavex.wallet.assets.R.string.input_pwd_not_empty))
                return@onClick
            }
            // Length is counted in characters, so a 7-character password stops here.
            if (EditTextHelper.getText(binding.etWalletPwd).length < 8) {
                ToastUtil.showMessage(getString(com.teldavex.wallet.assets.R.string.pwd_length_8))
                return@onClick
            }
            if (TextUtils.isEmpty(EditTextHelper.getText(binding.etWalletPwdAgain))) {
                ToastUtil.showMessage(getString(com.teldavex.wallet.assets.R.string.pwd_again))
                return@onClick
            }
            // An exact, case-sensitive comparison of the two entries.
            if (pwd != EditTextHelper.getText(binding.etWalletPwdAgain)) {
                ToastUtil.showMessage(getString(com.teldavex.wallet.assets.R.string.two_pwd_diff))
                return@onClick
            }
            KeyboardUtils.hindKeyBoard(mActivity)

            //查询要修改的钱包
            val wallet =
                WalletManager.getInstance().getWallet(walletId) ?: return@onClick
            val storedMnemonic = UserEncryptSystem.decrypt(wallet.bcId, wallet.mnemonic)
            // Both sides are normalized because the field is multi-line, so " a\nb " and "a b"
            // compare equal.
            if (normalizeMnemonic(storedMnemonic) != normalizeMnemonic(inputMnemonic)) {
                ToastUtil.showMessage(getString(R.string.mnemonic_error))
                return@onClick
            }
            //重新通過助記詞和新密碼生成keystore，并保存
            val pair = KeyHelper.createKeystore(
                storedMnemonic,
                pwd
            )
            KeyboardUtils.hindKeyBoard(mActivity)
            // Every row of the address (an HD wallet's chains, a wallet synced to other chains) shares the password.
            for (row in WalletManager.getInstance().getWallets().filter { it.address.equals(wallet.address, true) }) {
                val sysMnemonic = UserEncryptSystem.encrypt(row.bcId, pair.keyStore)
                WalletManager.getInstance()
                    .updatePassword(row.id, PasswordHash.hash(pwd), sysMnemonic)
            }
            // The session is refreshed only after every matching row has been updated.
            SessionHolder.get().refresh()
            ToastUtil.showMessage(getString(R.string.pwd_reset_success))
            // The screen closes 400 ms after the success toast is shown.
            handler.postDelayed({ finish() }, 400)
        }
    }

    /**
     * Trims the text, splits it on runs of whitespace and rejoins the words with single spaces. An
     * empty string stays empty, because splitting it yields one empty part.
     */
    private fun normalizeMnemonic(words: String): String =
        words.trim().split(Regex("\\s+")).joinToString(" ")
}
