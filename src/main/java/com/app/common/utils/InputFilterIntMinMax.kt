/*
 * Keeps a text field's value between min and max, given in either order, with at most two
 * characters after the decimal point. filter applies the edit to the current text and parses the
 * result as a Float. It returns null to accept the edit or "" to reject it, so unparsable text
 * such as a lone "-" is refused.
 */
package com.app.common.utils

import android.text.InputFilter
import android.text.Spanned

class InputFilterIntMinMax(min: Float, max: Float) : InputFilter {
    var min: Float
    var max: Float

        init {
        this.min = min
        this.max = max
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        try {
            if (source == "." && dest.toString().isEmpty()) {
                return ""
            }
            if(dest.toString().contains(".")){
                val index = dest.toString().indexOf(".")
                val subString = dest.toString().substring(index)
                if(subString.length == 3){
                    return ""
                }
            }
            // The source replaces the edited span, so the value is judged as it will read.
            val replacement = StringBuilder(dest.toString())
                .replace(dstart, dend, (source ?: "").subSequence(start, end).toString())
                .toString()
            val input = replacement.toFloat()
            // With a range of 0 to 100, typing 9 after "10" gives 109, which is refused.
            if (isInRange(min, max, input)) return null
        } catch (nfe: Exception) {
        }
        return ""
    }

    private fun isInRange(a: Float, b: Float, c: Float): Boolean {
        return if (b > a) c >= a && c <= b else c >= b && c <= a
    }
}
