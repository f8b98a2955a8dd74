/*
 * Keeps the app behind a biometric check and unlocks it only on success. initView fills in the
 * current wallet's name and address, wires two tap targets to restart the check, and starts a
 * check at once. startBiometricCheck resets the hint and builds a new BiometricUtils attached to
 * this activity. Its success callback calls AppManager.unlock(), and its failure callback shows
 * the message in red. The latest instance is dismissed in onPause and cancelled in onDestroy.
 */
package com.teldavex.wallet.main.activity

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.biometric.BiometricUtils
import com.app.common.utils.ActivityUtils
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.main.R
import com.teldavex.wallet.main.databinding.ActivityLockAppBinding
import navigation.AppManager
import session.SessionHolder
import ui.ViewUtils
/**
 * Shown over the rest of the app until a biometric check succeeds; success calls
 * AppManager.unlock().
 */
@Route(path = "/main/LockAppActivity")
class LockAppActivity : BaseActivity<ActivityLockAppBinding>() {
    /**
     * Only the most recently built instance is kept, because each startBiometricCheck replaces it;
     * the lifecycle methods reach it through ?. in case no check has been built.
     */
    private var biometricUtils: BiometricUtils? = null
    /**
     * Time in ms of the back press that showed the toast; 0 means nothing is pending, so the next
     * press always falls outside the window.
     */
    private var lastBackPressTime: Long = 0
    private val doubleBackIntervalMs: Long = 2000

    override fun initView() {
        binding.walletLayout.visibility = View.VISIBLE

        val wallet = SessionHolder.get().currentWallet
        // With no current wallet both fields are given null text and show nothing.
        binding.tvWalletName.text = wallet?.name
        binding.tvAddress.text = wallet?.address

        ViewUtils.onClick(binding.llLock) { startBiometricCheck() }
        ViewUtils.onClick(binding.btnCheck) { startBiometricCheck() }

        startBiometricCheck()
    }

    private fun startBiometricCheck() {
        // Reset UI
        binding.tvHint.text = mActivity.getString(R.string.fingerprint_check_tip)
        // Resetting to the theme colour clears the red left by an earlier failure before the new
        // attempt.
        binding.tvHint.setTextColor(ContextCompat.getColor(mActivity, R.color.app_theme_color))

        // Initialize biometric utils
        biometricUtils = BiometricUtils()
            .attachToActivity(
                mActivity
            )
            .setCallbacks(
                {
                    // On success
                    binding.tvHint.text =
                        mActivity.getString(R.string.fingerprint_success)
                    binding.tvHint.setTextColor(ContextCompat.getColor(mActivity, R.color.app_theme_color))
                    AppManager.unlock()
                },
                { errorMessages: String ->
                    // On failure
                    binding.tvHint.text = errorMessages
                    binding.tvHint.setTextColor(ContextCompat.getColor(mActivity, R.color.red))
                }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        biometricUtils?.cancelPrompt()
    }

    // Back has to be pressed twice within the interval to leave the app
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t=10000 stores 10000 and consumes the key. A second press at
            // 11500 gives 1500 < 2000, so every activity is finished. A press at 12500 instead
            // gives 2500, which restarts the window and shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime < doubleBackIntervalMs) {
                ActivityUtils.get().finishAllActivity()
                lastBackPressTime = 0
                return super.onKeyDown(keyCode, event)
            } else {
                lastBackPressTime = System.currentTimeMillis()
                ToastUtil.showMessage(getString(R.string.again_exit))
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // After this, another prompt needs a call to startBiometricCheck, either from initView or
        // from a tap on llLock or btnCheck.
        biometricUtils?.dismissPrompt()
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityLockAppBinding {
        return ActivityLockAppBinding.inflate(inflater)
    }
}
