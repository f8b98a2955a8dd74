/*
 * Mutable holder of a collection's image URL and safelist request status, both nullable and null
 * by default.
 */
package com.app.base.business.network.entity.wallet

class NFTCollection {
    var image_url: String? = null
    var safelist_request_status: String? = null
}
