package com.teldavex.wallet.app

import language.LanguageProvider
import session.SessionHolder
import navigation.AppManager

/**
 * Runs after the splash delay: opens the guide, or moves on to the next screen.
 */
class SplashNavigator(private val activity: SplashActivity): Function0<Unit> {
    /**
     * The guide takes priority; it returns early, so no login settings are saved on that path.
     */
    override fun invoke() {
        activity.initUmeng()
        if (LanguageProvider.isGuideNeeded()){
            GuideActivity.start(activity.mActivity)
            activity.finish()
            return
        }
        // With no session user, the login requirement is cleared, so the code below then routes
        // home.
        if (SessionHolder.get().user == null) {
            LanguageProvider.setLoginRequired(false)
        }
        // Saved before routing, so the login flag read next matches what is stored.
        LanguageProvider.save()
        if (!LanguageProvider.isLoginRequired()){
            AppManager.goHome()
        }else{
            AppManager.navigate(1)
        }
        activity.finish()
    }
}
