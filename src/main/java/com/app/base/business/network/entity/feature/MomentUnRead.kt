/*
 * Wraps a single unread count, which starts at zero.
 */
package com.app.base.business.network.entity.feature

class MomentUnRead {
    var unRead: Int = 0
}
