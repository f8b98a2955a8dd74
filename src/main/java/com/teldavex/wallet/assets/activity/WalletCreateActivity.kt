/*
 * Screen for creating a new wallet on one chain: it looks up the chain from the routed bcId,
 * proposes a default name, rates the password while it is typed, and checks the whole form when
 * submit is tapped. When the input is valid, createWallet generates a key and fills a WalletEntity
 * with the key material, the hashed password and the hint, then keeps it in the wallet field.
 * After a short delay a backup dialog either opens backup for that wallet or closes the screen.
 * initView must run before submit, because createWallet reads chain through a non-null assertion.
 */
package com.teldavex.wallet.assets.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import repository.ChainRepository
import manager.WalletManager

import com.alibaba.android.arouter.facade.annotation.Autowired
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
import com.teldavex.wallet.assets.databinding.ActivityChainCreateWalletBinding

import entity.BcEntity
import entity.WalletEntity

import crypto.KeyHelper

import user.UserManager

import navigation.ImportNavigator

import ui.ViewUtils

import edittext.EditTextHelper

import kotlin.jvm.JvmField

@Route(path = "/wallet/WalletCreateActivity")
class WalletCreateActivity : BaseActivity<ActivityChainCreateWalletBinding>() {
    /**
     * Filled by ARouter from the route parameters and stays 0 if none is passed; initView closes
     * the screen when no chain matches this id.
     */
    @Autowired
    @JvmField
    var bcId: Long = 0

    /**
     * Holds the default name set in initView and is replaced by the name field's text on each
     * submit; createWallet falls back to the hint when it is empty.
     */
    var walletName: String = ""
    private var chain: BcEntity? = null
    /**
     * Set only by createWallet and read by the backup callback, which shows a failure toast while
     * it is still null.
     */
    private var wallet: WalletEntity? = null

    override fun getViewBind(inflater: LayoutInflater): ActivityChainCreateWalletBinding {
        return ActivityChainCreateWalletBinding.inflate(inflater)
    }

    fun initListener() {
        ViewUtils.onClick(binding.inLayout.tvWalletPwd) {
            AlertBtmDialog.showMessage(mActivity, getString(R.string.create_pwd_tip))
        }

        // The clear icon is visible only while the name field has text.
        EditTextHelper.onTextChanged(binding.inLayout.etWalletName) { content ->
            binding.inLayout.ivDeleteName.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        }

        EditTextHelper.onTextChanged(binding.inLayout.etWalletPwd) { content ->
            binding.inLayout.tvPwdStrength.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
            // Strength depends on length alone: 5 characters rate weak in red, 10 medium, and 28
            // or more strong, with medium and strong both shown in blue.
            when {
                content.length < 8 -> {
                    binding.inLayout.tvPwdStrength.setText(getString(R.string.weak))
                    binding.inLayout.tvPwdStrength.setTextColor(ContextCompat.getColor(mActivity, R.color.red))
                }

                content.length in 8..27 -> {
                    binding.inLayout.tvPwdStrength.setText(getString(R.string.medium))
                    binding.inLayout.tvPwdStrength.setTextColor(ContextCompat.getColor(mActivity, R.color.sheet_blue))
                }

                else -> {
                    binding.inLayout.tvPwdStrength.setText(getString(R.string.strong))
                    binding.inLayout.tvPwdStrength.setTextColor(ContextCompat.getColor(mActivity, R.color.sheet_blue))
                }
            }
        }

        ViewUtils.onClick(binding.inLayout.ivDeleteName) {
            binding.inLayout.etWalletName.setText("")
            binding.inLayout.ivDeleteName.visibility = View.GONE
        }

        // Submit is enabled only while the agreement is checked; initView starts it disabled.
        binding.inLayout.mAgreeLayout.setCheckListener { isChecked -> binding.inLayout.submitBtn.isEnabled = isChecked }
    }

