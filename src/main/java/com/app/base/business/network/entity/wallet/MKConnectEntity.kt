/*
 * Plain mutable holder of a user address, network id and chain id, each empty by default.
 */
package com.app.base.business.network.entity.wallet

class MKConnectEntity {
    var userAddress: String =  ""
    var networkId: String =  ""
    var chainId: String =  ""
}
