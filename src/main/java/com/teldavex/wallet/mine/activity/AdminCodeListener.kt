/*
 * Handles text confirmed in the about-screen dialog, where one exact code opens the admin settings
 * screen and any other string does nothing.
 */
package com.teldavex.wallet.mine.activity

class AdminCodeListener(
    private val activity: AboutUsActivity
) : (String) -> Unit {

    override fun invoke(code: String) {
        when (code) {
            "5202022" -> {
                SettingAdminActivity.Launcher.start(activity.mActivity)
            }
        }

    }
}
