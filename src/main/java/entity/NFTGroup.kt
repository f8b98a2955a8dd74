/*
 * Mutable holder whose text fields start null and haveCount at 0; NftItem.group points to it.
 */
package entity

/**
 * An NFT collection the wallet holds: contract address, name, avatar, how many it holds and its
 * floor price.
 */
class NFTGroup {
    var address: String? = null
    var title: String? = null
    var avatarUrl: String? = null
    var haveCount: Int = 0
    var floorPrice: String? = null
    var priceText: String? = null
}
