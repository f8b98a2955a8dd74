// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent: base of every message type; a type is encoded
// by its encode() and decoded by its byte[] constructor (see io.rong.imlib.cloud.ImCloud).
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageContent implements Parcelable {
    private String extra;
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean destruct;
    private long destructTime;

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    /** Words a message search matches against; none unless a type says so. */
    public List<String> getSearchableWord() {
        return null;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    /** Seconds given as an int (Kotlin callers pass Int). */
    public void setDestructTime(int destructTime) {
        this.destructTime = destructTime;
    }

    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) return null;
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            if (!TextUtils.isEmpty(userInfo.getName())) json.put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) json.put("portrait", userInfo.getPortraitUri().toString());
            if (!TextUtils.isEmpty(userInfo.getAlias())) json.put("alias", userInfo.getAlias());
            if (!TextUtils.isEmpty(userInfo.getExtra())) json.put("extra", userInfo.getExtra());
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) return null;
        JSONObject json = new JSONObject();
        try {
            json.put("type", mentionedInfo.getType().getValue());
            JSONArray ids = new JSONArray();
            for (String id : mentionedInfo.getMentionedUserIdList()) ids.put(id);
            json.put("userIdList", ids);
            json.putOpt("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        if (json == null) return null;
        String id = json.optString("id");
        if (TextUtils.isEmpty(id)) return null;
        String portrait = json.optString("portrait");
        UserInfo info = new UserInfo(id, json.optString("name"), TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        if (json.has("alias")) info.setAlias(json.optString("alias"));
        if (json.has("extra")) info.setExtra(json.optString("extra"));
        return info;
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject json) {
        if (json == null) return null;
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("userIdList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) ids.add(array.optString(i));
        }
        return new MentionedInfo(MentionedInfo.MentionedType.valueOf(json.optInt("type")), ids,
                json.has("mentionedContent") ? json.optString("mentionedContent") : null);
    }
}
