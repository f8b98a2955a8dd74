/*
 * Drives a wallet's backend sign-in. login() sets the chain headers and then either verifies the
 * stored token or falls to signIn. signIn signs the backend's message with the decrypted key, or
 * reuses the saved signature when no key decrypts. The three-argument signIn posts that signature
 * and keeps the new token. Every path ends in setState, which frees the wallet for another
 * sign-in, writes the state to the entity, the session copy and the table, and posts the bus
 * events.
 */
package manager

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import cache.CacheManager
import com.app.base.business.network.entity.AppInitReg
import com.app.base.business.network.request.HttpAppRequest
import com.app.base.business.network.request.HttpDaoRequest
import user.UserManager
import com.app.business.base.module.enums.LoginStateEnum
import com.app.business.base.module.enums.SwitchWalletEnum
import com.jeremyliao.liveeventbus.LiveEventBus
import crypto.UserEncryptSystem
import entity.WalletEntity
import event.AccountChangeEvent
import event.AccountChangedEvent
import event.LoginStateEvent
import event.SwitchWalletEvent
import event.WalletStateEvent
import event.WalletSwitchEvent
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import session.SessionHolder

/**
 * Signs the current wallet in to the backend: a stored token is checked with check_token;
 * without one (or when it is refused) the wallet signs the message from sign_message and sends
 * the signature to login_new. The token and user id go into the CacheManager keys that
 * HeadInterceptor puts in every request's headers; the outcome is announced through
 * LoginStateManager and the bus.
 */
