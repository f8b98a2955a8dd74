/*
 * Shows the result of creating an HD wallet: it closes the earlier create and import screens,
 * draws every chain's icon in rows, then saves one wallet record per chain. The single injected
 * WalletEntity serves as a mutable template in the save loop. Its secret fields are read once
 * before the loop and encrypted again for each chain id. The submit button looks up the saved
 * records by the wallet's address to pick the session's current wallet.
 */
package com.teldavex.wallet.assets.activity.hd

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import repository.ChainRepository
import manager.WalletManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.utils.ActivityUtils
import com.app.common.utils.DateUtils
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.activity.BlockChainListActivity
import com.teldavex.wallet.assets.activity.MnemonicBackupActivity
import com.teldavex.wallet.assets.activity.MnemonicValidActivity
import com.teldavex.wallet.assets.activity.WalletCreateActivity
import com.teldavex.wallet.assets.databinding.ActivityCreateHdWalletResultBinding
import com.teldavex.wallet.assets.databinding.ItemHdWalletResultBinding
import entity.WalletEntity
import user.UserManager
import session.SessionHolder
import ui.ViewUtils
import image.ImageLoader
import java.util.ArrayList
import crypto.UserEncryptSystem

@Route(path = "/wallet/HDWalletCreateResultActivity")
class HDWalletCreateResultActivity : BaseActivity<ActivityCreateHdWalletResultBinding>() {

    /**
     * Filled from the "wallet" intent extra. Null makes initView show a failure message and close
     * without saving.
     */
    @Autowired
    @JvmField
    var wallet: WalletEntity? = null

    //每行显示的数量
    @JvmField
    val itemsPerRow = 4

    override fun initView() {
        titleBar.setTitle(R.string.generate_wallet)

        // These screens are closed before the null check, so they are gone even when creation
        // failed.
        ActivityUtils.get().finishActivity(BlockChainListActivity::class.java.name)
        ActivityUtils.get().finishActivity(HDWalletCreateActivity::class.java.name)
        ActivityUtils.get().finishActivity(WalletCreateActivity::class.java.name)
        ActivityUtils.get().finishActivity(MnemonicBackupActivity::class.java.name)
        ActivityUtils.get().finishActivity(MnemonicValidActivity::class.java.name)
        ActivityUtils.get().finishActivity(HDWalletImportActivity::class.java.name)

        // Returning here means no rows are drawn and no record is saved.
        if (wallet == null) {
            ToastUtil.showMessage(mActivity.getString(R.string.create_wallet_fails))
            finish()
            return
        }

        // 获取所有需要创建钱包的链 并以列表展示
        val bcEntities = ChainRepository.getInstance().getChains()
        // One row is made for every itemsPerRow chains, rounding up. For example, 10 chains start
        // rows at i = 0, 4 and 8, giving 3 rows.
        var linearLayoutList: MutableList<LinearLayout> = ArrayList()
        for (i in bcEntities.indices) {
            if (i % itemsPerRow == 0) {
                val linearLayout = LinearLayout(this)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                linearLayout.layoutParams = params
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayoutList.add(linearLayout)
            }
        }
        for (i in linearLayoutList.indices) {
            for (j in bcEntities.indices) {
                // Row i takes the chains with j in [i*4, i*4+4), so with 10 chains row 2 holds j =
                // 8 and 9. Each row scans the whole chain list.
                if (j >= i * itemsPerRow && j < (i + 1) * itemsPerRow) {
                    // binding.root is passed only for layout params and the item is not attached;
                    // the row adds it below.
                    val bindingRecycle = ItemHdWalletResultBinding.inflate(
                        LayoutInflater.from(mActivity),
                        binding.root, false
                    )
                    ImageLoader.loadImage(
                        mActivity,
                        bcEntities[j].icon,
                        bindingRecycle.ivLogo
                    )
                    linearLayoutList[i].addView(bindingRecycle.root)
                }
            }
            binding.dataLayout.addView(linearLayoutList[i])
        }

        // 保存助记词、私钥、keystore
        val mnemonicEncrypted = wallet?.getMnemonic()
        // The original secrets are captured before the loop because each pass overwrites the
        // wallet's fields with encrypted values. Reading them inside the loop would encrypt the
        // previous chain's ciphertext again.
        val privateEncrypted = wallet?.getPrivateKey()
        val keystoreEncrypted = wallet?.keyStore
        // With an empty chain list, no record is saved.
        for (i in bcEntities.indices) {
            val bcEntity = bcEntities[i]
            // Each chain gets its own record under a new id.
            wallet?.setId(0)
            wallet?.setUserId(UserManager.getUserId())
            wallet?.setBcId(bcEntity.id)
            wallet?.setCreateTime(DateUtils.getTimeStamp())
            wallet?.setUpdateTime(DateUtils.getTimeStamp())
            wallet?.setChain(bcEntity.chain)
            wallet?.setIcon(bcEntity.icon)
            wallet?.setSymbol(bcEntity.symbol)
            // Each chain's record gets the original secrets encrypted with that chain's id as the
            // first argument, so the stored values are per chain.
            wallet?.setMnemonic(UserEncryptSystem.encrypt(bcEntity.id, mnemonicEncrypted))
            wallet?.setPrivateKey(UserEncryptSystem.encrypt(bcEntity.id, privateEncrypted))
            wallet?.setKeyStore(UserEncryptSystem.encrypt(bcEntity.id, keystoreEncrypted))
            // The same object is passed on every pass, with its fields changed before each save.
            // The !! holds because the null case returned above.
            WalletManager.getInstance().saveWallet(wallet!!)
        }
        val btnSubmit: Button = binding.btnSubmit
        ViewUtils.onClick(btnSubmit) {
            // Makes the first saved record of this HD wallet the current wallet. If none is found,
            // the screen just closes.
            val list = WalletManager.getInstance().getHdWallets(wallet!!.address)
            // The address is not changed by the save loop, so it matches every record saved above.
            if (list.isNotEmpty()) {
                SessionHolder.get().currentWallet = list[0]
            }
            finish()
        }
    }

    /**
     * Supplies the layout binding that initView reads as binding.
     */
    override fun getViewBind(inflater: LayoutInflater): ActivityCreateHdWalletResultBinding {
        return ActivityCreateHdWalletResultBinding.inflate(inflater)
    }
}
