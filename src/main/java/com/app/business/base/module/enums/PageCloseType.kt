/*
 * Two plain constants with no codes, told apart by name alone.
 */
package com.app.business.base.module.enums

/**
 * Pages that a PageCloseEvent asks to close.
 */
enum class PageCloseType {
    CHAT, USER_CENTER
}
