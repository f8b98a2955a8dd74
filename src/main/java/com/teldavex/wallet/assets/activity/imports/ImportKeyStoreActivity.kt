/*
 * Imports an existing keystore for the chain selected by bcId and saves it as a new wallet.
 * initView resolves the chain first and closes the screen if the lookup returns null; the default
 * name and the chain fields it sets up are then read by the submit handler. On submit, the handler
 * checks the keystore text, the password and the agreement, in that order. It then decodes the
 * keystore with KeyHelper, rejects an address already stored for the chain, and saves an entity
 * whose key material is encrypted per bcId. After the save it launches the current wallet and
 * finishes all activities.
 */
package com.teldavex.wallet.assets.activity.imports

import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.utils.DateUtils
import com.app.common.utils.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityImportKeystoreBinding
import repository.ChainRepository
import manager.WalletManager
import entity.BcEntity
import entity.KeyResult
import entity.WalletEntity
import crypto.KeyHelper
import user.UserManager
import scan.ScanHelper
import launcher.WalletLauncher
import navigation.AppManager
import ui.ViewUtils
import edittext.EditTextHelper
import kotlin.jvm.JvmField
import crypto.UserEncryptSystem
import com.app.common.utils.PasswordHash

/**
 * 导入keystore
 *
 */
@Route(path = "/wallet/ImportKeyStoreActivity")
class ImportKeyStoreActivity : BaseActivity<ActivityImportKeystoreBinding>() {
    /**
     * Chain id filled by ARouter injection from the route extras; it selects the chain looked up
     * in initView and is written onto the saved wallet.
     */
    @Autowired
    @JvmField
    var bcId: Long = 0

    /**
     * The chain looked up in initView; the later !! uses rely on the early finish when this is
     * null.
     */
    private var account: BcEntity? = null

    /**
     * Default wallet name, for example chain name "eth" with two stored wallets gives "ETH-3".
     */
    var walletName = ""

    override fun initView() {
        titleBar.setTitle(R.string.keystore_import).setRightIcon(R.mipmap.icon_scan).setOnRightClick {
            ScanHelper.startScan(mActivity) { address: String -> binding.etInput.setText(address) }
        }
        // Stays disabled until the agreement box is checked through the listener set in
        // initListener.
        binding.submitBtn.isEnabled = false
        this.account = ChainRepository.getInstance().getChain(bcId)
        if (account == null) {
            finish()
            return
        }
        // Number of wallets already stored for this chain, used only to number the default name.
        val size: Int = WalletManager.getInstance().getWalletsByBcId(account!!.id).size
        walletName = account!!.name.uppercase() + "-" + (size + 1)
        initListener()
        //点击确定
        ViewUtils.onClick(binding.submitBtn) {
            val keystore: String = EditTextHelper.getText(binding.etInput)
            if (TextUtils.isEmpty(keystore)) {
                ToastUtil.showMessage(getString(R.string.keystore_cannot_empty))
                return@onClick
            }
            val pwd: String = EditTextHelper.getText(binding.etWalletPwd)
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showMessage(getString(R.string.keystore_pwd_cannot_empty))
                return@onClick
            }
            if (!binding.mAgreeLayout.isChecked) {
                ToastUtil.showMessage(getString(R.string.read_user_agreement_tip))
                return@onClick
            }
            KeyboardUtils.hideSoftInput(mActivity)
            // A null result ends the click here without any toast from this method.
            val keyResult: KeyResult? = KeyHelper.importKeystore(keystore, pwd)
            if (keyResult == null) return@onClick
            // Duplicates are judged by chain id plus the decoded address.
            if (WalletManager.getInstance().isWalletExist(bcId, keyResult.address)) {
                ToastUtil.showMessage(getString(R.string.wallet_has))
                return@onClick
            }
            val walletEntity = WalletEntity()
            walletEntity.userId = UserManager.getUserId()
            walletEntity.bcId = bcId
            walletEntity.chain = account!!.chain
            walletEntity.symbol = account!!.symbol
            walletEntity.icon = account!!.icon
            walletEntity.address = keyResult.address
            walletEntity.name = walletName
            // Public key, private key and keystore are encrypted with bcId, while only a hash of
            // the password is stored.
            walletEntity.publicKey = UserEncryptSystem.encrypt(bcId, keyResult.publicKey)
            walletEntity.privateKey = UserEncryptSystem.encrypt(bcId, keyResult.privateKey)
            // A keystore import carries no mnemonic, so an empty one is stored.
            walletEntity.mnemonic = ""
            walletEntity.password = PasswordHash.hash(pwd)
            walletEntity.keyStore = UserEncryptSystem.encrypt(bcId, keyResult.keyStore)
            walletEntity.createTime = DateUtils.getTimeStamp()
            walletEntity.updateTime = DateUtils.getTimeStamp()
            WalletManager.getInstance().saveWallet(
                walletEntity
            ) {
                // Runs after the save completes: it opens whatever wallet the manager reports as
                // current, then closes every activity and this one.
                WalletLauncher.of(WalletManager.getInstance().getCurrentWallet()).launch()
                AppManager.finishAll()
                finish()
            }
        }
    }

    fun initListener() {
        ViewUtils.onClick(binding.tvWhatKeystore) { }
        ViewUtils.onClick(binding.ivLook) {
            //小眼睛
            val selected: Boolean = binding.ivLook.isSelected
            // Selected means the password is shown, so tapping hides it again and the reverse.
            binding.etWalletPwd.inputType =
                if (selected) InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.etWalletPwd.transformationMethod = if (selected) PasswordTransformationMethod
                .getInstance() else HideReturnsTransformationMethod.getInstance()
            binding.ivLook.isSelected = !selected
            // Moves the cursor to the end, since changing the transformation would otherwise leave
            // it elsewhere.
            binding.etWalletPwd
                .setSelection(EditTextHelper.getText(binding.etWalletPwd).length)
        }
        // Flags are OR'd onto the existing type: no suggestions, multiple lines and visible text
        // for a pasted keystore.
        binding.etInput.inputType = binding.etInput.inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // The button's enabled state follows the agreement box, and submit checks the box again.
        binding.mAgreeLayout.setCheckListener { isAgreed ->
            binding.submitBtn.isEnabled = isAgreed
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityImportKeystoreBinding {
        return ActivityImportKeystoreBinding.inflate(inflater)
    }
}
