package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.UpdateLog

/** 界面版本记录 */
suspend fun updateLogListRequest(): HttpResponse<ArrayList<UpdateLog>?> =
    HttpDataRequest.service.updateLogList()
