/*
 * Lets the user name and password-protect a new HD wallet, then offers a backup step. initView
 * sets the labels, wires the field listeners through initListener, and attaches the submit
 * handler. The handler checks the inputs in a fixed order and shows a toast for the first failure.
 * When every check passes, saveWallet generates key material from the password and keeps the
 * resulting entity in hdWallet, which the backup dialog's agree callback then reads. The agreement
 * switch also decides whether the submit button is enabled.
 */
package com.teldavex.wallet.assets.activity.hd

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import extension.onClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.dialog.CreateWalletDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.DateUtils
import com.app.common.utils.PasswordHash
import com.app.common.utils.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityCreateHdWalletBinding
import config.AppConfig
import crypto.KeyHelper
import edittext.onTextChanged
import edittext.textString
import entity.WalletEntity
import manager.WalletManager
import navigation.ImportNavigator

@Route(path = "/wallet/HDWalletCreateActivity")
class HDWalletCreateActivity : BaseActivity<ActivityCreateHdWalletBinding>() {

    /**
     * Copied from the name field on each submit, before saveWallet runs, because saveWallet reads
     * it to fill the entity's name.
     */
    private var walletName: String = ""
    /**
     * Stays null until saveWallet builds the entity; the dialog's agree callback checks it before
     * navigating to backup.
     */
    private var hdWallet: WalletEntity? = null

    override fun initView() {
        titleBar.setTitle(R.string.create_wallet)

        binding.inLayout.tvWalletName.setText(getString(R.string.set_hd_wallet_name))
        binding.inLayout.etWalletName.hint = (getString(R.string.input_hd_wallet_name))
        binding.inLayout.submitBtn.text = getString(R.string.create_wallet)
        initListener()

        binding.inLayout.submitBtn.onClick {
            walletName = binding.inLayout.etWalletName.textString()
            // Branches are tried top to bottom and only the first match shows its toast, so a
            // 6-character password with an empty confirmation reports the length rule, not the
            // missing confirmation.
            when {
                TextUtils.isEmpty(walletName) -> {
                    ToastUtil.showMessage(getString(R.string.input_hd_wallet_name))
                }

                TextUtils.isEmpty(binding.inLayout.etWalletPwd.textString()) -> {
                    ToastUtil.showMessage(getString(R.string.input_pwd_not_empty))
                }

                // Uses the same 8-character threshold at which the strength label switches from
                // weak to medium.
                binding.inLayout.etWalletPwd.textString().length < 8 -> {
                    ToastUtil.showMessage(getString(R.string.pwd_length_8))
                }

                TextUtils.isEmpty(binding.inLayout.etWalletPwdAgain.textString()) -> {
                    ToastUtil.showMessage(getString(R.string.pwd_again))
                }

                binding.inLayout.etWalletPwd.textString() != binding.inLayout.etWalletPwdAgain.textString() -> {
                    ToastUtil.showMessage(getString(R.string.two_pwd_diff))
                }

                // The switch listener already disables the button when this is unchecked, so this
                // branch is a second guard on the same condition.
                !binding.inLayout.mAgreeLayout.isChecked -> {
                    ToastUtil.showMessage(getString(R.string.read_user_agreement_tip))
                }

                else -> {
                    val pwd = binding.inLayout.etWalletPwd.textString()
                    // The dialog only opens when saveWallet returns true; in the code shown, its
                    // only return value is true.
                    if (saveWallet(pwd)) {
                        KeyboardUtils.hideSoftInput(mActivity)
                        val bundle = Bundle()
                        bundle.putString("intent_title", getString(R.string.backup_wallet))
                        (BaseDialogFragment.showDialog(
                            mActivity,
                            CreateWalletDialogFragment::class.java,
                            bundle
                        ) as CreateWalletDialogFragment).apply {
                            // Agree passes the built wallet to the backup screen; cancel closes
                            // this screen after a 200 ms delay posted on the activity handler.
                            setCallbacks(onAgree = {
                                if (hdWallet == null) {
                                    ToastUtil.showMessage(mActivity.getString(R.string.create_wallet_fails))
                                } else {
                                    ImportNavigator.toBackupWallet(hdWallet!!)
                                }
                            }, onCancel = {
                                handler.postDelayed({
                                    finish()
                                }, 200)
                            })
                        }
                    }
                }
            }
        }
    }

