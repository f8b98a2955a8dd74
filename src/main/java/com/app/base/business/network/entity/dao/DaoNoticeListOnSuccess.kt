package com.app.base.business.network.entity.dao

import com.app.base.business.network.entity.dao.DaoNoticeList

/**
 * Path: com.app.base.business.network.request
 */
internal val DaoNoticeListOnSuccess: (List<DaoNoticeList>?) -> Unit = {

}
