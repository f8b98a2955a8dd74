/*
 * Carries a shared-group card as a chat message. Five string fields plus the inherited extra
 * become a UTF-8 JSON object in encode, and the byte-array constructor reads them back by key.
 * writeToParcel and the Parcel constructor move the same six strings by position only, so those
 * two must always change together. getPicList expands the pics string, itself a JSON array, into a
 * list.
 */
package io.rong.debox.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

@MessageTag(value = "RCD:ShareGroup", flag = MessageTag.ISCOUNTED | MessageTag.ISCOUNTED)
public class ShareGroupMessage extends MessageContent{
    /**
     * Android rebuilds the message through this creator, which hands the Parcel to the Parcel
     * constructor below.
     */
    public static final Parcelable.Creator<ShareGroupMessage> CREATOR = new Parcelable.Creator<ShareGroupMessage>() {
        @Override
        public ShareGroupMessage createFromParcel(Parcel source) {
            return new ShareGroupMessage(source);
        }

        @Override
        public ShareGroupMessage[] newArray(int size) {
            return new ShareGroupMessage[size];
        }
    };

    private String groupId;
    private String avatar;
    /**
     * Holds a JSON array of strings in text form, which getPicList reads back.
     */
    private String pics;
    private String groupName;
    private String userName;

    public ShareGroupMessage() {
    }

    @Override
    public byte[] encode() {
        // fastjson's default serialization leaves out keys whose value is null, so unset fields do
        // not appear in the payload and decode back to null.
        byte[] data = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("groupId", groupId);
            jsonObject.put("avatar",avatar);
            jsonObject.put("pics",pics);
            jsonObject.put("groupName",groupName);
            jsonObject.put("userName",userName);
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
        // Write order is groupId, avatar, pics, groupName, userName, extra. The Parcel constructor
        // reads in exactly this order, so moving or adding a field on one side alone shifts every
        // later value.
        ParcelUtils.writeToParcel(parcel, groupId);
        ParcelUtils.writeToParcel(parcel, avatar);
        ParcelUtils.writeToParcel(parcel, pics);
        ParcelUtils.writeToParcel(parcel, groupName);
        ParcelUtils.writeToParcel(parcel, userName);
        ParcelUtils.writeToParcel(parcel, getExtra());
    }

    public ShareGroupMessage(byte[] data) {
        super(data);
        try {
            JSONObject jsonObject = JSON.parseObject(new String(data, "UTF-8"));
            setGroupId(jsonObject.getString("groupId"));
            setAvatar(jsonObject.getString("avatar"));
            setPics(jsonObject.getString("pics"));
            setGroupName(jsonObject.getString("groupName"));
            setUserName(jsonObject.getString("userName"));
            setExtra(jsonObject.getString("extra"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShareGroupMessage(Parcel parcel) {
        groupId = ParcelUtils.readFromParcel(parcel);
        avatar = ParcelUtils.readFromParcel(parcel);
        pics = ParcelUtils.readFromParcel(parcel);
        groupName = ParcelUtils.readFromParcel(parcel);
        userName = ParcelUtils.readFromParcel(parcel);
        setExtra(ParcelUtils.readFromParcel(parcel));

    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGroupId() {
        return groupId;
    }


    public String getGroupName() {
        return groupName;
    }

    public String getPics() {
        return pics;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Parses pics as a JSON array, so "[\"a.png\",\"b.png\"]" gives a two-element list. A null or
     * empty pics gives a new empty list, while text that is not a JSON array makes fastjson throw.
     */
    public List<String> getPicList(){
        if(!TextUtils.isEmpty(pics)){
            return JSON.parseArray(pics,String.class);
        }
        return new ArrayList<>();
    }
}
