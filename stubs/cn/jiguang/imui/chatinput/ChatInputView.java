// Stand-in for Aurora IMUI's cn.jiguang.imui.chatinput.ChatInputView (cn.jiguang.imui:chatinput, not on Maven
// Central), in the form of the fork the app uses: the input field, a send button, and menu buttons (voice, photos,
// camera, emoji, more) whose panels open under the input in place of the keyboard.
package cn.jiguang.imui.chatinput;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.jiguang.imui.chatinput.emoji.EmojiBean;
import cn.jiguang.imui.chatinput.emoji.EmojiGifFragment;
import cn.jiguang.imui.chatinput.emoji.EmojiViewFragment;
import cn.jiguang.imui.chatinput.emoji.data.EmojiTabEntity;
import cn.jiguang.imui.chatinput.emoji.data.EmojiType;
import cn.jiguang.imui.chatinput.listener.OnEditTextChangedListener;
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;
import cn.jiguang.imui.chatinput.listener.OnMoreItemClickListener;
import cn.jiguang.imui.chatinput.listener.OnSelectEmojiGifClickListener;
import cn.jiguang.imui.chatinput.listener.RecordVoiceListener;
import cn.jiguang.imui.chatinput.more.ChatMoreView;
import cn.jiguang.imui.chatinput.more.MenuMoreEnum;
import cn.jiguang.imui.chatinput.photo.SelectPhotoView;
import cn.jiguang.imui.chatinput.record.RecordVoiceButton;
import group.GroupSourceType;

public class ChatInputView extends LinearLayout {
    /** The emojis of the emoji grid: the Unicode emoticons block. */
    private static final int FIRST_EMOJI = 0x1F600, LAST_EMOJI = 0x1F64F;

    private final EditText inputView;
    private final TextView muteView;
    private final ImageButton voiceButton, galleryButton, cameraButton, moreButton, sendButton;
    private final TextView emojiButton;
    private final FrameLayout menuContainer;
    private final FrameLayout voicePanel;
    private final RecordVoiceButton recordVoiceButton;
    private final SelectPhotoView selectPhotoView;
    private final LinearLayout emojiPanel;
    private final LinearLayout emojiTabs;
    private final FrameLayout emojiPage;
    private final ChatMoreView chatMoreView;
    private final List<EmojiTabEntity> emojiTabList = new ArrayList<>();

