/*
 * Carries four string fields plus the SDK's extra, as UTF-8 JSON when sent and in a parcel
 * otherwise. The byte-array constructor decodes what encode writes and the Parcel constructor
 * reads what writeToParcel writes, so each pair must change together; the extra goes through the
 * inherited getExtra and setExtra, not a field of this class.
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
 * A friend request event (operation, e.g. Request or AcceptResponse) from sourceUserId to targetUserId with a text;
 * the extra is the JSON of a ContactNotificationMessageData. Persisted, not counted.
 */
@MessageTag(value = "ST:ContactNtf", flag = MessageTag.ISPERSISTED)
public class SealContactNotificationMessage extends MessageContent {

    private String operation;
    private String sourceUserId;
    private String targetUserId;
    private String message;

    public String getOperation() {
        return operation;
    }

    public String getSourceUserId() {
        return sourceUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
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
            // putOpt skips null values, so an unset field is left out of the JSON instead of being
            // written as null.
            json.putOpt("operation", operation);
            json.putOpt("sourceUserId", sourceUserId);
            json.putOpt("targetUserId", targetUserId);
            json.putOpt("message", message);
            json.putOpt("extra", getExtra());
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When building the JSON fails the SDK receives null instead of bytes.
        return null;
    }

    public SealContactNotificationMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Missing keys decode to empty strings, so after a round trip a field that was null
            // reads as "".
            this.operation = jsonObj.optString("operation");
            this.sourceUserId = jsonObj.optString("sourceUserId");
            this.targetUserId = jsonObj.optString("targetUserId");
            this.message = jsonObj.optString("message");
            // The has check keeps a payload with no extra from setting it to an empty string; the
            // extra then stays as the base class leaves it.
            if (jsonObj.has("extra")) setExtra(jsonObj.optString("extra"));
        } catch (Exception e) {
            // malformed payload leaves the fields unset
        }
    }

    public static final Creator<SealContactNotificationMessage> CREATOR = new Creator<SealContactNotificationMessage>() {

        @Override
        public SealContactNotificationMessage createFromParcel(Parcel source) {
            return new SealContactNotificationMessage(source);
        }

        @Override
        public SealContactNotificationMessage[] newArray(int size) {
            return new SealContactNotificationMessage[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes.
     */
    public SealContactNotificationMessage(Parcel in) {
        this.operation = ParcelUtils.readFromParcel(in);
        this.sourceUserId = ParcelUtils.readFromParcel(in);
        this.targetUserId = ParcelUtils.readFromParcel(in);
        this.message = ParcelUtils.readFromParcel(in);
        setExtra(ParcelUtils.readFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.operation);
        ParcelUtils.writeToParcel(dest, this.sourceUserId);
        ParcelUtils.writeToParcel(dest, this.targetUserId);
        ParcelUtils.writeToParcel(dest, this.message);
        // The extra goes last, so a new field belongs before this line here and before setExtra in
        // the Parcel constructor.
        ParcelUtils.writeToParcel(dest, getExtra());
    }
}
