package event

import androidx.fragment.app.FragmentActivity

/**
 * Shows the progress dialog over activity, or hides it.
 */
class ProgressEvent(val activity: FragmentActivity?, val show: Boolean)
