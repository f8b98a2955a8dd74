/*
 * A single lazily created instance whose init() only hands off to RongLoginManager's login.
 */
package startup

import android.app.Application
import io.rong.debox.RongLoginManager

/**
 * Work that needs a signed-in backend session: connecting the IM with the session token. The
 * splash runs it each time the login state returns to DEFAULT with a token stored.
 */
class AppInitializer private constructor() {
    private var application: Application? = null

    fun setApplication(application: Application) {
        this.application = application
    }

    fun init() {
        RongLoginManager.get().login()
    }

    companion object {
        /**
         * by lazy creates the instance on first access and, by default, synchronizes that first
         * creation.
         */
        val instance: AppInitializer by lazy { AppInitializer() }
    }
}
