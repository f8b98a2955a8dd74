package event

import androidx.fragment.app.FragmentActivity

/**
 * An image at url was long-pressed in activity.
 */
class QrImageEvent(val activity: FragmentActivity, val url: String)
