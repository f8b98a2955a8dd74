// Stand-in for Aurora IMUI's cn.jiguang.imui.chatinput.listener.OnEditTextChangedListener (cn.jiguang.imui:chatinput,
// not on Maven Central).
package cn.jiguang.imui.chatinput.listener;

import android.text.Editable;

/**
 * Told about every change of the chat input's text, as a TextWatcher would be.
 */
public interface OnEditTextChangedListener {
    void beforeTextChanged(CharSequence s, int start, int count, int after);

    void onTextChanged(CharSequence s, int start, int before, int count);

    void afterTextChanged(Editable editable);
}