    private fun initListener() {
        binding.inLayout.tvWalletPwd.onClick {
            AlertBtmDialog.showMessage(mActivity, getString(R.string.create_pwd_tip))
        }

        // The label is hidden for empty text. Otherwise, under 8 characters shows weak in red, 8
        // to 27 shows medium, and 28 or more shows strong, both in blue. For example, 12
        // characters gives medium.
        binding.inLayout.etWalletPwd.onTextChanged { editTextChanged ->
            binding.inLayout.tvPwdStrength.visibility =
                if (editTextChanged.isEmpty()) View.GONE else View.VISIBLE
            when {
                editTextChanged.length < 8 -> {
                    binding.inLayout.tvPwdStrength.text = getString(R.string.weak)
                    binding.inLayout.tvPwdStrength.setTextColor(
                        ContextCompat.getColor(
                            mActivity, R.color.red
                        )
                    )
                }

                editTextChanged.length in 8..27 -> {
                    binding.inLayout.tvPwdStrength.text = (getString(R.string.medium))
                    binding.inLayout.tvPwdStrength.setTextColor(
                        ContextCompat.getColor(
                            mActivity, R.color.sheet_blue
                        )
                    )
                }

                else -> {
                    binding.inLayout.tvPwdStrength.text = (getString(R.string.strong))
                    binding.inLayout.tvPwdStrength.setTextColor(
                        ContextCompat.getColor(
                            mActivity, R.color.sheet_blue
                        )
                    )
                }
            }
        }

        binding.inLayout.etWalletName.onTextChanged { editTextChanged ->
            binding.inLayout.ivDeleteName.visibility =
                if (editTextChanged.isEmpty()) View.GONE else View.VISIBLE
        }

        // Clearing the text also triggers the name listener, which hides this icon as well; the
        // explicit hide sets the same state directly.
        binding.inLayout.ivDeleteName.onClick {
            binding.inLayout.etWalletName.setText("")
            binding.inLayout.ivDeleteName.visibility = View.GONE
        }

        // The button's enabled state follows the checkbox on every change.
        binding.inLayout.mAgreeLayout.setCheckListener {
            binding.inLayout.submitBtn.isEnabled = it
        }
    }

    private fun saveWallet(pwd: String): Boolean {
        // The generated account supplies the keystore, mnemonic, address and private key copied
        // into the entity below.
        val cryptoAccount = KeyHelper.generateKey(pwd)
        // Generate a new account when this key store is already in use
        return if (WalletManager.getInstance().containsKeyStore(cryptoAccount.keyStore)) {
            saveWallet(pwd)
        } else {
            // The entity is flagged as HD and stores the password only as a PasswordHash value;
            // createTime and updateTime come from separate timestamp calls.
            hdWallet = WalletEntity().apply {
                id = AppConfig.newId()
                name = this@HDWalletCreateActivity.walletName
                keyStore = cryptoAccount.keyStore
                mnemonic = cryptoAccount.mnemonic
                address = cryptoAccount.address
                privateKey = cryptoAccount.privateKey
                isHd = true
                password = PasswordHash.hash(pwd)
                // The hint is taken as typed and may be empty, since no check above covers this
                // field.
                pwdTip = this@HDWalletCreateActivity.binding.inLayout.etWalletPwdTip.textString()
                createTime = DateUtils.getTimeStamp()
                updateTime = DateUtils.getTimeStamp()
            }
            true
        }
    }

    /**
     * Inflates the layout binding that BaseActivity uses as its view.
     */
    override fun getViewBind(inflater: LayoutInflater): ActivityCreateHdWalletBinding {
        return ActivityCreateHdWalletBinding.inflate(inflater)
    }
}
