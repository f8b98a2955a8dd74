/*
 * Mutable holder with nullable text fields; num and price are strings, and group links the item to
 * its NFTGroup.
 */
package entity

/**
 * One NFT of a collection as the NFT list shows it: its token, image, price and whether it can be
 * set as the avatar (enabled).
 */
class NftItem {
    var tokenId: String? = null
    var bcId: Long = 0
    var contractAddress: String? = null
    var name: String? = null
    var symbol: String? = null
    var type: String? = null
    var imageUrl: String? = null
    var num: String? = null
    var price: String? = null
    var enabled: Boolean = false
    var group: NFTGroup? = null
}
