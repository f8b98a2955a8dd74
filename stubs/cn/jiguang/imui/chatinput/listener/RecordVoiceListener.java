// Stand-in for Aurora IMUI's cn.jiguang.imui.chatinput.listener.RecordVoiceListener (cn.jiguang.imui:chatinput,
// not on Maven Central).
package cn.jiguang.imui.chatinput.listener;

import java.io.File;

/**
 * Told what the hold-to-talk button does with a voice recording.
 */
public interface RecordVoiceListener {
    /** The button was pressed; set the file path on the button now. */
    void onStartRecord();

    /** The button was released with a recording of the given length in seconds. */
    void onFinishRecord(File voiceFile, int duration);

    /** The recording was dropped (slid away, or too short). */
    void onCancelRecord();

    void onPreviewSend();

    void onPreviewCancel();
}
