// Stand-in for RongCloud IMLib's io.rong.message.TextMessage: a text message, encoded as JSON with its content, extra, user, mentions and burn flags.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TextMessage extends MessageContent {
    private String content;

    public TextMessage() {
    }

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    @Override
    public List<String> getSearchableWord() {
        List<String> words = new ArrayList<>();
        if (content != null) words.add(content);
        return words;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", content);
            json.putOpt("extra", getExtra());
            json.putOpt("user", getJSONUserInfo());
            json.putOpt("mentionedInfo", getJsonMentionInfo());
            json.put("isBurnAfterRead", isDestruct());
            json.put("burnDuration", getDestructTime());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public TextMessage(byte[] data) {
        super(data);
        if (data == null) return;
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (json.has("content")) content = json.optString("content");
            if (json.has("extra")) setExtra(json.optString("extra"));
            if (json.has("user")) setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
            if (json.has("mentionedInfo")) setMentionedInfo(parseJsonToMentionInfo(json.optJSONObject("mentionedInfo")));
            setDestruct(json.optBoolean("isBurnAfterRead"));
            setDestructTime(json.optLong("burnDuration"));
        } catch (JSONException e) {
            // an unreadable payload leaves the fields empty
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, new String(encode(), StandardCharsets.UTF_8));
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel source) {
            String json = ParcelUtils.readFromParcel(source);
            return new TextMessage(json == null ? null : json.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };
}
