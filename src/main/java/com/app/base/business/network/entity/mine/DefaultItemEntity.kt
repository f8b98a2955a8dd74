package com.app.base.business.network.entity.mine

class DefaultItemEntity {
    /**
     * -1 is the value before any id is assigned; ItemManager.builder always sets a real id.
     */
    var id = -1
    var title = ""
    var icon = 0
    var iconRight = 0
    var content = ""

    /** intent、switch、only_show(仅显示文案)  */
    var type: ItemType = ItemType.TYPE_INTENT

    /**
     * 起始View  top
     * 中间View  center
     * 底部View  down
     * 独立View  default
     */
    var style: StyleType = StyleType.TYPE_DEFAULT

    /**
     * 仅在Switch启用的时候才用到
     * 是否开启
     */
    var check = false

    /**
     * 未读数
     * ≥0 显示
     */
    var unReadCount = -1
}
