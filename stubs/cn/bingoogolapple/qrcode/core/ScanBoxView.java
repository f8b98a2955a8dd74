// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.ScanBoxView (cn.bingoogolapple:bga-qrcode-core, not on Maven Central).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/**
 * The square frame laid over the camera picture, with a tip text under it.
 */
public class ScanBoxView extends View {
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStrokeWidth(BGAQRCodeUtil.dp2px(context, 2));
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(BGAQRCodeUtil.dp2px(context, 14));
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        if (side <= 0) return;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 3;
        // Draws only a plain frame here, unlike BGAQRCode, which also draws a dimmed mask, corner
        // marks and a moving scan line.
        canvas.drawRect(left, top, left + side, top + side, boxPaint);
        if (!tipText.isEmpty()) {
            StaticLayout tip = StaticLayout.Builder.obtain(tipText, 0, tipText.length(), tipPaint, side)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(left, top + side + tipPaint.getTextSize());
            tip.draw(canvas);
            canvas.restore();
        }
    }
}
