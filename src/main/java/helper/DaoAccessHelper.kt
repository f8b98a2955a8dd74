/*
 * Defers DAO actions until the login is valid: it listens on the LiveEventBus LoginStateEvent
 * channel and triggers revalidation through ErrorCodeEvent.
 */
package helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.app.business.base.module.enums.LoginStateEnum
import com.jeremyliao.liveeventbus.LiveEventBus
import event.ErrorCodeEvent
import event.LoginStateEvent
import session.SessionHolder

/**
 * Guards what only a signed-in, validated wallet may do in a DAO.
 */
object DaoAccessHelper {

    /**
     * Only one action waits at a time: a new check removes the previous observer, so an earlier
     * block that has not run is dropped.
     */
    private var pendingObserver: Observer<LoginStateEvent>? = null

    /**
     * Runs [block] at once when the current wallet's login needs no validation. Otherwise asks for the
     * wallet to be validated again (the main screen's ErrorCodeEvent handling) and runs [block] once the
     * login state is back to DEFAULT while [activity] is alive. Without a wallet nothing runs.
     */
    fun check(activity: FragmentActivity, block: () -> Unit) {
        val wallet = SessionHolder.get().currentWallet ?: return
        if (wallet.loginState == LoginStateEnum.DEFAULT.code) {
            block()
            return
        }
        val loginStates = LiveEventBus.get(LoginStateEvent::class.simpleName.toString(), LoginStateEvent::class.java)
        pendingObserver?.let { loginStates.removeObserver(it) }
        val observer = object : Observer<LoginStateEvent> {
            override fun onChanged(value: LoginStateEvent) {
                // States other than DEFAULT are ignored; the observer removes itself before
                // running, so block runs at most once.
                if (value.state != LoginStateEnum.DEFAULT) return
                loginStates.removeObserver(this)
                // Cleared only if no newer check has replaced it.
                if (pendingObserver === this) pendingObserver = null
                block()
            }
        }
        pendingObserver = observer
        // Registered before the revalidation request is posted so the resulting state change is
        // not missed; with the activity as owner, delivery stops once it is destroyed.
        loginStates.observe(activity, observer)
        LiveEventBus.get(ErrorCodeEvent::class.simpleName.toString(), ErrorCodeEvent::class.java)
            .post(ErrorCodeEvent(-2023))
    }
}
