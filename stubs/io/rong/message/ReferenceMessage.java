// Stand-in for RongCloud IMLib's io.rong.message.ReferenceMessage: a reply that quotes a message (its sender, content
// and uid) with the typed text, encoded as JSON with the quoted content's own encoding.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.cloud.ImCloud;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ReferenceMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ReferenceMessage extends MessageContent {
    private String userId, editSendText, referMsgUid;
    private MessageContent referMsg;

    public ReferenceMessage() {
    }

    public static ReferenceMessage obtainMessage(String referMsgUserId, MessageContent content, String referMsgUid) {
        ReferenceMessage message = new ReferenceMessage();
        message.userId = referMsgUserId;
        message.referMsg = content;
        message.referMsgUid = referMsgUid;
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public MessageContent getReferMsg() {
        return referMsg;
    }

    public String getReferMsgUid() {
        return referMsgUid;
    }

    public String getEditSendText() {
        return editSendText;
    }

    public void setEditSendText(String editSendText) {
        this.editSendText = editSendText;
    }

    @Override
    public List<String> getSearchableWord() {
        List<String> words = new ArrayList<>();
        if (editSendText != null) words.add(editSendText);
        return words;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", editSendText);
            json.putOpt("referMsgUserId", userId);
            json.putOpt("referMsgUid", referMsgUid);
            if (referMsg != null) {
                json.put("objName", referMsg.getClass().getAnnotation(MessageTag.class).value());
                json.put("referMsg", new JSONObject(new String(referMsg.encode(), StandardCharsets.UTF_8)));
            }
            json.putOpt("extra", getExtra());
            json.putOpt("user", getJSONUserInfo());
            json.putOpt("mentionedInfo", getJsonMentionInfo());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public ReferenceMessage(byte[] data) {
        super(data);
        if (data == null) return;
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            editSendText = json.optString("content", null);
            userId = json.optString("referMsgUserId", null);
            referMsgUid = json.optString("referMsgUid", null);
            JSONObject refer = json.optJSONObject("referMsg");
            if (refer != null) {
                referMsg = ImCloud.getInstance().decode(json.optString("objName"), refer.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (json.has("extra")) setExtra(json.optString("extra"));
            if (json.has("user")) setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
            if (json.has("mentionedInfo")) setMentionedInfo(parseJsonToMentionInfo(json.optJSONObject("mentionedInfo")));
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

    public static final Creator<ReferenceMessage> CREATOR = new Creator<ReferenceMessage>() {
        @Override
        public ReferenceMessage createFromParcel(Parcel source) {
            String json = ParcelUtils.readFromParcel(source);
            return new ReferenceMessage(json == null ? null : json.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public ReferenceMessage[] newArray(int size) {
            return new ReferenceMessage[size];
        }
    };
}
