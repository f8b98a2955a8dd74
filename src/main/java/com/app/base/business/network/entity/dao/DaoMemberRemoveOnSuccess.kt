package com.app.base.business.network.entity.dao

/**
 * 移出doa成员
 * Path: com.app.base.business.network.request
 */
internal val DaoMemberRemoveOnSuccess: (Any?) -> Unit = {

}
