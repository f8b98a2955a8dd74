package com.app.base.business.network.entity.dao

import com.app.base.business.network.entity.dao.DaoMembers

/**
 * 获取doa成员
 * Path: com.app.base.business.network.request
 */
internal val DaoMembersOnSuccess: (List<DaoMembers>?) -> Unit = {

}
