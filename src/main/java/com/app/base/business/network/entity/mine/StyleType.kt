package com.app.base.business.network.entity.mine

/**
 * style类型
 * top: 起始View
 * center: 中间项目
 * down: 最后一个项目
 * default: 单独项目
 */
enum class StyleType {
    /**
     * ItemManager exposes these as top(), center(), bottom() and default_().
     */
    TYPE_TOP,
    TYPE_CENTER,
    TYPE_DOWN,
    TYPE_DEFAULT
}
