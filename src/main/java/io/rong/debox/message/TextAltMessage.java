/*
 * Carries a plain text message with optional user info, mention info and burn-after-read settings
 * held by MessageContent. encode first rewrites each [/uHEX] token in the content into the
 * character of that code point through getEmotion. It then writes the content and the other parts
 * as UTF-8 JSON with org.json. The byte-array constructor reads each key only if it is present, so
 * absent keys leave their defaults. writeToParcel and the Parcel constructor move the same six
 * values in one fixed order.
 */
package io.rong.debox.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RCD:AltText", flag = MessageTag.ISCOUNTED | MessageTag.ISCOUNTED)
public class TextAltMessage extends MessageContent {
    private static final String TAG = "TextAltMessage";
    /**
     * Android rebuilds the message through this creator, which delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TextAltMessage> CREATOR = new Parcelable.Creator<TextAltMessage>() {
        @Override
        public TextAltMessage createFromParcel(Parcel source) {
            return new TextAltMessage(source);
        }

        @Override
        public TextAltMessage[] newArray(int size) {
            return new TextAltMessage[size];
        }
    };

    private String content;

    public TextAltMessage() {
    }

    public TextAltMessage(String content) {
        setContent(content);
    }

    /**
     * Scans for tokens such as "[/u1f600]", parses the hex digits as a code point and splices in
     * its UTF-16 form, which for U+1F600 is a two-char surrogate pair. appendReplacement copies
     * the text between tokens, and appendTail copies whatever follows the last token.
     */
    private String getEmotion(String emotionStr) {
        String regex = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern patternResult = Pattern.compile(regex);
        Matcher m = patternResult.matcher(emotionStr);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String temp = m.group(1);
            int code = 0;
            String replacement = m.group();
            try {
                if (temp != null) {
                    // A hex value above 0x10FFFF or too long to parse leaves the token as it is.
                    code = Integer.parseInt(temp, 16);
                }
                replacement = String.valueOf(Character.toChars(code));
            } catch (IllegalArgumentException e) {
                RLog.e(TAG, "invalid emotion code " + temp);
            }
            // Quoting is needed because a decoded character may be '$' or '\\'. For example,
            // "[/u24]" becomes "$", which appendReplacement would otherwise read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Static factory that gives the same result as the String constructor.
     */
    public static TextAltMessage obtain(String content) {
        TextAltMessage model = new TextAltMessage();
        model.setContent(content);
        return model;
    }

    @Override
    public byte[] encode() {
        byte[] data = null;

        JSONObject jsonObj = new JSONObject();
        try {
            // Content and extra are written only when non-empty, so an empty content is omitted
            // and decodes as unset.
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", getEmotion(getContent()));
            }
            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.put("extra", getExtra());


            // User and mention info go in only when their JSON form is non-null; the burn flag and
            // duration are written every time.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());

            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
        } catch (JSONException e) {
            RLog.e("", "JSONException " + e.getMessage());
        }
        try {
            data = jsonObj.toString().getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            RLog.e("TextAltMessage", "UnsupportedEncodingException ", e);
        }
        return data;
    }

    @Override
    public List<String> getSearchableWord() {
        // Returns a one-element list holding content as it is, null included.
        List<String> result = new ArrayList<>();
        result.add(content);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is extra, content, user info, mentioned info, burn flag as 1 or 0, then burn
        // duration. The Parcel constructor reads this exact order.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
    }

    public TextAltMessage(byte[] data) {
        String jsonStr = null;
        // Null data only logs and leaves every field at its default.
        if (null == data) {
            RLog.e(TAG, "data is null ");
            return;
        }
        try {
            // A payload of 40960 bytes or more is only logged; decoding still goes on.
            if (data.length >= 1024 * 40) {
                RLog.e(TAG, "TextAltMessage length is larger than 40KB, length :" + data.length);
            }
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        if (null == jsonStr) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        try {
            // Content is taken as received, with no token conversion. Each key is checked before
            // use, but getJSONObject and getBoolean throw when a value has the wrong type, and the
            // catch then skips every key after it.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) setContent(jsonObj.optString("content"));
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

            if (jsonObj.has("user")) {
                JSONObject userJson = jsonObj.getJSONObject("user");
                UserInfo info = parseJsonToUserInfo(userJson);
                setUserInfo(info);
            }

            if (jsonObj.has("mentionedInfo")) {
                JSONObject mentionJson = jsonObj.getJSONObject("mentionedInfo");
                MentionedInfo info = parseJsonToMentionInfo(mentionJson);
                setMentionedInfo(info);
            }
            if (jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }
            if (jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public TextAltMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        // The flag travels as an int, so only a stored 1 reads back as true.
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Only content and extra appear in this text.
     */
    @Override
    public String toString() {
        return "TextAltMessage{" +
                "content='" + content + '\'' +
                ", extra='" + getExtra() + '\'' +
                '}';
    }
}
