/*
 * A FrameLayout that only fills itself with the announcement layout.
 */
package io.rong.debox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.app.business.base.module.databinding.ConversationViewAnnouceBinding

/** The group announcement bar shown above a conversation. */
class AnnouceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Attaching with true makes the inflated layout a child of this view; no binding reference is
     * kept.
     */
    init {
        ConversationViewAnnouceBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
