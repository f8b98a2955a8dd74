/*
 * Defines chat message content carrying a user id, notice text, notice version and type, all
 * strings, registered under the tag RCD:GroupNoticeMessage. encode and the byte[] constructor
 * convert the four fields to and from a UTF-8 JSON object by matching keys. writeToParcel and the
 * Parcel constructor pass the same fields through an Android Parcel in one fixed order. The
 * inherited extra value is carried by neither form.
 */
package io.rong.debox.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "RCD:GroupNoticeMessage", flag = 0)
public class GroupNoticeMessage extends MessageContent {
  private String userId;
  private String notice;
  private String noticeVersion;
  private String type;

  public GroupNoticeMessage() {
  }

  @Override public byte[] encode() {

    // Null fields are dropped from the JSON by fastjson's default output, and decode maps the
    // missing keys back to null.
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("userId", userId);
      jsonObject.put("notice", notice);
      jsonObject.put("noticeVersion", noticeVersion);
      jsonObject.put("type", type);
      return jsonObject.toString().getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // Returned only when UTF-8 encoding is unavailable.
    return null;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The order userId, notice, noticeVersion, type must match the reads in the Parcel constructor
   * exactly.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    ParcelUtils.writeToParcel(dest, userId);
    ParcelUtils.writeToParcel(dest, notice);
    ParcelUtils.writeToParcel(dest, noticeVersion);
    ParcelUtils.writeToParcel(dest, type);
  }

  /**
   * Android rebuilds instances through this creator, which delegates to the Parcel constructor.
   */
  public static final Parcelable.Creator<GroupNoticeMessage> CREATOR = new Parcelable.Creator<GroupNoticeMessage>() {
    @Override public GroupNoticeMessage createFromParcel(Parcel source) {
      return new GroupNoticeMessage(source);
    }

    @Override public GroupNoticeMessage[] newArray(int size) {
      return new GroupNoticeMessage[size];
    }
  };

  public GroupNoticeMessage(byte[] data) {
    super(data);

    // Errors are printed and swallowed, so a malformed payload leaves every field not yet set at
    // null.
    try {
      JSONObject jsonObject = JSON.parseObject(new String(data, "UTF-8"));
      setUserId(jsonObject.getString("userId"));
      setNotice(jsonObject.getString("notice"));
      // noticeVersion is kept as a string, so any comparison between versions is left to callers.
      setNoticeVersion(jsonObject.getString("noticeVersion"));
      setType(jsonObject.getString("type"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads the four strings in the order writeToParcel wrote them.
   */
  public GroupNoticeMessage(Parcel in) {
    userId = ParcelUtils.readFromParcel(in);
    notice = ParcelUtils.readFromParcel(in);
    noticeVersion = ParcelUtils.readFromParcel(in);
    type = ParcelUtils.readFromParcel(in);
  }

  public String getNotice() {
    return notice;
  }

  public String getNoticeVersion() {
    return noticeVersion;
  }

  public String getType() {
    return type;
  }

  public String getUserId() {
    return userId;
  }

  public void setNotice(String notice) {
    this.notice = notice;
  }

  public void setNoticeVersion(String noticeVersion) {
    this.noticeVersion = noticeVersion;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("GroupNoticeMessage{");
    sb.append("userId='").append(userId).append('\'');
    sb.append(", notice='").append(notice).append('\'');
    sb.append(", noticeVersion='").append(noticeVersion).append('\'');
    sb.append(", type='").append(type).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