class LoginManager private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    /** The wallets whose sign-in runs; a sign-in of one of them does not start again. */
    private val signingIn = HashSet<Long>()

    /**
     * Starts the sign-in of the current wallet once the calling screen has finished its own setup
     * (the splash clears the caches first). Nothing happens without a wallet.
     */
    fun initLogin(activity: FragmentActivity) {
        // Posting puts the read of the session wallet after the rest of the current main-thread
        // message, where the caller finishes its setup.
        handler.post {
            val wallet = SessionHolder.get().currentWallet ?: return@post
            login(wallet)
        }
    }

    fun login(wallet: WalletEntity) {
        // add returns false when the id is present, so a second login during a pending sign-in
        // returns here; setState removes the id on every outcome.
        if (!signingIn.add(wallet.id)) return
        // The chain headers HeadInterceptor sends with every request follow the signed-in wallet.
        CacheManager.get().put("header_chain", wallet.chain)
        CacheManager.get().put("header_chain_id", wallet.bcId.toString())
        val token = wallet.token
        if (TextUtils.isEmpty(token)) {
            signIn(wallet)
            return
        }
        // The stored token goes into the header keys before check_token, so the check itself is
        // sent with it.
        saveSession(token, wallet.userId)
        HttpAppRequest.tokenVerify(wallet.address, { valid ->
            if (valid == true) {
                setState(wallet, LoginStateEnum.DEFAULT)
            } else {
                signIn(wallet)
            }
        }, { _, _ ->
            setState(wallet, LoginStateEnum.GET_VALIDA_FAILED)
        })
    }

    /**
     * A wallet without a local private key (an external wallet) cannot sign here: it sends the
     * signature its wallet app made of the backend's message, and without a usable one it is left
     * waiting for re-validation.
     */
    private fun signIn(wallet: WalletEntity) {
        // The key is decrypted with the wallet's bcId; an empty result selects the saved-signature
        // path.
        val privateKey = UserEncryptSystem.decrypt(wallet.bcId, wallet.privateKey)
        if (TextUtils.isEmpty(privateKey)) {
            // Here a refusal is recorded as NEED_VALIDA, not GET_VALIDA_FAILED.
            signIn(wallet, wallet.signature, LoginStateEnum.NEED_VALIDA)
            return
        }
        HttpAppRequest.getSignMessage(wallet.chain, wallet.address, { message ->
            if (message == null) {
                setState(wallet, LoginStateEnum.GET_VALIDA_FAILED)
                return@getSignMessage
            }
            signIn(wallet, sign(message, privateKey), LoginStateEnum.GET_VALIDA_FAILED)
        }, { _, _ ->
            setState(wallet, LoginStateEnum.GET_VALIDA_FAILED)
        })
    }

    /** Sends the signature to login_new; a refusal leaves the wallet in [failed]. */
    private fun signIn(wallet: WalletEntity, signature: String, failed: LoginStateEnum) {
        HttpAppRequest.login(ProcessLifecycleOwner.get().lifecycleScope, wallet.chain, wallet.address, signature, { reg: AppInitReg? ->
            if (reg == null || TextUtils.isEmpty(reg.token)) {
                setState(wallet, failed)
            } else {
                // The new session reaches the entity, the table and the headers before setState,
                // which then copies it to the session's wallet.
                wallet.token = reg.token
                wallet.userId = reg.user_id
                wallet.imToken = reg.im_token
                WalletManager.getInstance().updateToken(wallet)
                saveSession(reg.token, reg.user_id)
                setState(wallet, LoginStateEnum.DEFAULT)
            }
        }, { _, _ ->
            setState(wallet, failed)
        })
    }

    /**
     * Personal-message signature (r, s, v) of message with the wallet's key, as hex.
     */
    private fun sign(message: String, privateKey: String): String {
        // Numeric.toBigInt reads the hex key; signPrefixedMessage adds the Ethereum signed-message
        // prefix and hashes the text before signing.
        val keyPair = ECKeyPair.create(Numeric.toBigInt(privateKey))
        val data = Sign.signPrefixedMessage(message.toByteArray(Charsets.UTF_8), keyPair)
        // r (32 bytes), s (32) and v (1 byte, 27 or 28) make 65 bytes, written as 0x plus 130 hex
        // digits.
        return Numeric.toHexString(data.r + data.s + data.v)
    }

    private fun saveSession(token: String, userId: String) {
        CacheManager.get().put("login_service_token", token)
        CacheManager.get().put("login_user_id", userId)
    }

    private fun setState(wallet: WalletEntity, state: LoginStateEnum) {
        // Removed first, so any outcome lets a later login of this wallet start again.
        signingIn.remove(wallet.id)
        wallet.loginState = state.code
        // A switch during the sign-in may have put another copy of this wallet in the session: it takes the outcome too.
        SessionHolder.get().currentWallet?.takeIf { it.id == wallet.id }?.let { it.token = wallet.token; it.userId = wallet.userId; it.imToken = wallet.imToken; it.loginState = state.code }
        WalletManager.getInstance().updateLoginState(wallet.id, state.code)
        LoginStateManager.get().setState(state)
        // The screens that show the wallet and its login state follow; signed in, the switch has succeeded.
        val events = mutableListOf(LoginStateEvent(state), WalletStateEvent())
        // Signed in: the user's profile becomes the session's user, which the profile screens need.
        if (state == LoginStateEnum.DEFAULT) {
            // The profile is fetched asynchronously; the success events below are posted without
            // waiting for it.
            HttpDaoRequest.queryUser(ProcessLifecycleOwner.get().lifecycleScope, "", wallet.userId, { UserManager.saveUserInfo(it) })
            events.addAll(listOf(SwitchWalletEvent(SwitchWalletEnum.SUCCESS), WalletSwitchEvent(SwitchWalletEnum.SUCCESS), AccountChangeEvent(), AccountChangedEvent()))
        }
        // Each event goes to the bus channel named by its class's simple name, in list order:
        // LoginStateEvent, WalletStateEvent, then the success events.
        events.forEach { LiveEventBus.get<Any>(it.javaClass.simpleName).post(it) }
    }

    companion object {
        val instance: LoginManager by lazy { LoginManager() }
    }
}
