package com.teldavex.wallet.assets.activity.hd

import android.text.TextUtils
import com.app.business.base.module.realm.table.RmUserInfo
import com.app.common.utils.DateUtils
import c1.UserInfoRepository
import c1.WalletManager
import d1.BlockChainWorkVO
import d1.WalletEntity
import k0.CacheStore
import k0.UserInfoManager
import p0.ImportNavigator

/**
 * Called with the password the user typed; creates one wallet per selected chain sharing the
 * source wallet's key material.
 */
class PasswordConfirmAction(private val activity: HDWalletAddActivity) : (String, String) -> Unit {
    override fun invoke(pwd: String, realPwd: String) {
        val wallet = activity.wallet!!
        // The source chain's user info, if any, is copied to each new chain under that chain's
        // bcId.
        val info = UserInfoRepository.instance().findUserInfo(wallet.bcId)
        //要导入网络
        val bcList: MutableList<BlockChainWorkVO> = ArrayList()
        for (blockChain in activity.netItems) {
            if (blockChain.isSelected) {
                bcList.add(blockChain)
                val wallet1 = WalletEntity()
                wallet1.userId = UserInfoManager.getUserId()
                wallet1.bcId = blockChain.id
                wallet1.chainCode = blockChain.code
                wallet1.logoUrl = blockChain.logoUrl
                wallet1.sortIndex = blockChain.sortIndex
                // Name is the chain code uppercased with "-HD", e.g. code "eth" gives "ETH-HD".
                wallet1.walletName = blockChain.code.uppercase() + "-HD"
                wallet1.account = wallet.account
                wallet1.index = wallet.index
                wallet1.path = wallet.path
                wallet1.key = wallet.key
                wallet1.mnemonic = wallet.mnemonic
                // The typed password pwd is stored, not realPwd.
                wallet1.password = pwd
                wallet1.salt = wallet.salt
                wallet1.address = wallet.address
                wallet1.derivedPath = wallet.derivedPath
                wallet1.createTime = DateUtils.getTimeStamp()
                wallet1.updateTime = DateUtils.getTimeStamp()
                wallet1.isImported = wallet.isImported
                wallet1.isHidden = false
                // An empty or null hint is stored as "".
                wallet1.hint = if (TextUtils.isEmpty(wallet.hint)) "" else wallet.hint
                if (null != info) {
                    val rmUserInfo = RmUserInfo()
                    rmUserInfo.bcId = wallet1.bcId
                    rmUserInfo.content = info.content
                    UserInfoRepository.instance().save(rmUserInfo)
                }
                WalletManager.instance().addWallet(wallet1)
            }
        }
        // The result screen reads this list from the cache under the same key and closes itself
        // when it is missing.
        CacheStore.put("intent_list_block_chain_work", bcList)
        ImportNavigator.openHome()
        activity.finish()
    }
}
