/*
 * Immutable value that carries a file's path, byte size, pixel size and video length, all set once
 * in the constructor.
 */
package com.app.base.business.network.entity.model;

/**
 * A file picked in the chat input to be sent: its path, size in bytes and, for images and videos,
 * its size in pixels; duration is the length of a video in seconds (0 for anything else).
 */
public class FileItem {
    private String filePath;
    private long longFileSize;
    private int width;
    private int height;
    private long duration;

    /**
     * Values are kept as given, without checks. ClipDataResolver passes -1 width and height for
     * unreadable images and 0 duration for non-videos.
     */
    public FileItem(String filePath, long longFileSize, int width, int height, long duration) {
        this.filePath = filePath;
        this.longFileSize = longFileSize;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getLongFileSize() {
        return longFileSize;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }
}
