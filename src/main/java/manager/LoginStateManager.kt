/*
 * Stores the login state at once in setState, but calls each listener later on the main looper
 * with the value of that call.
 */
package manager

import android.os.Handler
import android.os.Looper
import com.app.business.base.module.enums.LoginStateEnum

/**
 * Holds the login state of the current session and tells its listeners (on the main thread)
 * whenever LoginManager changes it.
 */
class LoginStateManager private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<(LoginStateEnum) -> Unit>()

    var state: LoginStateEnum? = null
        private set

    fun addLoginStateListener(listener: (LoginStateEnum) -> Unit) {
        listeners.add(listener)
    }

    fun removeLoginStateListener(listener: (LoginStateEnum) -> Unit) {
        listeners.remove(listener)
    }

    fun setState(state: LoginStateEnum) {
        this.state = state
        // The copy lets a listener remove itself while being called without breaking the loop.
        handler.post { ArrayList(listeners).forEach { it(state) } }
    }

    /**
     * Listeners are dropped too, so screens have to register again after a reset.
     */
    fun reset() {
        listeners.clear()
        state = null
    }

    companion object {
        private val instance: LoginStateManager by lazy { LoginStateManager() }

        @JvmStatic
        fun get(): LoginStateManager = instance
    }
}
