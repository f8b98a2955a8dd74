/*
 * Carries a vote card as a chat message. Seven string fields plus the inherited extra become a
 * UTF-8 JSON object in encode and are read back by key in the byte-array constructor.
 * writeToParcel and the Parcel constructor move the same eight strings in one fixed order. The
 * JSON side tolerates reordering and the Parcel side does not, so its two methods must change
 * together.
 */
package io.rong.debox.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "RCD:VoteMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISCOUNTED)
public class VoteMessage extends MessageContent{
    /**
     * Android rebuilds the message through this creator, which delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<VoteMessage> CREATOR = new Parcelable.Creator<VoteMessage>() {
        @Override
        public VoteMessage createFromParcel(Parcel source) {
            return new VoteMessage(source);
        }

        @Override
        public VoteMessage[] newArray(int size) {
            return new VoteMessage[size];
        }
    };

    private String voteId;
    private String url;
    private String type;
    private String userId;
    private String title;
    private String content;
    private String icon;

    public VoteMessage() {
    }

    @Override
    public byte[] encode() {
        byte[] data = null;
        try {
            // fastjson's default serialization leaves out null values, so unset fields are absent
            // from the payload and decode back to null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("voteId", voteId);
            jsonObject.put("url",url);
            jsonObject.put("type",type);
            jsonObject.put("userId",userId);
            jsonObject.put("title",title);
            jsonObject.put("content",content);
            jsonObject.put("icon",icon);
            jsonObject.put("extra",getExtra());
            String result = jsonObject.toString();
            data = result.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return null;
        }
        return data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is voteId, url, type, userId, title, content, icon, extra. The Parcel constructor
        // must read this sequence unchanged, or every later field shifts.
        ParcelUtils.writeToParcel(parcel, voteId);
        ParcelUtils.writeToParcel(parcel, url);
        ParcelUtils.writeToParcel(parcel, type);
        ParcelUtils.writeToParcel(parcel, userId);
        ParcelUtils.writeToParcel(parcel, title);
        ParcelUtils.writeToParcel(parcel, content);
        ParcelUtils.writeToParcel(parcel, icon);
        ParcelUtils.writeToParcel(parcel, getExtra());
    }

    public VoteMessage(byte[] data) {
        super(data);
        try {
            // Keys are read by name, so title and userId can be read in a different order from the
            // one encode wrote them in.
            JSONObject jsonObject = JSON.parseObject(new String(data, "UTF-8"));
            setVoteId(jsonObject.getString("voteId"));
            setUrl(jsonObject.getString("url"));
            setType(jsonObject.getString("type"));
            setTitle(jsonObject.getString("title"));
            setUserId(jsonObject.getString("userId"));
            setContent(jsonObject.getString("content"));
            setIcon(jsonObject.getString("icon"));
            setExtra(jsonObject.getString("extra"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VoteMessage(Parcel parcel) {
        voteId = ParcelUtils.readFromParcel(parcel);
        url = ParcelUtils.readFromParcel(parcel);
        type = ParcelUtils.readFromParcel(parcel);
        userId = ParcelUtils.readFromParcel(parcel);
        title = ParcelUtils.readFromParcel(parcel);
        content = ParcelUtils.readFromParcel(parcel);
        icon = ParcelUtils.readFromParcel(parcel);
        setExtra(ParcelUtils.readFromParcel(parcel));
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }
}
