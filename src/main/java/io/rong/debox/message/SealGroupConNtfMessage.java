/*
 * Carries who changed a group conversation's settings and which operation it was, plus the SDK's
 * extra. encode builds the UTF-8 JSON the byte-array constructor decodes, and writeToParcel writes
 * what the Parcel constructor reads, so both sides of each pair must list the same fields in the
 * same order.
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
 * A change of a group conversation's settings (operation) made by operatorUserId, shown as a notice line.
 * Persisted, not counted.
 */
@MessageTag(value = "ST:ConNtf", flag = MessageTag.ISPERSISTED)
public class SealGroupConNtfMessage extends MessageContent {

    private String operatorUserId;
    private String operation;

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public String getOperation() {
        return operation;
    }

    /**
     * The extra travels with the fields, so a receiver can read the sender's display data from it.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt drops nulls, so a message with no operator is sent without that key.
            json.putOpt("operatorUserId", operatorUserId);
            json.putOpt("operation", operation);
            json.putOpt("extra", getExtra());
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public SealGroupConNtfMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Each missing key decodes to an empty string, so a field that was null before sending
            // reads back as "".
            this.operatorUserId = jsonObj.optString("operatorUserId");
            this.operation = jsonObj.optString("operation");
            // Without an extra key setExtra is not called, leaving the extra as the base class has
            // it instead of empty text.
            if (jsonObj.has("extra")) setExtra(jsonObj.optString("extra"));
        } catch (Exception e) {
            // malformed payload leaves the fields unset
        }
    }

    public static final Creator<SealGroupConNtfMessage> CREATOR = new Creator<SealGroupConNtfMessage>() {

        @Override
        public SealGroupConNtfMessage createFromParcel(Parcel source) {
            return new SealGroupConNtfMessage(source);
        }

        @Override
        public SealGroupConNtfMessage[] newArray(int size) {
            return new SealGroupConNtfMessage[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes.
     */
    public SealGroupConNtfMessage(Parcel in) {
        this.operatorUserId = ParcelUtils.readFromParcel(in);
        this.operation = ParcelUtils.readFromParcel(in);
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
        // The extra is written third and read third in the Parcel constructor; a new field belongs
        // before it on both sides.
        ParcelUtils.writeToParcel(dest, getExtra());
    }
}
