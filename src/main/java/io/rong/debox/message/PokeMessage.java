/*
 * Carries a single content string and uses Android's org.json rather than fastjson for the JSON
 * round trip. The no-arg constructor is private and there is no setter, so content is fixed once
 * obtain or a decoding constructor has set it. Only content is written to JSON and to the Parcel;
 * the inherited extra is not carried.
 */
package io.rong.debox.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "ST:PokeMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PokeMessage extends MessageContent {

    private String content;

    public String getContent() {
        return content;
    }

    private PokeMessage() {
    }

    /**
     * The only way for outside code to build a new instance to send. A null content is accepted.
     */
    public static PokeMessage obtain(String content) {
        PokeMessage model = new PokeMessage();
        model.content = content;
        return model;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // org.json removes a key whose value is null, so a null content encodes as {}. put
            // throws JSONException only for a null key or a non-finite number, and neither can
            // occur here.
            json.put("content", content);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public PokeMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optString yields an empty string for a missing key, so a message encoded with null
            // content decodes with an empty content rather than null.
            this.content = jsonObj.optString("content");
        } catch (Exception e) {
            // malformed payload leaves content unset
        }
    }

    public static final Creator<PokeMessage> CREATOR = new Creator<PokeMessage>() {

        @Override
        public PokeMessage createFromParcel(Parcel source) {
            return new PokeMessage(source);
        }

        @Override
        public PokeMessage[] newArray(int size) {
            return new PokeMessage[size];
        }
    };

    public PokeMessage(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With a single value, the only ordering rule is that this write pairs with the one read
        // in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, this.content);
    }

}
