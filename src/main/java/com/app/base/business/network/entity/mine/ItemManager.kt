/*
 * Builds one DefaultItemEntity by chaining: every setter writes into the entity this manager owns
 * and returns the same manager, and the chain ends with get(). builder(id) starts a chain with the
 * id already set. A later call overwrites an earlier one on the same field. get() returns the held
 * instance itself, so calls made after it still change the returned entity.
 */
package com.app.base.business.network.entity.mine

/**
 * Mine Item管理器
 */
class ItemManager {
    /**
     * Starts with DefaultItemEntity's defaults, for example type intent and unread count -1.
     */
    private var entity: DefaultItemEntity
    constructor(){
        entity = DefaultItemEntity()
    }
    companion object{

        fun builder(id: Int):ItemManager {
            return ItemManager().id(id)
        }
    }
    fun id(id: Int):ItemManager {
        entity.id = id
        return this
    }
    fun icon(icon: Int):ItemManager {
        entity.icon = icon
        return this
    }
    fun title(title: String):ItemManager {
        entity.title = title
        return this
    }
    fun content(content: String):ItemManager{
        entity.content = content
        return this
    }
    fun intent():ItemManager {
        entity.type = ItemType.TYPE_INTENT
        return this
    }
    fun switch_():ItemManager {
        entity.type = ItemType.TYPE_SWITCH
        return this
    }
    fun onlyShow():ItemManager {
        entity.type = ItemType.TYPE_ONLY_SHOW
        return this
    }

    fun default_():ItemManager {
        entity.style = StyleType.TYPE_DEFAULT
        return this
    }
    fun top():ItemManager {
        entity.style = StyleType.TYPE_TOP
        return this
    }
    fun center():ItemManager {
        entity.style = StyleType.TYPE_CENTER
        return this
    }
    fun bottom():ItemManager {
        entity.style = StyleType.TYPE_DOWN
        return this
    }

    /**
     * Also sets TYPE_SWITCH, so a later intent() or onlyShow() in the chain replaces the type but
     * keeps this flag.
     */
    fun check(check:Boolean): ItemManager {
        entity.check = check
        return switch_()
    }

    fun unReadTag():ItemManager {
        entity.unReadCount = 0
        return this
    }

    /**
     * true gives 0, which shows the tag; false gives -1, the hidden default.
     */
    fun unReadTag(show:Boolean):ItemManager {
        entity.unReadCount = if(show)0 else -1
        return this
    }

    fun unReadCount(count:Int):ItemManager {
        entity.unReadCount = count
        return this
    }

    fun type(type: ItemType):ItemManager {
        entity.type = type
        return this
    }

    fun setIconRight(iconRight: Int):ItemManager {
        entity.iconRight = iconRight
        return this
    }

    fun style(style: StyleType):ItemManager {
        entity.style = style
        return this
    }

    fun get(): DefaultItemEntity {
        return entity
    }
}
