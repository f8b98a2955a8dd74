/*
 * Suspends while calling the token transfer endpoint, which takes no parameters or body.
 */
package com.app.base.business.network.request

internal suspend fun transferTokenRequest() =
        HttpDaoRequest.service.transferToken()
