/*
 * Carries a notice made of an integer type code and a title, plus the inherited extra string.
 * encode and the byte[] constructor form the JSON round trip, and writeToParcel, the Parcel
 * constructor and CREATOR move the same three values through a Parcel. The JSON pair must agree on
 * key names and the Parcel pair on order.
 */
package io.rong.debox.message;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "RCD:JoinGroupNotice", flag = MessageTag.ISPERSISTED)
public class JoinGroupNoticeMessage extends MessageContent {

    private int type;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("title", title);
            json.put("extra", getExtra());
            // fastjson leaves null entries out of the text, so type 2 with title and extra unset
            // encodes as {"type":2}. getBytes with a charset name declares
            // UnsupportedEncodingException, which the catch handles by making the method return
            // null.
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are positional, so the order type, title, extra must match the reads in
        // the Parcel constructor.
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public JoinGroupNoticeMessage(byte[] data) {
        super(data);
        try {
            JSONObject json = JSON.parseObject(new String(data, "UTF-8"));
            // getInteger gives null when "type" is absent; unboxing that null into setType throws,
            // the catch prints it, and title and extra stay unset.
            setType(json.getInteger("type"));
            setTitle(json.getString("title"));
            setExtra(json.getString("extra"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public JoinGroupNoticeMessage(Parcel in) {
        type = ParcelUtils.readIntFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public JoinGroupNoticeMessage(){
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JoinGroupNoticeMessage> CREATOR = new Creator<JoinGroupNoticeMessage>() {
        @Override
        public JoinGroupNoticeMessage createFromParcel(Parcel source) {
            return new JoinGroupNoticeMessage(source);
        }

        @Override
        public JoinGroupNoticeMessage[] newArray(int size) {
            return new JoinGroupNoticeMessage[size];
        }
    };
}
