package com.app.business.base.module.enums

/**
 * Login state of a wallet's backend session, stored as code on the wallet row.
 */
enum class LoginStateEnum(val code: Int) {
    // 已登录
    DEFAULT(0),

    // 需要重新验证签名
    NEED_VALIDA(1),

    // 验证失败
    GET_VALIDA_FAILED(2);
}
