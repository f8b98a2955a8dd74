/*
 * Wraps an inflated switch button in a frame that takes every tap itself, so the checked state
 * changes in one place, performClick, and the outer click listener sees the result.
 */
package com.app.base.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.app.base.business.databinding.LayoutSwitchViewBinding

/**
 * On/off switch. A tap flips the state before the click listener runs, so the listener reads
 * the new state from [isChecked].
 */
class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * attachToParent is true, so the inflated layout becomes this frame's child.
     */
    private val binding = LayoutSwitchViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isClickable = true
        // Taps go to this view, which flips the state itself.
        binding.switchBtn.isClickable = false
        // Not focusable either, so focus does not stop on the inner button.
        binding.switchBtn.isFocusable = false
    }

    /**
     * No backing field: the inner button holds the state, so reads and writes always go through
     * it.
     */
    var isChecked: Boolean
        get() = binding.switchBtn.isChecked
        set(value) {
            binding.switchBtn.isChecked = value
        }

    override fun performClick(): Boolean {
        // Flipped before super.performClick calls the OnClickListener; swapping the two lines
        // would hand the listener the old state.
        isChecked = !isChecked
        return super.performClick()
    }
}
