// Stand-in for Aurora IMUI's cn.jiguang.imui.chatinput.photo.SelectPhotoView (cn.jiguang.imui:chatinput, not on
// Maven Central): the device's latest pictures and videos in a row, to pick some and send them.
package cn.jiguang.imui.chatinput.photo;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.base.business.network.entity.model.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a vertical layout with a horizontally scrolling row of thumbnails above Album and Send
 * buttons. updateData fills the row from the media store, newest first and at most LIMIT items.
 * Tapping a thumbnail toggles its item in the selection, and Send is enabled only while something
 * is selected. Send empties the selection, then hands a copy of it to the OnSendListener. No click
 * handler is set on the Album button here; callers reach it through getAlbumButton.
 */
public class SelectPhotoView extends LinearLayout {
    /** How many of the newest pictures and videos the row shows. */
    private static final int LIMIT = 50;

    public interface OnSendListener {
        void onSend(List<FileItem> files);
    }

    private final LinearLayout row;
    private final Button albumButton;
    private final Button sendButton;
    private final List<FileItem> items = new ArrayList<>();
    private final List<FileItem> selected = new ArrayList<>();
    private OnSendListener onSendListener;

    public SelectPhotoView(Context context) {
        this(context, null);
    }

    public SelectPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        scroll.addView(row);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(HORIZONTAL);
        actions.setGravity(Gravity.END);
        albumButton = new Button(context);
        albumButton.setAllCaps(false);
        albumButton.setText("Album");
        sendButton = new Button(context);
        sendButton.setAllCaps(false);
        sendButton.setText("Send");
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(v -> {
            if (onSendListener == null || selected.isEmpty()) return;
            List<FileItem> files = new ArrayList<>(selected);
            clearSelection();
            onSendListener.onSend(files);
        });
        actions.addView(albumButton);
        actions.addView(sendButton);
        addView(actions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    /** The button that opens the full album. */
    public View getAlbumButton() {
        return albumButton;
    }

    /** Reloads the newest pictures and videos from the media store; the selection is cleared. */
    public void updateData() {
        items.clear();
        selected.clear();
        sendButton.setEnabled(false);
        row.removeAllViews();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] columns = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.Video.VideoColumns.DURATION};
        String where = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
        String[] args = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        try (Cursor c = getContext().getContentResolver().query(uri, columns, where, args,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext() && items.size() < LIMIT) {
                String path = c.getString(0);
                if (path == null) continue;
                // The store gives video lengths in milliseconds; FileItem keeps seconds.
                items.add(new FileItem(path, c.getLong(1), c.getInt(2), c.getInt(3), (int) (c.getLong(4) / 1000)));
            }
        } catch (RuntimeException e) {
            // No readable media store (permission refused): the row stays empty.
        }
        int side = (int) (96 * getResources().getDisplayMetrics().density);
        for (FileItem item : items) {
            ImageView thumb = new ImageView(getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setImageBitmap(BitmapFactory.decodeFile(item.getFilePath()));
            thumb.setPadding(4, 4, 4, 4);
            thumb.setOnClickListener(v -> toggle(item, v));
            row.addView(thumb, new ViewGroup.LayoutParams(side, side));
        }
    }

    private void toggle(FileItem item, View thumb) {
        if (selected.remove(item)) thumb.setBackgroundColor(Color.TRANSPARENT);
        else {
            selected.add(item);
            thumb.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0xF6));
        }
        sendButton.setEnabled(!selected.isEmpty());
    }

    private void clearSelection() {
        selected.clear();
        for (int i = 0; i < row.getChildCount(); i++) row.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        sendButton.setEnabled(false);
    }
}
