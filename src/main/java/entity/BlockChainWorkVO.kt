package entity

import java.io.Serializable

/**
 * A chain row in the HD wallet "add chains" list: the chain id, its logo and whether it is ticked.
 */
class BlockChainWorkVO(
    var id: Long = 0,
    var logoUrl: String = "",
    var name: String = "",
    var isSelected: Boolean = false
) : Serializable
