/*
 * An immutable pair set once in the constructor; startTime is kept as given text and not parsed,
 * so its format is not checked here.
 */
package io.rong.debox.model;

/**
 * Notification quiet hours: the start time ("HH:mm:ss") and how many minutes they last.
 */
public class QuietHours {
    private final String startTime;
    private final int spanMinutes;

    public QuietHours(String startTime, int spanMinutes) {
        this.startTime = startTime;
        this.spanMinutes = spanMinutes;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getSpanMinutes() {
        return spanMinutes;
    }
}
