/*
 * No-op completion callback for the send lucky box request.
 */
package com.app.base.business.network.request

val SendLuckyBoxOnComplete : () -> Unit = { }
