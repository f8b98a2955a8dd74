// Stand-in for Aurora IMUI's cn.jiguang.imui.chatinput.record.RecordVoiceButton (cn.jiguang.imui:chatinput, not on
// Maven Central): hold to record a voice message, release to send it, slide up to drop it.
package cn.jiguang.imui.chatinput.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;
import java.io.IOException;

import cn.jiguang.imui.chatinput.listener.RecordVoiceListener;

/**
 * Records only if the listener's onStartRecord calls setVoiceFilePath, because startRecording
 * clears voiceFile first. Sliding above the button's top edge marks the take to be dropped. A
 * failed start or stop, or a take under one second, deletes the file and calls onCancelRecord.
 * Otherwise onFinishRecord gets whole seconds: 2.7 s gives 2. The preview callbacks are never
 * called here.
 */
public class RecordVoiceButton extends Button {
    /** Recordings shorter than this are dropped. */
    private static final long MIN_DURATION_MS = 1000;

    private RecordVoiceListener listener;
    private File voiceFile;
    private MediaRecorder recorder;
    private long startTime;
    private boolean willCancel;

    public RecordVoiceButton(Context context) {
        this(context, null);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAllCaps(false);
        setText("Hold to talk");
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        this.listener = listener;
    }

    /** Where the next recording goes: folder and file name (".m4a" is added). */
    public void setVoiceFilePath(String path, String fileName) {
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        voiceFile = new File(dir, fileName + ".m4a");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                willCancel = event.getY() < 0;
                setText(willCancel ? "Release to cancel" : "Release to send");
                return true;
            case MotionEvent.ACTION_UP:
                finishRecording(willCancel);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishRecording(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        willCancel = false;
        voiceFile = null;
        if (listener != null) listener.onStartRecord();
        if (voiceFile == null) return;
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            voiceFile.delete();
            if (listener != null) listener.onCancelRecord();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        setText("Release to send");
    }

    private void finishRecording(boolean cancel) {
        setText("Hold to talk");
        if (recorder == null) return;
        long duration = SystemClock.elapsedRealtime() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            cancel = true;
        }
        recorder.release();
        recorder = null;
        if (cancel || duration < MIN_DURATION_MS) {
            voiceFile.delete();
            if (listener != null) listener.onCancelRecord();
        } else if (listener != null) {
            listener.onFinishRecord(voiceFile, (int) (duration / 1000));
        }
    }
}
