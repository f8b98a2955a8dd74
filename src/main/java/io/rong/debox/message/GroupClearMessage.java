/*
 * Carries one millisecond timestamp, sent as {"clearTime": n} UTF-8 JSON and kept in a parcel as
 * one long. encode and the byte-array constructor are inverses, as are writeToParcel and the
 * Parcel constructor, so a field added to one side of a pair must be added to the other.
 */
package io.rong.debox.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A command to clear a conversation's messages sent before clearTime (ms). Neither stored nor
 * counted; the receiver clears the history when it arrives.
 */
@MessageTag(value = "ST:MsgClear", flag = MessageTag.NONE)
public class GroupClearMessage extends MessageContent {

    private long clearTime;

    public long getClearTime() {
        return clearTime;
    }


    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("clearTime", clearTime);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public GroupClearMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optLong also yields 0 for well-formed JSON without the key or with a non-numeric
            // value, e.g. {"clearTime":"abc"} decodes to 0.
            this.clearTime = jsonObj.optLong("clearTime");
        } catch (Exception e) {
            // malformed payload leaves clearTime at 0, which clears nothing
        }
    }

    public static final Creator<GroupClearMessage> CREATOR = new Creator<GroupClearMessage>() {

        @Override
        public GroupClearMessage createFromParcel(Parcel source) {
            return new GroupClearMessage(source);
        }

        @Override
        public GroupClearMessage[] newArray(int size) {
            return new GroupClearMessage[size];
        }
    };

    public GroupClearMessage(Parcel in) {
        Long time = ParcelUtils.readLongFromParcel(in);
        // A null Long from the parcel maps to 0, the same value a missing JSON key gives.
        this.clearTime = time == null ? 0 : time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.clearTime);
    }
}
