/*
 * Models a link card with an icon, a title, body text and a link target, plus the inherited extra
 * string. For sending and receiving, encode turns the five strings into UTF-8 JSON and the byte[]
 * constructor reads them back by the same keys. For a Parcel, writeToParcel and the Parcel
 * constructor pass them by position, so the two must list the fields in the same order. Its tag
 * adds ISCOUNTED to ISPERSISTED.
 */
package io.rong.debox.message;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "RCD:Link", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LinkMessage extends MessageContent {

    private String icon;
    private String title;
    private String content;
    private String link;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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
            json.put("icon", icon);
            json.put("title", title);
            json.put("content", content);

            json.put("link", link);

            json.put("extra", getExtra());

            // Null fields are left out by fastjson, so with only link set the output holds just
            // the "link" key, and the other fields read back as null.
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is icon, title, content, link, extra. A new field has to be appended here and
        // read at the same position in the Parcel constructor, or every later value shifts.
        ParcelUtils.writeToParcel(dest, icon);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, link);
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public LinkMessage(byte[] data) {
        super(data);
        try {
            // Any failure, such as a non-JSON payload, is printed and swallowed. The object is
            // still built, keeping whatever setters ran before the throw.
            JSONObject json = JSON.parseObject(new String(data, "UTF-8"));
            setIcon(json.getString("icon"));
            setTitle(json.getString("title"));
            setContent(json.getString("content"));
            setLink(json.getString("link"));
            setExtra(json.getString("extra"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LinkMessage(Parcel in) {
        icon = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        link = ParcelUtils.readFromParcel(in);
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public LinkMessage(){
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this public static field to rebuild instances from a Parcel. It hands each
     * Parcel to the Parcel constructor, and newArray gives an array of nulls.
     */
    public static final Creator<LinkMessage> CREATOR = new Creator<LinkMessage>() {
        @Override
        public LinkMessage createFromParcel(Parcel source) {
            return new LinkMessage(source);
        }

        @Override
        public LinkMessage[] newArray(int size) {
            return new LinkMessage[size];
        }
    };
}
