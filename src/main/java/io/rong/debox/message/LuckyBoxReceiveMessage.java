/*
 * Records a receipt for a box, naming the receiving user, the sending user, the box id and a name,
 * plus the inherited extra string. encode writes these as UTF-8 JSON, and the byte[] constructor
 * reads them back by the same keys, printing and swallowing any failure. writeToParcel and the
 * Parcel constructor move them positionally in one fixed order. Its tag is ISPERSISTED only.
 */
package io.rong.debox.message;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "RCD:LuckyBoxReceive", flag = MessageTag.ISPERSISTED)
public class LuckyBoxReceiveMessage extends MessageContent {

    private String receiveUserId;
    private String sentUserId;
    private String boxId;
    private String name;

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSentUserId() {
        return sentUserId;
    }

    public void setSentUserId(String sentUserId) {
        this.sentUserId = sentUserId;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("receiveUserId", receiveUserId);
            json.put("sentUserId", sentUserId);
            json.put("boxId", boxId);
            json.put("name", name);
            json.put("extra", getExtra());
            // fastjson drops null entries from the output, so an unset name is absent on the wire
            // and decodes as null. If the UnsupportedEncodingException from the named-charset
            // getBytes is caught, the method returns null.
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // receiveUserId and sentUserId are both strings, so swapping them here or in the Parcel
        // constructor would still compile and would silently exchange the two ids. The sequence
        // must match the reads exactly.
        ParcelUtils.writeToParcel(dest, receiveUserId);
        ParcelUtils.writeToParcel(dest, sentUserId);
        ParcelUtils.writeToParcel(dest, boxId);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public LuckyBoxReceiveMessage(byte[] data) {
        super(data);
        try {
            // A null array or non-JSON text throws inside this try. The catch prints it and leaves
            // the fields unset, so callers must allow for null ids.
            JSONObject json = JSON.parseObject(new String(data, "UTF-8"));
            setReceiveUserId(json.getString("receiveUserId"));
            setSentUserId(json.getString("sentUserId"));
            setBoxId(json.getString("boxId"));
            setName(json.getString("name"));
            setExtra(json.getString("extra"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LuckyBoxReceiveMessage(Parcel in) {
        // The reads follow the exact order used by writeToParcel, ending with extra.
        receiveUserId = ParcelUtils.readFromParcel(in);
        sentUserId = ParcelUtils.readFromParcel(in);
        boxId = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public LuckyBoxReceiveMessage(){
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel, through the Parcel constructor.
     */
    public static final Creator<LuckyBoxReceiveMessage> CREATOR = new Creator<LuckyBoxReceiveMessage>() {
        @Override
        public LuckyBoxReceiveMessage createFromParcel(Parcel source) {
            return new LuckyBoxReceiveMessage(source);
        }

        @Override
        public LuckyBoxReceiveMessage[] newArray(int size) {
            return new LuckyBoxReceiveMessage[size];
        }
    };
}
