/*
 * Connects the current wallet's session to the Rong IM service through one shared manager. login
 * reads the token from the session holder, connects through IMCenter, and passes the result to the
 * caller's lambdas through a ResultCallback adapter. logout hands IMCenter.logout to a work
 * executor. setNull drops the shared instance, so the next get builds a new one.
 */
package io.rong.debox

import android.text.TextUtils
import com.app.business.base.module.enums.LoginStateEnum
import com.app.common.utils.ToastUtil
import io.rong.debox.common.ResultCallback
import io.rong.imkit.IMCenter
import io.rong.imkit.debox.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.common.ExecutorFactory
import appcontext.AppContextHolder
import session.SessionHolder
import log.AppLog

class RongLoginManager {

    companion object {
        private var mInstance: RongLoginManager? = null

        /**
         * Builds the instance lazily on first read, checking for null again inside the class lock
         * so that a caller who waited on the lock reuses the instance already made.
         */
        private val instance: RongLoginManager?
            get() {
                if (mInstance == null) {
                    synchronized(RongLoginManager::class.java) {
                        if (mInstance == null) {
                            mInstance = RongLoginManager()
                        }
                    }
                }
                return mInstance
            }

        @Synchronized
        fun get(): RongLoginManager {
            return RongLoginManager.instance!!
        }
    }

    fun login(onSuccess: () -> Unit = {}, onFail: (errorCode: Int) -> Unit = {}) {
        // Returns silently, with no callback, when there is no current wallet or its login state
        // differs from the default code, so onFail fires only for a missing token or a connection
        // error.
        val entity = SessionHolder.get().currentWallet ?: return
        if (entity.loginState != LoginStateEnum.DEFAULT.code) return
        val token = entity.imToken
        // Writes the token itself only when it is empty; any real token is logged as a mask.
        AppLog.i("rong_im_login","token=="+(if (TextUtils.isEmpty(token)) token else "***"))
        if (TextUtils.isEmpty(token)){
            AppLog.w("rong_im_login","token==null")
            onFail.invoke(0)
            return
        }
        // Passes true, which selects a timeout of 0 in the overload below.
        connectIM(token,true,object : ResultCallback<String?> {
            override fun onSuccess(t: String?) {
                AppLog.i("rong_im_login","success == "+t)
                onSuccess.invoke()
            }

            override fun onFail(errorCode: Int) {
                AppLog.e("rong_im_login","errorCode=="+errorCode)
                onFail.invoke(errorCode)
            }
        })
    }

    /**
     * Maps the flag to a timeout: true gives 0 and false gives 10.
     */
    private fun connectIM(token: String,isConnect:Boolean, callback: ResultCallback<String?>?) {
        if (isConnect){
            connectIM(
                token, 0,callback
            )
        }else{
            connectIM(
                token, 10,callback
            )
        }
    }

    private fun connectIM(token: String?, timeout: Int, callback: ResultCallback<String?>?) {
        AppLog.i("rong_im_login","connectIM（）---------->")
        IMCenter.getInstance().connect(
            token, timeout, object : RongIMClient.ConnectCallback() {
                override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {
                    AppLog.i("rong_im_login","connectIM onDatabaseOpened currentUserId=="+RongIMClient.getInstance().currentUserId)
                }

                override fun onSuccess(userId: String) {
                    AppLog.i("rong_im_login","connectIM onSuccess userId=="+userId)
                    callback?.onSuccess(userId)
                }

                // Only a connect timeout shows the network toast; every error reaches the callback
                // as its numeric value.
                override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                    when (errorCode) {
                        RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT -> ToastUtil.showMessage(
                            AppContextHolder.app.getString(R.string.rc_network_exception)
                        )

                        else -> {
                        }
                    }
                    callback?.onFail(errorCode.value)
                    AppLog.i("rong_im_login","connectIM onError errorCode=="+errorCode)
                }
            })
    }

    fun initConnectStateChangeListener(){
        IMCenter.getInstance()
            .addConnectionStatusListener { connectionStatus ->
                when (connectionStatus) {
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT -> {

                    }

                    RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> {

                    }

                    else -> {

                    }
                }

            }
    }

    fun logout(){
        // Runs on the SDK work executor, so logout returns before the IM logout has finished.
        ExecutorFactory.getInstance().workExecutor.execute {
            IMCenter.getInstance().logout()
        }
    }

    fun setNull(){
        mInstance = null
    }
}
