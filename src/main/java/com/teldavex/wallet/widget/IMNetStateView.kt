/*
 * A banner view that shows the RongIM connection status: showConnectionStatus picks a message and
 * icon for each status and then shows or hides the view. For UNCONNECTED, SIGN_OUT and the
 * remaining states it also consults the current wallet's login state. Tapping the banner shows the
 * connecting state and then, depending on login state, subscribes to LoginStateManager, posts an
 * ErrorCodeEvent or posts a RetryEvent. The one subscription kept in loginStateListener is
 * replaced on each such tap and removed in onDetachedFromWindow.
 */
package com.teldavex.wallet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.app.business.base.module.enums.LoginStateEnum
import com.teldavex.wallet.dao.R
import com.teldavex.wallet.dao.databinding.HeadSessionNetBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import extension.onClick
import io.rong.imlib.RongIMClient
import event.ErrorCodeEvent
import event.RetryEvent
import manager.LoginStateManager
import session.SessionHolder

class IMNetStateView(ctx: Context, at: AttributeSet) : LinearLayoutCompat(ctx, at) {
    private var binding: HeadSessionNetBinding
    private val ctx: Context = ctx
    /**
     * Holds the single listener registered by a tap, so it can be removed before registering a new
     * one and on detach.
     */
    private var loginStateListener: ((LoginStateEnum) -> Unit)? = null
    /**
     * Also driven by this view's own tap handling, which passes CONNECTING and
     * KICKED_OFFLINE_BY_OTHER_CLIENT to reuse their banners.
     */
    fun showConnectionStatus(status: RongIMClient.ConnectionStatusListener.ConnectionStatus?) {
      val wallet = SessionHolder.get().currentWallet

        // When no wallet is current, the banner hides whatever the status.
        if (status == null || wallet ==null) {
            hide()
            return
        }
        when (status) {
            // SUSPEND shows the same connecting banner as CONNECTING.
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING, RongIMClient.ConnectionStatusListener.ConnectionStatus.SUSPEND -> {
                binding.tvFail.text =resources
                        .getString(R.string.rc_conversation_list_notice_connecting)
                binding.ivFail.setImageResource(R.drawable.rc_conversationlist_notice_connecting_animated)
                showFailView()
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE -> {
                binding.tvFail.text =ctx
                        .getString(R.string.rc_conversation_list_notice_network_unavailable)
                binding.ivFail.setImageResource(R.drawable.rc_ic_error_notice)
                showFailView()
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> {
                binding.tvFail.text =ctx
                        .getString(R.string.rc_conversation_list_notice_kicked)
                binding.ivFail.setImageResource(R.drawable.rc_ic_error_notice)
                showFailView()
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED -> hide()
            RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED -> {
                // wallet.loginState holds the enum's code, so it is compared against code; a
                // wallet that needs validation gets the kicked message instead of the disconnect
                // message.
                if (wallet.loginState == LoginStateEnum.NEED_VALIDA.code){
                    binding.tvFail.text =ctx
                        .getString(R.string.rc_conversation_list_notice_kicked)
                }else{
                    binding.tvFail.text =ctx
                        .getString(R.string.rc_conversation_list_notice_disconnect)
                }
                binding.ivFail.setImageResource(R.drawable.rc_ic_error_notice)
                showFailView()
            }

            RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT -> {
                // SIGN_OUT hides the banner unless the wallet still needs validation.
                if (wallet.loginState == LoginStateEnum.NEED_VALIDA.code){
                    binding.tvFail.text =ctx
                        .getString(R.string.rc_conversation_list_notice_kicked)
                    binding.ivFail.setImageResource(R.drawable.rc_ic_error_notice)
                    showFailView()
                }else{
                    hide()
                }
            }
            else -> {
                if (wallet.loginState ==LoginStateEnum.GET_VALIDA_FAILED.code){

                }
                binding.tvFail.text =ctx
                        .getString(R.string.rc_conversation_list_notice_disconnect)
                binding.ivFail.setImageResource(R.drawable.rc_ic_error_notice)
                showFailView()
            }
        }
    }

    fun showFailView() {
        setVisibility(VISIBLE)
        // Selection is set on the next pass of the message loop, after the view has been made
        // visible.
        binding.tvFail.post { binding.tvFail.setSelected(true) }
    }

    fun hide() {
        this@IMNetStateView.visibility = GONE
    }

    init {
        // Inflated directly into this layout; the view stays hidden until a status asks to show
        // it.
        binding = HeadSessionNetBinding.inflate(LayoutInflater.from(context), this, true)
        hide()
        binding.baseLayout.onClick {
          val wallet = SessionHolder.get().currentWallet
            wallet?.let {
                // Every tap with a current wallet first shows the connecting banner, before any of
                // the branches below.
                showConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING)
                // After a failed validation fetch no retry is posted; instead the banner follows
                // the next login-state changes.
                if (it.loginState == LoginStateEnum.GET_VALIDA_FAILED.code){
                    // A tap replaces the previous tap's subscription; it is dropped when the view
                    // leaves the window.
                    loginStateListener?.let { l -> LoginStateManager.get().removeLoginStateListener(l) }
                    // NEED_VALIDA shows connecting while validation runs and kicked otherwise;
                    // DEFAULT shows connecting; GET_VALIDA_FAILED shows kicked; other states leave
                    // the banner as it is.
                    val listener: (LoginStateEnum) -> Unit = { state ->
                        when(state){
                            LoginStateEnum.NEED_VALIDA ->{
                                if (SessionHolder.get().isValidating()){
                                    showConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING)
                                }else{
                                    showConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) //被踢
                                }
                            }
                            LoginStateEnum.DEFAULT ->{
                                showConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING)
                            }
                            LoginStateEnum.GET_VALIDA_FAILED ->{
                                showConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)
                            }
                            else -> {}
                        }

                    }
                    loginStateListener = listener
                    LoginStateManager.get().addLoginStateListener(listener)
                    return@onClick
                }
                if (it.loginState ==  LoginStateEnum.NEED_VALIDA.code){
                    if (SessionHolder.get().isValidating()){
                        showConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING)
                    }else{
                        // Posts code -2023 when validation is needed but none is in progress;
                        // handling of that code lies with the ErrorCodeEvent subscriber.
                        LiveEventBus.get("${ErrorCodeEvent::class.simpleName}", ErrorCodeEvent::class.java).post(ErrorCodeEvent(-2023))
                    }
                    return@onClick
                }
                // In any other login state the tap requests a retry on the RetryEvent channel,
                // whose key is the class's simple name.
                LiveEventBus.get("${RetryEvent::class.simpleName}", RetryEvent::class.java)
                    .post( RetryEvent())
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loginStateListener?.let { LoginStateManager.get().removeLoginStateListener(it) }
        // Clearing the field means a later detach does not remove the same listener a second time.
        loginStateListener = null
    }
}
