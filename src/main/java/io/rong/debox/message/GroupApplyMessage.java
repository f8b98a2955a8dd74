/*
 * An IM message whose whole payload is one string, sent as {"data": ...} in UTF-8 JSON and kept in
 * a parcel as a single string. The byte-array constructor decodes what encode writes, and the
 * Parcel constructor reads what writeToParcel writes, so each pair must change together.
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
 * A request to join a group, or its outcome, for the group's admins; data is the JSON of a
 * GroupApplyMessageData. Persisted, not counted toward unread.
 */
@MessageTag(value = "ST:GrpApply", flag = MessageTag.ISPERSISTED)
public class GroupApplyMessage extends MessageContent {

    private String data;

    public String getData() {
        return data;
    }


    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // org.json's put removes the key for a null value, so an unset data decodes on the
            // other side as an empty string.
            json.put("data", data);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when put throws, which hands the SDK a null payload.
        return null;
    }

    public GroupApplyMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            this.data = jsonObj.optString("data");
        } catch (Exception e) {
            // malformed payload leaves data unset
        }
    }

    public static final Creator<GroupApplyMessage> CREATOR = new Creator<GroupApplyMessage>() {

        @Override
        public GroupApplyMessage createFromParcel(Parcel source) {
            return new GroupApplyMessage(source);
        }

        @Override
        public GroupApplyMessage[] newArray(int size) {
            return new GroupApplyMessage[size];
        }
    };

    public GroupApplyMessage(Parcel in) {
        this.data = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.data);
    }
}
