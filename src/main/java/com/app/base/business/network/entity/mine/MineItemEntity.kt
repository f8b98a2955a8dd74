/*
 * Holds one item's id, icon, title and enabled flag, with enabled defaulting to true.
 */
package com.app.base.business.network.entity.mine

class MineItemEntity @JvmOverloads constructor(var id:Int, var icon: Int, var title: String , var enabled: Boolean = true)
