// Stand-in for RongCloud IMLib's io.rong.message.RecallNotificationMessage: what a recalled message turns into —
// who recalled it, when, and the original content.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.cloud.ImCloud;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId;
    private long recallTime;
    private String originalObjectName;
    private MessageContent originalMessageContent;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName, MessageContent original) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
        this.originalMessageContent = original;
        if (original != null) {
            setExtra(original.getExtra());
            setUserInfo(original.getUserInfo());
        }
    }

    public String getOperatorId() {
        return operatorId;
    }

    public long getRecallTime() {
        return recallTime;
    }

    public String getOriginalObjectName() {
        return originalObjectName;
    }

    public MessageContent getOriginalMessageContent() {
        return originalMessageContent;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("operatorId", operatorId);
            json.put("recallTime", recallTime);
            json.putOpt("originalObjectName", originalObjectName);
            if (originalMessageContent != null) {
                byte[] original = originalMessageContent.encode();
                if (original != null) json.put("originalContent", new String(original, StandardCharsets.UTF_8));
            }
            json.putOpt("extra", getExtra());
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public RecallNotificationMessage(byte[] data) {
        super(data);
        if (data == null) return;
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            operatorId = json.optString("operatorId", null);
            recallTime = json.optLong("recallTime");
            originalObjectName = json.optString("originalObjectName", null);
            if (json.has("originalContent") && originalObjectName != null) {
                originalMessageContent = ImCloud.getInstance().decode(originalObjectName,
                        json.optString("originalContent").getBytes(StandardCharsets.UTF_8));
            }
            if (json.has("extra")) setExtra(json.optString("extra"));
            if (json.has("user")) setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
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

    public static final Creator<RecallNotificationMessage> CREATOR = new Creator<RecallNotificationMessage>() {
        @Override
        public RecallNotificationMessage createFromParcel(Parcel source) {
            String json = ParcelUtils.readFromParcel(source);
            return new RecallNotificationMessage(json == null ? null : json.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public RecallNotificationMessage[] newArray(int size) {
            return new RecallNotificationMessage[size];
        }
    };
}