    override fun initView() {
        titleBar.setTitle(R.string.create_wallet)

        initListener()

        // The early return stops the remaining setup, which dereferences chain.
        chain = ChainRepository.getInstance().getChain(bcId)
        if (chain == null) {
            finish()
            return
        }

        // The default name is the upper-cased symbol plus the next index; symbol "eth" with 2
        // existing wallets gives "ETH-3". It is also set as the hint so createWallet can fall back
        // to it.
        val size = WalletManager.getInstance().getWalletsByBcId(chain!!.id).size + 1
        val sb = "-$size"
        val symbol = chain!!.symbol.uppercase()
        walletName = symbol + sb
        binding.inLayout.etWalletName.setText(walletName)
        binding.inLayout.etWalletName.setHint(walletName)
        binding.inLayout.etWalletName.setSelection(walletName.length)
        binding.inLayout.tvWalletName.text = getString(R.string.set_wallet_name, symbol)
        binding.inLayout.submitBtn.text = getString(R.string.create_wallet)
        binding.inLayout.submitBtn.isEnabled = false
        initListener()
        ViewUtils.onClick(binding.inLayout.submitBtn) {
            walletName = EditTextHelper.getText(binding.inLayout.etWalletName)
            val pwd = EditTextHelper.getText(binding.inLayout.etWalletPwd)
            // The checks run in order (password empty, shorter than 8, confirmation empty,
            // mismatch, agreement unchecked), and the first one that fails shows its toast and
            // stops the click.
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showMessage(getString(R.string.input_pwd_not_empty))
                return@onClick
            }
            if (EditTextHelper.getText(binding.inLayout.etWalletPwd).length < 8) {
                ToastUtil.showMessage(getString(R.string.pwd_length_8))
                return@onClick
            }
            val pwdAgain = EditTextHelper.getText(binding.inLayout.etWalletPwdAgain)
            if (TextUtils.isEmpty(pwdAgain)) {
                ToastUtil.showMessage(getString(R.string.pwd_again))
                return@onClick
            }
            if (pwd != pwdAgain) {
                ToastUtil.showMessage(getString(R.string.two_pwd_diff))
                return@onClick
            }

            if (!binding.inLayout.mAgreeLayout.isChecked) {
                ToastUtil.showMessage(getString(R.string.read_user_agreement_tip))
                return@onClick
            }
            // On success the keyboard is hidden first, and the dialog is posted 100 ms later.
            val isSuccess = createWallet(pwd)
            if (isSuccess) {
                KeyboardUtils.hideSoftInput(mActivity)
                handler.postDelayed({ showBackupDialog() }, 100)
            }
        }
    }

    /**
     * 创建钱包
     */
    private fun createWallet(password: String): Boolean {
        //创建钱包地址
        val key = KeyHelper.generateKey(password)
        //如果钱包地址已存在，就重新生成
        val walletExic = WalletManager.getInstance().isWalletExist(bcId, key.address)
        // Generates again with the same password until the address is not yet registered for this
        // chain; each retry adds a recursive call.
        if (walletExic) {
            return createWallet(password)
        }
        wallet = WalletEntity()
        wallet?.userId = UserManager.getUserId() //钱包所属用户
        wallet?.bcId = bcId //钱包所属链ID

        wallet?.symbol = chain!!.symbol //钱包所属链币种
        wallet?.chain = chain!!.chain //钱包所属链网络
        wallet?.address = key.address //钱包地址
        // An empty name field yields the trimmed hint, which is the default name from initView.
        wallet?.name = //钱包别名
            if (TextUtils.isEmpty(walletName)) binding.inLayout.etWalletName.hint.toString().trim()
            else walletName
        wallet?.privateKey = key.privateKey //私钥
        wallet?.publicKey = key.publicKey //公钥
        wallet?.mnemonic = key.mnemonic //助记词
        wallet?.keyStore = key.keyStore //keystore
        // Only the hash of the password is kept on the entity, not the typed text.
        val pwdHash = PasswordHash.hash(password)
        wallet?.password = pwdHash //密码
        val passwordTip = EditTextHelper.getText(binding.inLayout.etWalletPwdTip)
        wallet?.pwdTip = passwordTip //密码提示

        // Creation and update time both come from the same timestamp call, made twice in a row.
        wallet?.createTime = DateUtils.getTimeStamp() //创建时间
        wallet?.updateTime = DateUtils.getTimeStamp() //导入时间
        return true
    }

    /**
     * 弹出备份
     */
    private fun showBackupDialog() {
        val bundle = Bundle()
        bundle.putString("intent_title", getString(R.string.backup_wallet))
        val createWalletDialogFragment =
            BaseDialogFragment.showDialog(
                mActivity,
                CreateWalletDialogFragment::class.java,
                bundle
            ) as CreateWalletDialogFragment
        createWalletDialogFragment.setCallbacks(
            { //备份钱包
                // The local copy lets the null check smart-cast the mutable field.
                val wallet = wallet
                if (wallet == null) {
                    ToastUtil.showMessage(mActivity.getString(R.string.create_wallet_fails))
                } else ImportNavigator.toBackupWallet(wallet)
            },
            { //跳过
                // Skipping closes the screen 200 ms later without opening backup.
                handler.postDelayed({ finish() }, 200)
            }
        )
    }
}
