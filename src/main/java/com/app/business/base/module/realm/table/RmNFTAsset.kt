package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * NFT信息-资产
 */
@RealmClass
open class RmNFTAsset : RealmObject() {

    /**
     * Primary key, so each row needs a distinct id. Two assets left at the default 0 collide on
     * the same key.
     */
    @PrimaryKey
    var id: Long = 0 //主键id

    var walletAddress: String = "" //钱包地址
    var token_id: String = "" //nft tokenid
    var name: String = ""//nft name 名字
    var description: String = ""//nft 描述
    var address: String = ""//nft token address
    var nft_version:String = ""
    var schema_name:String = ""
    var symbol:String = ""
    var image_preview_url:String = ""
    var image_url:String = ""
    var image_thumbnail_url:String = ""
    var owner_address:String = ""
    var owner_profile_img_url:String = ""
    /**
     * This is the only nullable field here. Every other string defaults to "" instead of null.
     */
    var safelist_request_status:String?=null

    var asset_name: String = ""//nft name 名字
    var asset_image_url: String = ""//nft pic 图片地址
    var asset_contract_type: String = ""//nft 合约类型
    var created_date: String = ""//nft 创建时间

    /**
     * Basis points are hundredths of a percent, so 250 means 2.5%. They are stored as text and
     * must be parsed before use.
     */
    var opensea_seller_fee_basis_points:String = ""
    var seller_fee_basis_points:String = ""
    var permalink:String = ""


    var transfer_fee:String = ""

    //是否已设置
    var is_set: Int = 0
}
