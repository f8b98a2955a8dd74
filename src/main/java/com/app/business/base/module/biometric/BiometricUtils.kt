/*
 * Wraps a biometric prompt for one FragmentActivity and turns its results into three
 * caller-supplied actions: success, failure with a message, and cancel. attachToActivity stores
 * the activity, builds the prompt with authCallback and registers this object as a lifecycle
 * observer. authCallback forwards prompt events to the stored actions. When the activity pauses,
 * the prompt is dismissed and its authentication cancelled.
 */
package com.app.business.base.module.biometric

import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.app.business.base.module.R
import com.quavanix.widget.biometric.BiometricPromptCompat

class BiometricUtils : LifecycleEventObserver {

    private var biometricPrompt: BiometricPromptCompat? = null

    private var activity: FragmentActivity? = null

    private var successAction : () -> Unit = {}
    private var failAction : (String)-> Unit = {}
    private var cancelAction : ()-> Unit = {}

    /**
     * Returns this object so it can be chained with attachToActivity; omitted arguments reset that
     * action to a no-op.
     */
    fun setCallbacks(
        onSuccess:() -> Unit = {},
        onFail:(String)-> Unit = {},
        onCancel:()-> Unit = {}
    ) = apply {
        this.successAction = onSuccess
        this.failAction = onFail
        this.cancelAction = onCancel
    }


    /**
     * Until this runs, biometricPrompt is null, so cancelPrompt and dismissPrompt do nothing.
     */
    fun attachToActivity(activity: FragmentActivity) = apply {
        this.activity = activity
        buildPrompt()
        activity.lifecycle.addObserver(this)
    }

    /**
     * Leaves biometricPrompt unchanged when no activity is attached.
     */
    private fun buildPrompt() {
        activity?.let {
            biometricPrompt = BiometricPromptCompat.Builder.from(it)
                .setAutoAuthenticate(true)
                .setCallback(authCallback)
                //Title
                .setTitle(it.getString(R.string.verify_fingerprint_face))
                //Cancel button
                .setNegativeButtonText(it.getString(R.string.str_cancel))
                //Fingerprint icon
                .setFingerprintIcon(R.drawable.app_vector_fingerprint)
                //Text for fingerprint not recognized
                .setFailureMessage(it.getString(R.string.fingerprints_failure))
                //Text asking to try again
                .setFailureSubtitle(it.getString(R.string.try_again))
                .build()
        }
    }

    /**
     * Only ON_PAUSE acts: it dismisses the dialog, then cancels authentication; every other event
     * is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE->{
                dismissPrompt()
                cancelPrompt()
            }
            else -> {
            }
        }
    }

    fun cancelPrompt() {
        biometricPrompt?.cancelAuthentication()
    }

    fun dismissPrompt() {
        biometricPrompt?.dismiss()
    }


    /**
     * Reads the action fields when each event fires, so callbacks set after attachToActivity still
     * take effect.
     */
    private val authCallback = object : BiometricPromptCompat.AuthenticationCallback {

        override fun onFingerprintSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
            successAction()
        }

        // A null message reaches failAction as the text "null", because toString on a null
        // CharSequence gives that.
        override fun onError(sequence: CharSequence?) {
            failAction(sequence.toString())
        }

        @RequiresApi(28)
        override fun onBiometricSucceeded(result: BiometricPrompt.AuthenticationResult?) {
            successAction()
        }

        // Single failed attempts are not forwarded; only onError calls failAction.
        override fun onFailed() {}

        override fun onCancel() {
            cancelAction()
        }

    }



}
