/*
 * Represents a box tied to a group, holding a group id, a box id, a title and a user id, plus the
 * inherited extra string. encode writes the five values as a UTF-8 JSON object, and the byte[]
 * constructor reads them back key by key. writeToParcel and the Parcel constructor move them as
 * five positional strings. A field missing from the input comes back as null rather than causing
 * an error.
 */
package io.rong.debox.message;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "RCD:LuckyBox", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LuckyBoxMessage extends MessageContent {

    private String groupId;
    private String boxId;
    private String title;
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("groupId", groupId);
            json.put("boxId", boxId);
            json.put("title", title);
            json.put("userId", userId);

            json.put("extra", getExtra());

            // Keys here must match those read in the byte[] constructor exactly. A key renamed on
            // one side alone would decode as null instead of failing.
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order groupId, boxId, title, userId, extra must match the read order in the Parcel
        // constructor.
        ParcelUtils.writeToParcel(dest, groupId);
        ParcelUtils.writeToParcel(dest, boxId);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public LuckyBoxMessage(byte[] data) {
        super(data);
        try {
            // fastjson's getString turns a non-string value into text, so a numeric "boxId": 42
            // arrives as "42". A payload that does not parse as an object throws before any setter
            // runs, and the fields stay null.
            JSONObject json = JSON.parseObject(new String(data, "UTF-8"));
            setGroupId(json.getString("groupId"));
            setBoxId(json.getString("boxId"));
            setTitle(json.getString("title"));
            setUserId(json.getString("userId"));
            setExtra(json.getString("extra"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LuckyBoxMessage(Parcel in) {
        groupId = ParcelUtils.readFromParcel(in);
        boxId = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        userId = ParcelUtils.readFromParcel(in);
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public LuckyBoxMessage(){
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Android's Parcelable contract. Each Parcel is delegated to the Parcel
     * constructor.
     */
    public static final Creator<LuckyBoxMessage> CREATOR = new Creator<LuckyBoxMessage>() {
        @Override
        public LuckyBoxMessage createFromParcel(Parcel source) {
            return new LuckyBoxMessage(source);
        }

        @Override
        public LuckyBoxMessage[] newArray(int size) {
            return new LuckyBoxMessage[size];
        }
    };
}
