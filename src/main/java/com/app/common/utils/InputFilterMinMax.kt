package com.app.common.utils

import android.text.InputFilter
import android.text.Spanned

class InputFilterMinMax(min: Float, max: Float) : InputFilter {
    var min: Float
    var max: Float

    init {
        this.min = min
        this.max = max
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        try {
            // A leading "." is rejected.
            if (source == "."  && dest.toString().isEmpty()) {
                return ""
            }
            if (source == "0" && dest.toString().isEmpty()) {
                // A leading "0" is turned into "0.", so values like "05" cannot be typed.
                return "0."
            }
            if(dest.toString().contains(".")){
                val index = dest.toString().indexOf(".")
                val subString = dest.toString().substring(index)
                // Allows at most two decimal places, e.g. "1.25" blocks a further digit.
                if(subString.length == 3){
                    return ""
                }
            }
            // Builds the resulting text by putting the source in place of dest between dstart
            // and dend, so edits in the middle are checked as they will appear.
            val replacement = dest.toString().replaceRange(dstart, dend, source?.subSequence(start, end) ?: "")
            val input = replacement.toFloat()
            // Returning null accepts the input, and returning "" rejects it.
            if (isInRange(min, max, input)) return null
        } catch (nfe: Exception) {
        }
        return ""
    }

    private fun isInRange(a: Float, b: Float, c: Float): Boolean {
        return if (b > a) c >= a && c <= b else c >= b && c <= a
    }
}
