package com.app.base.business.network.entity.mine

/**
 * Item类型
 * intent: 带跳转
 * switch: 带开关
 * only_show: 只显示
 */
enum class ItemType {
    /**
     * TYPE_INTENT is the default type of DefaultItemEntity.
     */
    TYPE_INTENT,
    TYPE_SWITCH,
    TYPE_ONLY_SHOW
}
