package com.teldavex.wallet.assets.activity.imports

import android.annotation.SuppressLint
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.AppManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.common.utils.DateUtils
import com.app.common.utils.MD5Utils
import com.app.common.utils.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityImportMnemonicBinding
import config.AppConfig
import crypto.KeyHelper
import edittext.addTextChangedListener
import edittext.text
import entity.BcEntity
import entity.KeyResult
import entity.WalletEntity
import launcher.AppLauncher
import manager.ChainRepository
import manager.WalletManager
import scan.ScanHelper
import user.UserManager
import views.setOnClick
import wallet.core.jni.Mnemonic
import java.util.Locale
import kotlin.jvm.JvmField

/**
 * @Description: 通过助记词导入
 */

@Route(path = "/wallet/ImportMnemonicActivity")
class ImportMnemonicActivity : BaseActivity<ActivityImportMnemonicBinding>() {
    @Autowired
    @JvmField
    var bcId: Long = 0

    private lateinit var bcEntity: BcEntity

    var walletName = ""

    @SuppressLint("SetTextI18n")
    override fun initView() {
        titleBar.setTitle(R.string.import_mnemonic).setRightIcon(R.mipmap.icon_scan)
            .setRightClick {
                ScanHelper.startScan(mActivity) { content ->
                    binding.etInput.setText(content)
                }
            }
        initListener()

        binding.inLayout.submitBtn.isEnabled = false;
        val entity = ChainRepository.getInstance().findById(bcId) ?: return
        bcEntity = entity
        val wallets = WalletManager.instance.getWalletList(bcEntity.chainId)
        walletName = entity.name.uppercase(Locale.ROOT) + "-" + (wallets.size + 1)
        binding.inLayout.etWalletName.setText(walletName)
        binding.inLayout.etWalletName.hint = walletName
        binding.inLayout.etWalletName.setSelection(walletName.length)
        binding.inLayout.tvWalletName.text = getString(R.string.set_wallet_name, entity.name.uppercase(Locale.ROOT))


        binding.inLayout.submitBtn.setOnClick {
            walletName = binding.inLayout.etWalletName.text()
            if (TextUtils.isEmpty(binding.etInput.text())) {
                ToastUtil.showMessage(getString(R.string.input_mnemonic_not_empty))
                return@setOnClick
            }
            val mnemonic = binding.etInput.text()
            val validMnemonic = Mnemonic.isValid(mnemonic)
            if (!validMnemonic) {
                ToastUtil.showMessage(getString(R.string.mnemonic_error))
                return@setOnClick
            }
            val list = mnemonic.split(" ")
            if (list.size != 12) {
                ToastUtil.showMessage(getString(R.string.mnemonic_error))
                return@setOnClick
            }
            val newPwd = binding.inLayout.etWalletPwd.text()
            if (TextUtils.isEmpty(newPwd)) {
                ToastUtil.showMessage(getString(R.string.input_pwd_not_empty))
                return@setOnClick
            }
            if (binding.inLayout.etWalletPwd.text().length < 8) {
                ToastUtil.showMessage(getString(R.string.pwd_length_8))
                return@setOnClick
            }
            if (TextUtils.isEmpty(binding.inLayout.etWalletPwdAgain.text())) {
                ToastUtil.showMessage(getString(R.string.pwd_again))
                return@setOnClick
            }
            if (newPwd != binding.inLayout.etWalletPwdAgain.text()) {
                ToastUtil.showMessage(getString(R.string.two_pwd_diff))
                return@setOnClick
            }
            if (!binding.inLayout.mAgreeLayout.isChecked) {
                ToastUtil.showMessage(getString(R.string.read_user_agreement_tip))
                return@setOnClick
            }
            KeyboardUtils.j(mActivity)
            val keyResult: KeyResult = KeyHelper.createKeyResult(mnemonic, newPwd)
            val exist = WalletManager.instance.isWalletExist(bcId, keyResult.address)
            if (exist) {
                ToastUtil.showMessage(getString(R.string.wallet_has))
            } else {
                val walletEntity = WalletEntity()
                walletEntity.uid = AppConfig.uid
                walletEntity.setBcId(bcId)
                walletEntity.setBcName(bcEntity.name)
                walletEntity.setBcType(bcEntity.getChainType())
                walletEntity.setBcAddress(bcEntity.getAddress())
                walletEntity.setAddress(keyResult.address)

                // An empty name falls back to the suggested name shown as the hint
                walletEntity.setWalletName(if (walletName.isEmpty()) binding.inLayout.etWalletName.hint.toString().trim() else walletName)
                walletEntity.setPrivateKey(UserManager.encrypt(bcId, keyResult.privateKey))
                walletEntity.setKeystore(UserManager.encrypt(bcId, keyResult.keystore))
                walletEntity.setMnemonic(UserManager.encrypt(bcId, mnemonic))
                walletEntity.setPwdMd5(MD5Utils.digest(newPwd))
                walletEntity.setPwdTip(binding.inLayout.etWalletPwdTip.text())
                walletEntity.setCreateTime(DateUtils.getTimeStamp())
                walletEntity.setUpdateTime(DateUtils.getTimeStamp())
                WalletManager.instance.saveWallet(walletEntity) {
                    AppLauncher.create(WalletManager.instance.getCurrentWallet()).go()
                    AppManager.finishAll()
                    finish()
                }
            }
        }


    }

    fun initListener() {
        binding.inLayout.tvWalletPwd.setOnClick {
            AlertBtmDialog.showMessage(mActivity, getString(R.string.create_pwd_tip))
        }
        binding.inLayout.etWalletName.addTextChangedListener { str ->
            binding.inLayout.ivDeleteName.visibility = if (str.isEmpty()) View.GONE else View.VISIBLE
        }
        binding.etInput.inputType = binding.etInput.inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD


        binding.inLayout.ivDeleteName.setOnClick {
            binding.inLayout.etWalletName.setText("")
            binding.inLayout.ivDeleteName.visibility = View.GONE
        }
        binding.inLayout.mAgreeLayout.setCheckListener {
            binding.inLayout.submitBtn.isEnabled = it;
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityImportMnemonicBinding {
        return ActivityImportMnemonicBinding.inflate(inflater)
    }
}
