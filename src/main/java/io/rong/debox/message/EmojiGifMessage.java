/*
 * Defines chat message content carrying an emoji id, width, height, path and the inherited extra
 * string, registered under the tag RCD:EmojiGif. It has two wire forms. encode writes the fields
 * as a UTF-8 JSON object, and the byte[] constructor reads them back by the same keys.
 * writeToParcel and the Parcel constructor move the same five values through an Android Parcel in
 * one fixed order. JSON failures in either direction are logged rather than thrown, so a bad
 * payload yields a message with default fields.
 */
package io.rong.debox.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "RCD:EmojiGif", flag = 3)
public class EmojiGifMessage extends MessageContent {
  private String emojiId;
  private int width;
  private int height;
  private String path;

  public EmojiGifMessage() {
  }

  @Override
  public byte[] encode() {
    JSONObject jsonObject = new JSONObject();
    // Any exception while filling the object is logged, and encoding goes on with whatever keys
    // were already put.
    try {
      jsonObject.put("emojiId", emojiId);
      jsonObject.put("width", width);
      jsonObject.put("height", height);
      jsonObject.put("path", path);
      jsonObject.put("extra", getExtra());
    } catch (Exception e) {
      RLog.e("EmojiGifMessage", "JSONException " + e.getMessage());
    }

    // UTF-8 is a charset every Java platform must support, so the null return below is not reached
    // in practice.
    try {
      return jsonObject.toString().getBytes("UTF-8");
    } catch (UnsupportedEncodingException e1) {
      RLog.e("EmojiGifMessage", "UnsupportedEncodingException ", e1);
      e1.printStackTrace();
    }
    return null;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order must match the Parcel constructor: emojiId, width, height, path, extra. Reordering
    // either side shifts every later read.
    ParcelUtils.writeToParcel(dest, emojiId);
    ParcelUtils.writeToParcel(dest, width);
    ParcelUtils.writeToParcel(dest, height);
    ParcelUtils.writeToParcel(dest, path);
    ParcelUtils.writeToParcel(dest, getExtra());
  }

  public EmojiGifMessage(byte[] data) {
    super(data);

    String jsonStr;
    try {
      // If decoding fails, the string falls back to empty so execution still reaches the parse
      // block, whose catch handles the result.
      jsonStr = new String(data, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      RLog.e("EmojiGifMessage", "UnsupportedEncodingException ", e);
      jsonStr = "";
    }

    try {
      JSONObject jsonObj = JSON.parseObject(jsonStr);
      setEmojiId(jsonObj.getString("emojiId"));
      // getIntValue yields 0 for an absent key, so a payload without width or height leaves them
      // at 0.
      setWidth(jsonObj.getIntValue("width"));
      setHeight(jsonObj.getIntValue("height"));
      setPath(jsonObj.getString("path"));
      setExtra(jsonObj.getString("extra"));
    } catch (Exception e) {
      RLog.e("EmojiGifMessage", "JSONException " + e.getMessage());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android rebuilds instances through this creator, which delegates to the Parcel constructor
   * below.
   */
  public static final Parcelable.Creator<EmojiGifMessage> CREATOR = new Parcelable.Creator<EmojiGifMessage>() {
    @Override public EmojiGifMessage createFromParcel(Parcel source) {
      return new EmojiGifMessage(source);
    }

    @Override public EmojiGifMessage[] newArray(int size) {
      return new EmojiGifMessage[size];
    }
  };

  /**
   * Reads values in exactly the order writeToParcel wrote them. extra goes through setExtra
   * because it belongs to the parent class.
   */
  public EmojiGifMessage(Parcel in) {
    emojiId = ParcelUtils.readFromParcel(in);
    width = ParcelUtils.readIntFromParcel(in);
    height = ParcelUtils.readIntFromParcel(in);
    path = ParcelUtils.readFromParcel(in);
    setExtra(ParcelUtils.readFromParcel(in));
  }

  public String getEmojiId() {
    return emojiId;
  }

  public int getHeight() {
    return height;
  }

  public String getPath() {
    return path;
  }

  public int getWidth() {
    return width;
  }

  public void setEmojiId(String emojiId) {
    this.emojiId = emojiId;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  /**
   * extra is left out of this text form.
   */
  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("EmojiGifMessage{");
    sb.append("emojiId='").append(emojiId).append('\'');
    sb.append(", width=").append(width);
    sb.append(", height=").append(height);
    sb.append(", path='").append(path).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
