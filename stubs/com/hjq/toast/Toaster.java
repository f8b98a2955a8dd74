// Stand-in for the toast library's com.hjq.toast.Toaster (com.github.getActivity:Toaster, not on Maven Central),
// over android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

/**
 * Shows one toast at a time, from any thread, in the style last set.
 */
public final class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;
    private static IToastStyle<?> style;
    private static Toast current;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** The style stays until another one is set. */
    public static void setStyle(IToastStyle<?> toastStyle) {
        style = toastStyle;
    }

    /** Shows the string resource with this id. */
    public static void show(int id) {
        checkInit();
        CharSequence text;
        try {
            text = application.getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(id);
        }
        show(text);
    }

    /** A string resource id or a text; null shows nothing. */
    public static void show(Object object) {
        if (object == null) return;
        if (object instanceof Integer) show(((Integer) object).intValue());
        else if (object instanceof CharSequence) show((CharSequence) object);
        else show(String.valueOf(object));
    }

    /** Empty text shows nothing; a new toast replaces the one showing. */
    public static void show(CharSequence text) {
        checkInit();
        if (TextUtils.isEmpty(text)) return;
        Runnable showIt = () -> {
            if (current != null) current.cancel();
            Toast toast = Toast.makeText(application, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            IToastStyle<?> s = style;
            // With no style set, this stub shows the system toast's own view, while Toaster's init
            // puts in a default style when it is given none.
            if (s != null) {
                View view = s.createView(application);
                TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
                if (message != null) message.setText(text);
                toast.setView(view);
                toast.setGravity(s.getGravity(), s.getXOffset(), s.getYOffset());
            }
            current = toast;
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) showIt.run();
        else MAIN.post(showIt);
    }

    private static void checkInit() {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
    }
}
