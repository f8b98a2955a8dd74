/*
 * No-op success callback; it ignores the UpdateLog list, which may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.UpdateLog

val UpdateLogListOnSuccess: (ArrayList<UpdateLog>?) -> Unit = {}
