/*
 * Defines chat message content describing a group's id, name, icon, notice and note, registered
 * under the tag RCD:GroupInfoUpdate. encode writes the five strings as a UTF-8 JSON object, and
 * the byte[] constructor reads them back by the same keys. writeToParcel and the Parcel
 * constructor carry them through an Android Parcel in one fixed order. Unlike EmojiGifMessage, the
 * inherited extra value is in neither form, so it does not survive an encode or parcel round trip.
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

@MessageTag(value = "RCD:GroupInfoUpdate", flag = 0)
public class GroupInfoUpdateMessage extends MessageContent {
  private String groupId;
  private String groupName;
  private String groupIcon;
  private String notice;
  private String note;

  public GroupInfoUpdateMessage() {
  }

  @Override public byte[] encode() {

    // fastjson omits null values by default, so unset fields are simply absent from the JSON.
    // getString then returns null for them on decode, which keeps null fields null across a round
    // trip.
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("groupId", groupId);
      jsonObject.put("groupName", groupName);
      jsonObject.put("groupIcon", groupIcon);
      jsonObject.put("notice", notice);
      jsonObject.put("note", note);
      return jsonObject.toString().getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // Reached only if UTF-8 encoding is unavailable, in which case callers get null instead of
    // bytes.
    return null;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The write order groupId, groupName, groupIcon, notice, note must match the reads in the
    // Parcel constructor.
    ParcelUtils.writeToParcel(dest, groupId);
    ParcelUtils.writeToParcel(dest, groupName);
    ParcelUtils.writeToParcel(dest, groupIcon);
    ParcelUtils.writeToParcel(dest, notice);
    ParcelUtils.writeToParcel(dest, note);
  }

  /**
   * Android rebuilds instances through this creator, which delegates to the Parcel constructor.
   */
  public static final Parcelable.Creator<GroupInfoUpdateMessage> CREATOR =
      new Parcelable.Creator<GroupInfoUpdateMessage>() {
        @Override public GroupInfoUpdateMessage createFromParcel(Parcel source) {
          return new GroupInfoUpdateMessage(source);
        }

        @Override public GroupInfoUpdateMessage[] newArray(int size) {
          return new GroupInfoUpdateMessage[size];
        }
      };

  public GroupInfoUpdateMessage(byte[] data) {
    super(data);

    // Any failure, including malformed JSON, is printed and not rethrown. Fields not reached stay
    // null.
    try {
      // getString returns null for an absent key, so a payload holding only groupId sets that
      // field and nulls the other four.
      JSONObject jsonObject = JSON.parseObject(new String(data, "UTF-8"));
      setGroupId(jsonObject.getString("groupId"));
      setGroupName(jsonObject.getString("groupName"));
      setGroupIcon(jsonObject.getString("groupIcon"));
      setNotice(jsonObject.getString("notice"));
      setNote(jsonObject.getString("note"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads the five strings in the same order writeToParcel wrote them; extra is never restored
   * here.
   */
  public GroupInfoUpdateMessage(Parcel in) {
    groupId = ParcelUtils.readFromParcel(in);
    groupName = ParcelUtils.readFromParcel(in);
    groupIcon = ParcelUtils.readFromParcel(in);
    notice = ParcelUtils.readFromParcel(in);
    note = ParcelUtils.readFromParcel(in);
  }

  public String getGroupIcon() {
    return groupIcon;
  }

  public String getGroupId() {
    return groupId;
  }

  public String getGroupName() {
    return groupName;
  }

  public String getNote() {
    return note;
  }

  public String getNotice() {
    return notice;
  }

  public void setGroupIcon(String groupIcon) {
    this.groupIcon = groupIcon;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setNotice(String notice) {
    this.notice = notice;
  }

  /**
   * All five fields appear in the text form, with null printed literally as null.
   */
  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("GroupInfoUpdateMessage{");
    sb.append("groupId='").append(groupId).append('\'');
    sb.append(", groupName='").append(groupName).append('\'');
    sb.append(", groupIcon='").append(groupIcon).append('\'');
    sb.append(", notice='").append(notice).append('\'');
    sb.append(", note='").append(note).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
