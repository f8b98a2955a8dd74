/*
 * Holds numeric failure codes and turns a code into a message string from app resources. Only six
 * codes have their own string. Every other code, including UN_KNOWN_HOST and the remaining
 * constants here, gets load_failed with the number filled in.
 */
package com.app.base.business.network

import com.app.base.business.R
import appcontext.AppContextHolder

object RequestFail {
    const val HTTP_COD_KICKED_OUT = -10001//表示被挤掉
    const val HTTP_CODE_BANNED = -2398//被封禁
    const val ACCOUNT_VALIDA = -2018
    const val TOKEN_OVERDUE = -2007
    const val MESSAGE_TIMEOUT = -2022
    const val NEED_AGAIN_LOGIN = -2023
    const val TIME_OUT = -96
    const val CONNECTION_CLOSED_BY_PEER = -95
    const val CONNECT_FAIL = -97
    const val JSON_EXCEPTION = -98
    const val UN_KNOWN_HOST = -99
    const val HTTP_NO = -100
    const val OTHER_FAIL = -10

    /**
     * Needs AppContextHolder.app to be set first. Example: message(-2007), which is TOKEN_OVERDUE,
     * has no branch, so it returns load_failed formatted with "-2007".
     */
    fun message(failCode: Int): String {
        return when (failCode) {
            CONNECTION_CLOSED_BY_PEER -> AppContextHolder.app.getString(R.string.connection_closed_by_peer)
            TIME_OUT -> AppContextHolder.app.getString(R.string.data_out_time)
            CONNECT_FAIL -> AppContextHolder.app.getString(R.string.data_failed)
            JSON_EXCEPTION -> AppContextHolder.app.getString(R.string.json_failed)
            HTTP_NO -> AppContextHolder.app.getString(R.string.net_not)
            OTHER_FAIL -> AppContextHolder.app.getString(R.string.other_failed)
            else -> AppContextHolder.app.getString(R.string.load_failed, failCode.toString())
        }
    }
}
