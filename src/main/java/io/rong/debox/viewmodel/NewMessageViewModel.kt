/*
 * Holds the on/off state for new-message alerts as LiveData and applies a change to the IM SDK's
 * quiet hours, then the per-user cache, then the observable value.
 */
package io.rong.debox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.rong.debox.sp.UserConfigCache
import io.rong.imkit.notification.RongNotificationManager
import io.rong.imlib.RongIMClient

/**
 * Whether new messages are announced to the signed-in IM user (stored per user in UserConfigCache,
 * as RongImManager reads it). Turning it off mutes notifications all day; turning it on lifts that
 * unless the user has set do-not-disturb hours.
 */
class NewMessageViewModel(application: Application) : AndroidViewModel(application) {

    private val configCache = UserConfigCache(application)

    /**
     * A missing stored value counts as off because of the == true comparison.
     */
    private val remind = MutableLiveData(configCache.getNewMessageRemind(userId()) == true)

    val remindStatus: LiveData<Boolean> get() = remind

    fun setRemindStatus(status: Boolean) {
        if (status) {
            // When getNotifiDonotDistrabStatus is true, the existing quiet hours are kept rather
            // than removed.
            if (!configCache.getNotifiDonotDistrabStatus(userId())) {
                RongNotificationManager.getInstance().removeNotificationQuietHours(null)
            }
        } else {
            // Quiet hours begin at midnight and last 1439 minutes, one minute short of 24 hours.
            RongNotificationManager.getInstance().setNotificationQuietHours("00:00:00", 1439, null)
        }
        configCache.setNewMessageRemind(userId(), status)
        remind.value = status
    }

    private fun userId(): String? = RongIMClient.getInstance().currentUserId
}
