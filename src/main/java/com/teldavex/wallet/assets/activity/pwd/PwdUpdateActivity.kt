/*
 * Changes a wallet's password when the user knows the current one. The submit button is enabled
 * only while all three fields are non-empty. On click, each field must be at least 8 characters
 * and the two new entries must match. The handler then loads the wallet by walletId, decrypts its
 * stored keystore and verifies the current password against it. It rebuilds a keystore from the
 * new password and the decrypted words, or the decrypted private key when the words are empty, and
 * stores it with the new password's hash on every row with that address before refreshing the
 * session and closing.
 */
package com.teldavex.wallet.assets.activity.pwd

import android.text.TextUtils
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.utils.KeyboardUtils
import com.app.common.utils.PasswordHash
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityPwdUpdateBinding
import crypto.KeyHelper
import manager.WalletManager
import ui.ViewUtils
import session.SessionHolder
import edittext.EditTextHelper
import crypto.UserEncryptSystem
@Route(path = "/wallet/PwdUpdateActivity")
class PwdUpdateActivity : BaseActivity<ActivityPwdUpdateBinding>() {
    /**
     * Filled by ARouter injection from the route's extras; it stays 0 when the caller passes none.
     */
    @JvmField
    @Autowired
    var walletId: Long = 0

    override fun getViewBind(inflater: LayoutInflater): ActivityPwdUpdateBinding {
        return ActivityPwdUpdateBinding.inflate(inflater)
    }

    override fun initView() {
        titleBar.setTitle(R.string.wallet_modify_pwd)
        // The button starts disabled; each listener below rechecks all three fields whenever its
        // own field changes.
        binding.btnSubmit.isEnabled = false
        EditTextHelper.onTextChanged(binding.etWalletPwd) {
            binding.btnSubmit.isEnabled =
                !TextUtils.isEmpty(it) && !TextUtils.isEmpty(
                    EditTextHelper.getText(binding.etWalletNewPwd)
                ) && !TextUtils.isEmpty(EditTextHelper.getText(binding.etWalletNewPwdAgain))
        }
        EditTextHelper.onTextChanged(binding.etWalletNewPwd) {
            binding.btnSubmit.isEnabled =
                !TextUtils.isEmpty(it) && !TextUtils.isEmpty(
                    EditTextHelper.getText(binding.etWalletPwd)
                ) && !TextUtils.isEmpty(EditTextHelper.getText(binding.etWalletNewPwdAgain))
        }
        EditTextHelper.onTextChanged(binding.etWalletNewPwdAgain) {
            binding.btnSubmit.isEnabled =
                !TextUtils.isEmpty(it) && !TextUtils.isEmpty(
                    EditTextHelper.getText(binding.etWalletNewPwd)
                ) && !TextUtils.isEmpty(EditTextHelper.getText(binding.etWalletPwd))
        }
        ViewUtils.onClick(binding.btnSubmit) {
            val pwd = EditTextHelper.getText(binding.etWalletPwd)
            // The current password must also be at least 8 characters, so a shorter one gets the
            // length message before it is checked against the keystore.
            if (pwd.length < 8 || EditTextHelper.getText(binding.etWalletNewPwd).length < 8 || EditTextHelper.getText(binding.etWalletNewPwdAgain).length < 8
            ) {
                ToastUtil.showMessage(getString(com.teldavex.wallet.assets.R.string.pwd_length_8))
                return@onClick
            }
            // Only the two new entries are compared, exactly and case-sensitively.
            if (EditTextHelper.getText(binding.etWalletNewPwd) != EditTextHelper.getText(binding.etWalletNewPwdAgain)) {
                ToastUtil.showMessage(getString(com.teldavex.wallet.assets.R.string.two_pwd_new_diff))
                return@onClick
            }

            //查询要修改的钱包
            val wallet =
                WalletManager.getInstance().getWallet(walletId) ?: return@onClick

            //检查密码是否正确
            val realSys =
                UserEncryptSystem.decrypt(wallet.bcId, wallet.keyStore)
            // The keystore is decrypted with the wallet's own bcId before the entered password is
            // checked against it.
            if (!KeyHelper.verifyPassword(realSys, pwd)) {
                ToastUtil.showMessage(getString(com.teldavex.wallet.assets.R.string.input_pwd_current_wrong))
                return@onClick
            }

            //获取真正的助记词，重新通過助記詞和新密碼生成keystore，并保存
            // A wallet imported from its key has no words; its keystore is rebuilt from the key.
            val mnemonic = UserEncryptSystem.decrypt(wallet.bcId, wallet.mnemonic)
                .ifEmpty { UserEncryptSystem.decrypt(wallet.bcId, wallet.privateKey) }
            // This reads the same field that was already checked to equal the repeat entry.
            val newPwdStr = EditTextHelper.getText(binding.etWalletNewPwd)
            val result1 =
                KeyHelper.createKeystore(mnemonic, newPwdStr)
            KeyboardUtils.hindKeyBoard(mActivity)
            // Every row of the address (an HD wallet's chains, a wallet synced to other chains) shares the password.
            for (row in WalletManager.getInstance().getWallets().filter { it.address.equals(wallet.address, true) }) {
                val userResult1 =
                    UserEncryptSystem.encrypt(row.bcId, result1.keyStore)
                WalletManager.getInstance()
                    .updatePassword(
                        row.id,
                        PasswordHash.hash(newPwdStr),
                        userResult1
                    )
            }
            // The session is refreshed once, after every matching row has been written.
            SessionHolder.get().refresh()
            ToastUtil.showMessage(getString(R.string.pwd_update_success))
            // The screen closes 200 ms after the success toast is shown.
            handler.postDelayed({ finish() }, 200)
        }
    }
}
