// Stand-in for RongCloud IMLib's io.rong.message.GroupNotificationMessage: a group notification: operation (Create, Dismiss, Kicked, ...), operator, data and message.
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

@MessageTag(value = "RC:GrpNtf", flag = MessageTag.ISPERSISTED)
public class GroupNotificationMessage extends MessageContent {
    private String operatorUserId;
    private String operation;
    private String data;
    private String message;

    public GroupNotificationMessage() {
    }

    public static GroupNotificationMessage obtain(String operatorUserId, String operation, String data, String message) {
        GroupNotificationMessage m = new GroupNotificationMessage();
        m.operatorUserId = operatorUserId;
        m.operation = operation;
        m.data = data;
        m.message = message;
        return m;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("operatorUserId", operatorUserId);
            json.putOpt("operation", operation);
            json.putOpt("data", data);
            json.putOpt("message", message);
            json.putOpt("extra", getExtra());
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public GroupNotificationMessage(byte[] bytes) {
        super(bytes);
        if (bytes == null) return;
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            if (json.has("operatorUserId")) operatorUserId = json.optString("operatorUserId");
            if (json.has("operation")) operation = json.optString("operation");
            if (json.has("data")) data = json.optString("data");
            if (json.has("message")) message = json.optString("message");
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

    public static final Creator<GroupNotificationMessage> CREATOR = new Creator<GroupNotificationMessage>() {
        @Override
        public GroupNotificationMessage createFromParcel(Parcel source) {
            String json = ParcelUtils.readFromParcel(source);
            return new GroupNotificationMessage(json == null ? null : json.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public GroupNotificationMessage[] newArray(int size) {
            return new GroupNotificationMessage[size];
        }
    };
}
