/*
 * Carries a shared-moment card as a chat message. Six string fields plus the inherited extra are
 * written as a UTF-8 JSON object by encode and read back by key in the byte-array constructor.
 * writeToParcel writes them by position for the Parcel constructor to read in the same order.
 * colors and imgs each hold a JSON array in text form, which getColorList and getImgList expand on
 * demand. Failures in either direction are logged through RLog rather than thrown.
 */
package io.rong.debox.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

@MessageTag(value = "RCD:ShareMoment", flag = MessageTag.ISCOUNTED | MessageTag.ISCOUNTED)
public class ShareMomentMessage extends MessageContent{
    /**
     * Android rebuilds the message through this creator, which delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ShareMomentMessage> CREATOR = new Parcelable.Creator<ShareMomentMessage>() {
        @Override
        public ShareMomentMessage createFromParcel(Parcel source) {
            return new ShareMomentMessage(source);
        }

        @Override
        public ShareMomentMessage[] newArray(int size) {
            return new ShareMomentMessage[size];
        }
    };

    private String momentId;
    private String avatar;
    private String name;
    private String content;
    /**
     * Text of a JSON array of strings, expanded by getColorList.
     */
    private String colors;
    /**
     * Text of a JSON array of strings, expanded by getImgList.
     */
    private String imgs;

    public ShareMomentMessage() {
    }

    @Override
    public byte[] encode() {
        byte[] data = null;

        // Building the object and serializing it sit in two separate try blocks. A failure while
        // adding keys is only logged, and the keys added so far are still serialized.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("momentId", momentId);
            jsonObj.put("avatar",avatar);
            jsonObj.put("name",name);
            jsonObj.put("content",content);
            jsonObj.put("colors",colors);
            jsonObj.put("imgs",imgs);
            jsonObj.put("extra", getExtra());
        } catch (Exception e) {
            RLog.e("ShareMomentMessage", "JSONException " + e.getMessage());
        }
        // Only an unsupported charset reaches this catch, and then the method returns null instead
        // of a payload.
        try {
            data = jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("ShareMomentMessage", "UnsupportedEncodingException " + e.getMessage());
            e.printStackTrace();
            return null;
        }
        return data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is momentId, avatar, name, content, colors, imgs, extra. The Parcel constructor
        // reads the same sequence, so a change on one side alone shifts every later field.
        ParcelUtils.writeToParcel(parcel, momentId);
        ParcelUtils.writeToParcel(parcel, avatar);
        ParcelUtils.writeToParcel(parcel, name);
        ParcelUtils.writeToParcel(parcel, content);
        ParcelUtils.writeToParcel(parcel, colors);
        ParcelUtils.writeToParcel(parcel, imgs);
        ParcelUtils.writeToParcel(parcel, getExtra());
    }

    public ShareMomentMessage(byte[] data) {
        super(data);
        String jsonStr = null;
        try {
            // If the charset lookup fails, the string falls back to empty. Parsing in the next
            // block then fails and every field stays null.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("ShareMomentMessage", "UnsupportedEncodingException ", e);
            jsonStr = "";
        }
        JSONObject jsonObj = null;
        try {
            // Keys are matched by name, so the order here need not follow encode. A missing key
            // sets its field to null, and any exception stops the remaining setters and is only
            // logged.
            jsonObj = JSON.parseObject(jsonStr);
            setMomentId(jsonObj.getString("momentId"));
            setAvatar(jsonObj.getString("avatar"));
            setName(jsonObj.getString("name"));
            setContent(jsonObj.getString("content"));
            setColors(jsonObj.getString("colors"));
            setImgs(jsonObj.getString("imgs"));
            setExtra(jsonObj.getString("extra"));
        } catch (Exception e) {
            RLog.e("ShareMomentMessage", "JSONException " + e.getMessage());
            e.printStackTrace();
        }
    }

    public ShareMomentMessage(Parcel parcel) {
        momentId = ParcelUtils.readFromParcel(parcel);
        avatar = ParcelUtils.readFromParcel(parcel);
        name = ParcelUtils.readFromParcel(parcel);
        content = ParcelUtils.readFromParcel(parcel);
        colors = ParcelUtils.readFromParcel(parcel);
        imgs = ParcelUtils.readFromParcel(parcel);
        setExtra(ParcelUtils.readFromParcel(parcel));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getColors() {
        return colors;
    }

    public String getContent() {
        return content;
    }

    public String getImgs() {
        return imgs;
    }

    public String getMomentId() {
        return momentId;
    }

    public String getName() {
        return name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * For example, colors "[\"red\",\"blue\"]" yields a two-element list. Null or empty colors
     * gives a new empty list, and text that is not a JSON array makes fastjson throw.
     */
    public List<String> getColorList(){
        if(!TextUtils.isEmpty(colors)){
            return JSON.parseArray(colors,String.class);
        }
        return new ArrayList<>();
    }

    /**
     * Follows the same rule as getColorList, applied to imgs.
     */
    public List<String> getImgList(){
        if(!TextUtils.isEmpty(imgs)){
            return JSON.parseArray(imgs,String.class);
        }
        return new ArrayList<>();
    }

    /**
     * extra is left out of this text.
     */
    @Override
    public String toString() {
        return "ShareMomentMessage{" +
                "momentId='" + momentId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", colors='" + colors + '\'' +
                ", imgs='" + imgs + '\'' +
                '}';
    }
}
