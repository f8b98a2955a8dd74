/*
 * Returns a partial copy of a DaoInfo, or null for null input.
 */
@file:JvmName("DaoListKt")

package com.app.base.business.network.entity.dao

fun conversion(info : DaoInfo? ) : DaoInfo? {
    if (info == null) return null
    val daoInfo = DaoInfo()
    // The copy shares this list instance.
    daoInfo.administrators = info.administrators
    daoInfo.chain = info.chain
    daoInfo.group_id = info.group_id
    daoInfo.name = info.name
    daoInfo.note = info.note
    daoInfo.notice = info.notice
    daoInfo.number = info.number
    daoInfo.pic = info.pic
    daoInfo.token_address = info.token_address
    // Fields not set above keep DaoInfo defaults in the copy.
    return daoInfo
}
