package event

import com.app.business.base.module.enums.WalletSelectEnum
import entity.WalletEntity

/**
 * A wallet was picked, or a way to get one (type) was chosen for the chain chainId.
 */
class WalletSelectEvent(
    val wallet: WalletEntity?,
    val chainId: Long,
    val type: WalletSelectEnum?,
    val revalidate: Boolean
) {
    constructor(wallet: WalletEntity) : this(wallet, wallet.bcId, null, false)

    constructor(chainId: Long, type: WalletSelectEnum, revalidate: Boolean = false) : this(null, chainId, type, revalidate)
}
