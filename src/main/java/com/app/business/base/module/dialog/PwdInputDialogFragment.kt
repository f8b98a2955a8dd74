/*
 * Asks for the wallet payment password in a centered dialog that is not cancelable. When
 * confirmed, it reloads the session wallet by address, decrypts that wallet's keystore and
 * verifies the typed password against it. Only a password that passes is handed to onConfirm, as
 * an MD5 digest together with the plain text. The soft keyboard is opened shortly after setup and
 * hidden on every exit path. A toggle switches the field between masked and plain text.
 */
package com.app.business.base.module.dialog

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.DialogInterface
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentPwdInputBinding
import com.app.common.bt.dialog.BaseCenterDialogFragment
import com.app.common.utils.KeyboardUtils
import com.app.common.utils.MD5Utils
import com.app.common.utils.ToastUtil
import manager.WalletManager
import entity.WalletEntity
import crypto.KeyHelper
import session.SessionHolder
import extension.onClick
import edittext.textString
import crypto.UserEncryptSystem
/**
 * Dialog that asks for the wallet payment password and checks it against the session wallet's
 * decrypted keystore before reporting success through onConfirm.
 */
class PwdInputDialogFragment: BaseCenterDialogFragment<DialogFragmentPwdInputBinding>() {

    /**
     * Starts false to match the field's masked state; flipped after each toggle click.
     */
    private var passwordVisible = false
    /**
     * Receives the MD5 digest first and the plain password second, only after verification
     * succeeds.
     */
    var onConfirm: ((String, String) -> Unit) = { _, _ ->  }
    var onCancel: (() -> Unit) = {  }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss, so the keyboard is also hidden when dismiss is called from
        // anywhere else.
        KeyboardUtils.hideSoftInput(binding.etPwd)
    }

    override fun initView() {
        // With no current wallet, initView returns before any listener is wired, so the buttons
        // and the visibility toggle do nothing.
        var wallet: WalletEntity = SessionHolder.get().currentWallet ?: return
        binding.etPwd.isFocusable = true
        binding.etPwd.isFocusableInTouchMode = true
        binding.etPwd.requestFocus()
        binding.cancelBtn.onClick {
            KeyboardUtils.hideSoftInput(binding.etPwd)
            onCancel()
            dismiss()
        }
        binding.confirmBtn.onClick {
            val paymentPwd = binding.etPwd.textString()
            if (TextUtils.isEmpty(paymentPwd)) {
                ToastUtil.showMessage(getString(R.string.input_verify_pwd))
                return@onClick
            }
            // The wallet is reloaded on each confirm and reassigned, so later attempts start from
            // the refreshed entry; a null result ends the click with no message.
            wallet = WalletManager.getInstance().refreshWallet(wallet.address) ?: return@onClick
            val keyStore = UserEncryptSystem.decrypt(wallet.bcId, wallet.keyStore)
            //校验密码
            if (!KeyHelper.verifyPassword(keyStore, paymentPwd)) {
                ToastUtil.showMessage(getString(R.string.input_pwd_wrong))
                return@onClick
            }
            onConfirm(MD5Utils.digest(paymentPwd), paymentPwd)
            KeyboardUtils.hideSoftInput(binding.etPwd)
            dismiss()
        }
        binding.ivLookPwd.onClick {
            // When hidden (false), the field switches to plain text and the open-eye icon, and the
            // reverse when visible.
            if (passwordVisible) {
                binding.ivLookPwd.setImageResource(R.mipmap.icon_pwd_look_close)
                binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                binding.ivLookPwd.setImageResource(R.mipmap.icon_pwd_look_open)
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            binding.etPwd.setSelection(binding.etPwd.length())
            passwordVisible = !passwordVisible
        }
        // Posted with a 50 ms delay instead of called directly, so it runs after initView returns.
        handler.postDelayed({ showKeyboard() }, 50)
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps cannot close the dialog, so it leaves only through the
        // cancel or confirm buttons.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(this::onDialogKey)
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(binding.etPwd)
    }

    private fun onDialogKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returns false, so no key event is consumed here.
        return false
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentPwdInputBinding = DialogFragmentPwdInputBinding.inflate(inflater, container, false)
}
