/*
 * Suspends on HttpDataRequest.service.face() and returns that HttpResponse of a nullable
 * AvatarFace list straight back.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.AvatarFace

suspend fun faceRequest(): HttpResponse<List<AvatarFace>?> {
    return HttpDataRequest.service.face()
}
