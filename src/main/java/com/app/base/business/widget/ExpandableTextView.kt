/*
 * A TextView whose collapsed line count is kept in maxLinesOnShrink and copied straight into
 * maxLines.
 */
package com.app.base.business.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view for post bodies; the collapsed/expanded text with its "expand" link and topic
 * spans is laid out by linkExpandableTextViewMovementMethod.
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** Lines shown while the text is collapsed. */
    var maxLinesOnShrink: Int = Int.MAX_VALUE
        set(value) {
            field = value
            // With the default Int.MAX_VALUE the text is not cut; each new value replaces the
            // current line limit at once.
            maxLines = value
        }
}
