package com.app.base.business.network.entity.dao

import com.app.base.business.network.entity.dao.DaoList

/**
 * 搜索DAO
 * Path: com.app.base.business.network.request
 */
internal val DaoSearchListOnSuccess: (ArrayList<DaoList>?) -> Unit = {

}
