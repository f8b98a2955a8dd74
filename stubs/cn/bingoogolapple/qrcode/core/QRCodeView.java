// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView (cn.bingoogolapple:bga-qrcode-core, not on Maven Central).
// There is no camera here: a picture handed to onPreviewFrame stands in for each camera frame.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A camera preview with a scan box over it. While the camera runs and spotting is on, every frame
 * is decoded; the first code found stops spotting and goes to the delegate.
 */
public abstract class QRCodeView extends RelativeLayout {
    /** Average luminance (0-255) under which the picture counts as dark. */
    private static final int DARK_LUMINANCE = 60;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean previewing;
    private boolean spotting;
    private Boolean dark;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        // Only marks the preview as running here, unlike BGAQRCode, which opens the camera and
        // starts its preview.
        previewing = true;
    }

    /** Stops the preview, and with it spotting. */
    public void stopCamera() {
        spotting = false;
        previewing = false;
        dark = null;
    }

    /** Starts the camera if needed, shows the scan box and decodes the frames that follow. */
    public void startSpotAndShowRect() {
        if (!previewing) startCamera();
        scanBoxView.setVisibility(VISIBLE);
        spotting = true;
    }

    /** There is no torch to light here. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Hands one camera frame to the view. Ignored unless the camera is running; its brightness is
     * reported when it changes between dark and light, and while spotting it is decoded.
     */
    public void onPreviewFrame(Bitmap frame) {
        // Takes a Bitmap here, unlike BGAQRCode, whose onPreviewFrame is the camera's preview
        // callback and takes the frame bytes and the Camera.
        if (!previewing || frame == null) return;
        boolean isDark = averageLuminance(frame) < DARK_LUMINANCE;
        if (dark == null || dark != isDark) {
            dark = isDark;
            deliver(() -> delegate.onCameraAmbientBrightnessChanged(isDark));
        }
        if (!spotting) return;
        String result = processBitmapData(frame);
        if (TextUtils.isEmpty(result)) return;
        spotting = false;
        deliver(() -> delegate.onScanQRCodeSuccess(result));
    }

    /** Decodes a code from the picture; null when there is none. */
    protected abstract String processBitmapData(Bitmap bitmap);

    private void deliver(Runnable call) {
        Runnable guarded = () -> {
            if (delegate != null) call.run();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) guarded.run();
        else mainHandler.post(guarded);
    }

    private static int averageLuminance(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int stepX = Math.max(1, w / 32), stepY = Math.max(1, h / 32);
        long sum = 0;
        int n = 0;
        for (int y = 0; y < h; y += stepY) {
            for (int x = 0; x < w; x += stepX) {
                int c = bitmap.getPixel(x, y);
                sum += (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                n++;
            }
        }
        return n == 0 ? 255 : (int) (sum / n);
    }
}
