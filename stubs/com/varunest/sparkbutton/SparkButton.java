// Stand-in for com.varunest.sparkbutton.SparkButton (com.varunest:sparkbutton, not on Maven Central): an image
// button with a checked state, without the spark burst.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Its checked state shows as the selected state, so a selector drawable tells the two apart. The
 * owner sets the state; a tap only runs the click listener.
 */
public class SparkButton extends ImageView {
    private boolean checked;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    /** A short pulse of the icon. */
    public void playAnimation() {
        // Only scales the icon from 0.8 back to full size over 300 ms; the library's playAnimation
        // also draws its circle and dot burst around the icon.
        animate().cancel();
        setScaleX(0.8f);
        setScaleY(0.8f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }
}
