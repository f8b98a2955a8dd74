/*
 * Runs when the password dialog of HDWalletAddActivity is confirmed. It turns each selected
 * network into a new HD wallet that shares the source wallet's address and secrets. For each one
 * it copies the user info of the source chain and saves the wallet. The selected list is then
 * cached for HDWalletAddResultActivity before navigating home and closing the add screen. It reads
 * activity.wallet and activity.netItems, so it must run after that activity's initData has loaded
 * the wallet.
 */
package com.teldavex.wallet.assets.activity.hd

import android.text.TextUtils
import com.app.business.base.module.realm.table.RmUserInfo
import com.app.common.utils.DateUtils
import com.app.common.utils.PasswordHash
import repository.UserInfoRepository
import manager.WalletManager
import entity.BlockChainWorkVO
import entity.WalletEntity
import cache.CacheStore
import user.UserManager
import navigation.ImportNavigator
import crypto.UserEncryptSystem

/**
 * Implements the two-String function type so that an instance can be assigned to the dialog's
 * onConfirm.
 */
class PasswordConfirmAction(private val activity: HDWalletAddActivity) : (String, String) -> Unit {
    override fun invoke(pwd: String, realPwd: String) {
        val wallet = activity.wallet!!
        // Looked up once for the source wallet's chain, then copied to every new chain.
        val info = UserInfoRepository.getInstance().getUserInfo(wallet.bcId)
        //要导入网络
        val bcList: MutableList<BlockChainWorkVO> = ArrayList()
        for (blockChain in activity.netItems) {
            if (blockChain.isSelected) {
                bcList.add(blockChain)
                val wallet1 = WalletEntity()
                wallet1.userId = UserManager.getUserId()
                wallet1.bcId = blockChain.id
                wallet1.chain = blockChain.name
                wallet1.icon = blockChain.logoUrl
                // Name is the chain name uppercased with "-HD", e.g. "eth" gives "ETH-HD".
                wallet1.name = blockChain.name.uppercase() + "-HD"
                // The secrets are stored encrypted under each chain's key.
                wallet1.privateKey = UserEncryptSystem.encrypt(blockChain.id, UserEncryptSystem.decrypt(wallet.bcId, wallet.privateKey))
                // The mnemonic and keystore follow the same path: decrypt under the source
                // wallet's bcId, then encrypt under the new chain's id.
                wallet1.mnemonic = UserEncryptSystem.encrypt(blockChain.id, UserEncryptSystem.decrypt(wallet.bcId, wallet.mnemonic))
                wallet1.keyStore = UserEncryptSystem.encrypt(blockChain.id, UserEncryptSystem.decrypt(wallet.bcId, wallet.keyStore))
                // The typed password is stored as its salted hash.
                wallet1.password = PasswordHash.hash(realPwd)
                // Every new wallet reuses the source address, and this is what isWalletExist
                // matches on in the add screen.
                wallet1.address = wallet.address
                wallet1.createTime = DateUtils.getTimeStamp()
                wallet1.updateTime = DateUtils.getTimeStamp()
                wallet1.isHd = true
                // A null or empty tip is stored as "".
                wallet1.pwdTip = if (TextUtils.isEmpty(wallet.pwdTip)) "" else wallet.pwdTip
                // Only the content is copied, under the new chain's bcId; with no source info,
                // nothing is saved.
                if (null != info) {
                    val rmUserInfo = RmUserInfo()
                    rmUserInfo.setBcId(wallet1.bcId)
                    rmUserInfo.setContent(info.getContent())
                    UserInfoRepository.getInstance().saveUserInfo(rmUserInfo)
                }
                WalletManager.getInstance().saveWallet(wallet1)
            }
        }
        // Holds only the selected entries, in netItems order, under the key
        // HDWalletAddResultActivity reads.
        CacheStore.put("intent_list_block_chain_work", bcList)
        ImportNavigator.openHome()
        activity.finish()
    }
}
