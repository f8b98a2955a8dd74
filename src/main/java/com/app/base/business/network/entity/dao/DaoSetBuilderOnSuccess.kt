package com.app.base.business.network.entity.dao

/**
 * 设置Dao 创建者
 * Path: com.app.base.business.network.request
 */
internal val DaoSetBuilderOnSuccess: (Any?) -> Unit = {

}