    private FragmentManager fragmentManager;
    private OnMenuClickListener menuClickListener;
    private OnEditTextChangedListener editTextChangedListener;
    private OnMoreItemClickListener moreItemClickListener;
    private OnSelectEmojiGifClickListener selectEmojiGifClickListener;
    private List<EmojiBean> emojis;
    private boolean muted;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        // Input row: the field (or the mute notice over it) and the send button.
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout field = new FrameLayout(context);
        inputView = new EditText(context);
        inputView.setId(generateViewId());
        inputView.setMaxLines(4);
        field.addView(inputView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        muteView = new TextView(context);
        muteView.setGravity(Gravity.CENTER);
        muteView.setTextColor(Color.GRAY);
        muteView.setVisibility(GONE);
        field.addView(muteView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inputRow.addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = iconButton(android.R.drawable.ic_menu_send);
        inputRow.addView(sendButton);
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Menu row.
        LinearLayout menuRow = new LinearLayout(context);
        menuRow.setOrientation(HORIZONTAL);
        voiceButton = iconButton(android.R.drawable.ic_btn_speak_now);
        galleryButton = iconButton(android.R.drawable.ic_menu_gallery);
        cameraButton = iconButton(android.R.drawable.ic_menu_camera);
        emojiButton = new TextView(context);
        emojiButton.setText(new String(Character.toChars(0x263A)));
        emojiButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        emojiButton.setGravity(Gravity.CENTER);
        moreButton = iconButton(android.R.drawable.ic_input_add);
        for (View b : new View[]{voiceButton, galleryButton, cameraButton, emojiButton, moreButton}) {
            menuRow.addView(b, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(menuRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Panels, one shown at a time in the menu container.
        menuContainer = new FrameLayout(context);
        menuContainer.setVisibility(GONE);
        voicePanel = new FrameLayout(context);
        recordVoiceButton = new RecordVoiceButton(context);
        voicePanel.addView(recordVoiceButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        selectPhotoView = new SelectPhotoView(context);
        selectPhotoView.setOnSendListener(files -> {
            if (menuClickListener != null) menuClickListener.onSendFiles(files);
        });
        emojiPanel = new LinearLayout(context);
        emojiPanel.setOrientation(VERTICAL);
        emojiPage = new FrameLayout(context);
        emojiPage.setId(generateViewId());
        emojiPanel.addView(emojiPage, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        emojiTabs = new LinearLayout(context);
        emojiTabs.setOrientation(HORIZONTAL);
        emojiPanel.addView(emojiTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        chatMoreView = new ChatMoreView(context);
        chatMoreView.init(type -> {
            if (moreItemClickListener != null) moreItemClickListener.onItemListener(type);
        });
        for (View panel : new View[]{voicePanel, selectPhotoView, emojiPanel, chatMoreView}) {
            panel.setVisibility(GONE);
            menuContainer.addView(panel, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        addView(menuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(250)));

        emojiTabList.add(new EmojiTabEntity(new String(Character.toChars(FIRST_EMOJI)), true, EmojiType.EMOJI));
        emojiTabList.add(new EmojiTabEntity("GIF", false, EmojiType.GIF));

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (editTextChangedListener != null) editTextChangedListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editTextChangedListener != null) editTextChangedListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editTextChangedListener != null) editTextChangedListener.afterTextChanged(s);
            }
        });
        inputView.setOnClickListener(v -> showInputState());
        sendButton.setOnClickListener(v -> {
            if (menuClickListener == null) return;
            menuClickListener.switchMode("send");
            if (menuClickListener.onSendTextMessage(inputView.getText().toString())) inputView.setText("");
        });
        voiceButton.setOnClickListener(v -> onMenuButton("voice", voicePanel, () -> menuClickListener.switchToMicrophoneMode()));
        galleryButton.setOnClickListener(v -> onMenuButton("gallery", selectPhotoView, () -> menuClickListener.switchToGalleryMode()));
        cameraButton.setOnClickListener(v -> onMenuButton("camera", null, () -> menuClickListener.switchToCameraMode()));
        emojiButton.setOnClickListener(v -> onMenuButton("emoji", emojiPanel, () -> menuClickListener.switchToEmojiMode()));
        moreButton.setOnClickListener(v -> onMenuButton("more", chatMoreView, () -> menuClickListener.switchToMoreMode()));
    }

    private ImageButton iconButton(int drawable) {
        ImageButton b = new ImageButton(getContext());
        b.setImageResource(drawable);
        b.setBackgroundColor(Color.TRANSPARENT);
        return b;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Tells the listener the mode and asks it whether to go on; a yes opens the panel (the camera
     * has none), and a second tap on an open panel closes it and brings back the keyboard.
     */
    private void onMenuButton(String mode, View panel, Callable<Boolean> ask) {
        if (muted) return;
        if (panel != null && menuContainer.getVisibility() == VISIBLE && panel.getVisibility() == VISIBLE) {
            showInputState();
            return;
        }
        if (menuClickListener != null) {
            menuClickListener.switchMode(mode);
            try {
                if (!ask.call()) return;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        if (panel != null) showPanel(panel);
    }

    private void showPanel(View panel) {
        hideKeyboard();
        for (int i = 0; i < menuContainer.getChildCount(); i++) {
            View child = menuContainer.getChildAt(i);
            child.setVisibility(child == panel ? VISIBLE : GONE);
        }
        menuContainer.setVisibility(VISIBLE);
        if (panel == emojiPanel) showEmojiPage();
    }

    /** The pages need init(FragmentManager) first. */
    private void showEmojiPage() {
        if (fragmentManager == null) return;
        emojiTabs.removeAllViews();
        EmojiType type = EmojiType.EMOJI;
        for (EmojiTabEntity tab : emojiTabList) {
            if (tab.isCheck()) type = tab.getType();
            TextView label = new TextView(getContext());
            label.setText(String.valueOf(tab.getIcon()));
            label.setGravity(Gravity.CENTER);
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            label.setBackgroundColor(tab.isCheck() ? Color.LTGRAY : Color.TRANSPARENT);
            label.setOnClickListener(v -> {
                for (EmojiTabEntity t : emojiTabList) t.setCheck(t == tab);
                showEmojiPage();
            });
            emojiTabs.addView(label);
        }
        Fragment page = type == EmojiType.GIF
                ? EmojiGifFragment.Companion.newInstance((item, actionType, isDelBtn) -> {
                    if (selectEmojiGifClickListener != null) selectEmojiGifClickListener.onEmojiGifItemListener(item);
                })
                : EmojiViewFragment.Companion.newInstance(emojis(), (item, actionType, isDelBtn) -> insertText(item.getEmoji()));
        // The shown page gets the visible signal a pager gives its current page.
        page.setMenuVisibility(true);
        fragmentManager.beginTransaction().replace(emojiPage.getId(), page).commitAllowingStateLoss();
    }

    private List<EmojiBean> emojis() {
        if (emojis == null) {
            emojis = new ArrayList<>();
            int side = dp(32);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(side * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            for (int cp = FIRST_EMOJI; cp <= LAST_EMOJI; cp++) {
                String emoji = new String(Character.toChars(cp));
                Bitmap icon = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                new Canvas(icon).drawText(emoji, side / 2f, side / 2f - (fm.ascent + fm.descent) / 2, paint);
                emojis.add(new EmojiBean(emoji, icon));
            }
        }
        return emojis;
    }

    private void insertText(String text) {
        if (text == null || text.isEmpty()) return;
        Editable editable = inputView.getText();
        int start = Math.max(0, Math.min(inputView.getSelectionStart(), inputView.getSelectionEnd()));
        int end = Math.max(0, Math.max(inputView.getSelectionStart(), inputView.getSelectionEnd()));
        editable.replace(start, end, text);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }

    // ---- members the app calls ----

    /** The fragment manager that hosts the emoji pages. */
    public void init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public EditText getInputView() {
        return inputView;
    }

    /** The visibility of the menu panel: View.VISIBLE (0) while one is open. */
    public int getMenuState() {
        return menuContainer.getVisibility();
    }

    /** Closes the menu panel and the keyboard. */
    public void dismissMenuLayout() {
        menuContainer.setVisibility(GONE);
        hideKeyboard();
    }

    /** Closes the menu panel (the keyboard is already gone). */
    public void dismissMenuLayouts() {
        menuContainer.setVisibility(GONE);
    }

    /** The keyboard came up: it takes the panel's place. */
    public void showInputMode() {
        menuContainer.setVisibility(GONE);
    }

    /** Focuses the field and brings up the keyboard, closing any panel. */
    public void showInputState() {
        if (muted) return;
        menuContainer.setVisibility(GONE);
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Puts the text in at the cursor, then as showInputState(). */
    public void showInputState(String text) {
        if (muted) return;
        insertText(text);
        showInputState();
    }

    /** The panel height, e.g. the keyboard's, so that the two take the same room. */
    public void setMenuContainerHeight(int height) {
        if (height <= 0) return;
        LayoutParams lp = (LayoutParams) menuContainer.getLayoutParams();
        lp.height = height;
        menuContainer.setLayoutParams(lp);
    }

    public void setMoreVisible(int visibility) {
        moreButton.setVisibility(visibility);
    }

    public void refreshMoreView(GroupSourceType sourceType, boolean isTeamOwner, boolean hasTicket) {
        chatMoreView.refreshView(sourceType, isTeamOwner, hasTicket);
    }

    public void showMoreForPrivateChat() {
        chatMoreView.showForPrivateChat();
    }

    public void setMoreViewItemCount(MenuMoreEnum type, int count) {
        chatMoreView.setUnReadCount(type, count);
    }

    /** Replaces the field with the notice and closes the menus until muteClear. */
    public void mute(String text) {
        muteHint(text);
        dismissMenuLayout();
    }

    /** Shows the notice in place of the field (e.g. the wait before the next message may be sent). */
    public void muteHint(String text) {
        muted = true;
        muteView.setText(text);
        muteView.setVisibility(VISIBLE);
        inputView.setVisibility(INVISIBLE);
        setButtonsEnabled(false);
    }

    public void muteClear() {
        muted = false;
        muteView.setVisibility(GONE);
        inputView.setVisibility(VISIBLE);
        setButtonsEnabled(true);
    }

    private void setButtonsEnabled(boolean enabled) {
        for (View b : new View[]{voiceButton, galleryButton, cameraButton, emojiButton, moreButton, sendButton}) {
            b.setEnabled(enabled);
        }
    }

    /** Opens the voice panel without asking the listener (e.g. once the permission is granted). */
    public void onClickVoiceClick() {
        showPanel(voicePanel);
    }

    /** Opens the photo panel without asking the listener. */
    public void onClickGalleryClick() {
        showPanel(selectPhotoView);
    }

    public SelectPhotoView getSelectPhotoView() {
        return selectPhotoView;
    }

    /** The photo panel's button that opens the full album; its click is the app's to set. */
    public View getSelectAlbumBtn() {
        return selectPhotoView.getAlbumButton();
    }

    public RecordVoiceButton getRecordVoiceButton() {
        return recordVoiceButton;
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        recordVoiceButton.setRecordVoiceListener(listener);
    }

    public void setOnEditTextChangedListener(OnEditTextChangedListener listener) {
        this.editTextChangedListener = listener;
    }

    public void setOnMoreItemClickListener(OnMoreItemClickListener listener) {
        this.moreItemClickListener = listener;
    }

    public void setOnSelectEmojiGifClickListener(OnSelectEmojiGifClickListener listener) {
        this.selectEmojiGifClickListener = listener;
    }
}
