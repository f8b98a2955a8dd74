// Stand-in for RongCloud IMLib's io.rong.imlib.model.MentionedInfo: who a message mentions (all, some users, none).
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import io.rong.common.ParcelUtils;

public class MentionedInfo implements Parcelable {
    public enum MentionedType {
        NONE(0), ALL(1), PART(2);

        private final int value;

        MentionedType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static MentionedType valueOf(int value) {
            for (MentionedType type : values()) {
                if (type.value == value) return type;
            }
            return NONE;
        }
    }

    private MentionedType type = MentionedType.NONE;
    private List<String> mentionedUserIdList = new ArrayList<>();
    private String mentionedContent;

    public MentionedInfo() {
    }

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        if (userIdList != null) this.mentionedUserIdList = userIdList;
        this.mentionedContent = mentionedContent;
    }

    protected MentionedInfo(Parcel in) {
        type = MentionedType.valueOf(ParcelUtils.readIntFromParcel(in));
        mentionedUserIdList = new ArrayList<>();
        in.readStringList(mentionedUserIdList);
        mentionedContent = ParcelUtils.readFromParcel(in);
    }

    public MentionedType getType() {
        return type;
    }

    public void setType(MentionedType type) {
        this.type = type;
    }

    public List<String> getMentionedUserIdList() {
        return mentionedUserIdList;
    }

    public void setMentionedUserIdList(List<String> list) {
        this.mentionedUserIdList = list == null ? new ArrayList<>() : list;
    }

    public String getMentionedContent() {
        return mentionedContent;
    }

    public void setMentionedContent(String mentionedContent) {
        this.mentionedContent = mentionedContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, type.getValue());
        dest.writeStringList(mentionedUserIdList);
        ParcelUtils.writeToParcel(dest, mentionedContent);
    }

    public static final Creator<MentionedInfo> CREATOR = new Creator<MentionedInfo>() {
        @Override
        public MentionedInfo createFromParcel(Parcel source) {
            return new MentionedInfo(source);
        }

        @Override
        public MentionedInfo[] newArray(int size) {
            return new MentionedInfo[size];
        }
    };
}
