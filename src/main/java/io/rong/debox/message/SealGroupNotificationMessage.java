/*
 * Carries a group event as four strings, operator, operation, event data and text, plus the SDK's
 * extra. data is sent as a string value holding JSON text, not as a nested object, so its quotes
 * are escaped inside the payload. encode and the byte-array constructor form the wire pair,
 * writeToParcel and the Parcel constructor the parcel pair; a field must sit in the same position
 * on both sides of a pair.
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
 * A group event (Create, Dismiss, Kicked, Add, Quit, Rename, ...) done by operatorUserId; data is the JSON of the
 * event's details (operator nickname, target users, group name) and message an optional text. Persisted, not counted.
 */
@MessageTag(value = "ST:GrpNtf", flag = MessageTag.ISPERSISTED)
public class SealGroupNotificationMessage extends MessageContent {

    private String operatorUserId;
    private String operation;
    private String data;
    private String message;

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public String getOperation() {
        return operation;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The extra travels with the fields, so a receiver can read the sender's display data from it.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("operatorUserId", operatorUserId);
            json.putOpt("operation", operation);
            json.putOpt("data", data);
            // putOpt leaves out null fields, so a notice without text has no message key.
            json.putOpt("message", message);
            json.putOpt("extra", getExtra());
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned only when building the JSON throws.
        return null;
    }

    public SealGroupNotificationMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            this.operatorUserId = jsonObj.optString("operatorUserId");
            this.operation = jsonObj.optString("operation");
            // A missing key gives an empty string, so data may read back as "", which is not valid
            // JSON.
            this.data = jsonObj.optString("data");
            this.message = jsonObj.optString("message");
            // The has check keeps the extra as the base class leaves it when the sender had none.
            if (jsonObj.has("extra")) setExtra(jsonObj.optString("extra"));
        } catch (Exception e) {
            // malformed payload leaves the fields unset
        }
    }

    public static final Creator<SealGroupNotificationMessage> CREATOR = new Creator<SealGroupNotificationMessage>() {

        @Override
        public SealGroupNotificationMessage createFromParcel(Parcel source) {
            return new SealGroupNotificationMessage(source);
        }

        @Override
        public SealGroupNotificationMessage[] newArray(int size) {
            return new SealGroupNotificationMessage[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes.
     */
    public SealGroupNotificationMessage(Parcel in) {
        this.operatorUserId = ParcelUtils.readFromParcel(in);
        this.operation = ParcelUtils.readFromParcel(in);
        this.data = ParcelUtils.readFromParcel(in);
        this.message = ParcelUtils.readFromParcel(in);
        setExtra(ParcelUtils.readFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.operatorUserId);
        ParcelUtils.writeToParcel(dest, this.operation);
        ParcelUtils.writeToParcel(dest, this.data);
        ParcelUtils.writeToParcel(dest, this.message);
        // The extra is last on both sides; a new field goes before it here and before setExtra
        // when reading.
        ParcelUtils.writeToParcel(dest, getExtra());
    }
}
