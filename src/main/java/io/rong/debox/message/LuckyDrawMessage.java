/*
 * Carries a lottery announcement for a group as six string fields plus the inherited extra string.
 * These are converted to and from UTF-8 JSON and to and from a Parcel. Unlike the sibling message
 * classes, it reports encode and decode failures through RLog. It also splits encoding and
 * decoding each into two guarded steps, one for text conversion and one for JSON handling. encode
 * and the byte[] constructor share the seven key names, and writeToParcel and the Parcel
 * constructor share one field order.
 */
package io.rong.debox.message;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "RCD:LuckyDraw", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LuckyDrawMessage extends MessageContent {

    private String lotteryId;//抽奖ID
    private String groupId;//发消息的群ID
    private String title;//抽奖标题
    private String content;//抽奖内容
    private String time;//抽奖时间
    private String url;//抽奖链接地址

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    @Override
    public byte[] encode() {
        // The puts sit in their own try so that, if one throws, the entries added so far are still
        // serialised by the next block instead of being lost.
        JSONObject json = new JSONObject();
        try {
            json.put("lotteryId", lotteryId);
            json.put("groupId", groupId);
            json.put("title", title);
            json.put("content", content);
            json.put("time", time);
            json.put("url", url);

            json.put("extra", getExtra());
        } catch (Exception e) {
            RLog.e("LuckyDrawMessage", "JSONException " + e.getMessage());
        }
        try {
            // Null fields are omitted by fastjson, so a message with only lotteryId and title set
            // encodes to an object with just those two keys. Should the conversion throw, it is
            // logged and the method returns null.
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            RLog.e("LuckyDrawMessage", "UnsupportedEncodingException " + e.getMessage());
        }
        return null;
    }

    /**
     * 给消息赋值基本数据
     *
     * @param data 将byte[]转化为LuckyDrawMessage的实体类
     */
    public LuckyDrawMessage(byte[] data) {
        super(data);

        String jsonStr;

        try {
            // Decoding and parsing are guarded separately. A charset failure is logged and gets a
            // fallback value, so control still reaches the parse step below.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("LuckyDrawMessage", "UnsupportedEncodingException ", e);
            jsonStr = "";
        }

        try {
            // All seven reads share one try, so the first exception stops the rest. A JSON array
            // payload, for instance, makes parseObject throw before any setter runs, and the error
            // is logged under the class tag.
            JSONObject json = JSON.parseObject(jsonStr);
            setLotteryId(json.getString("lotteryId"));
            setGroupId(json.getString("groupId"));
            setTitle(json.getString("title"));
            setContent(json.getString("content"));
            setTime(json.getString("time"));
            setUrl(json.getString("url"));
            setExtra(json.getString("extra"));

        } catch (Exception e) {
            RLog.e("LuckyDrawMessage", "JSONException " + e.getMessage());
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence lotteryId, groupId, title, content, time, url, extra must match the reads
        // in the Parcel constructor, because Parcel values are positional.
        ParcelUtils.writeToParcel(dest, lotteryId);
        ParcelUtils.writeToParcel(dest, groupId);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, time);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public LuckyDrawMessage(Parcel in) {
        lotteryId = ParcelUtils.readFromParcel(in);
        groupId = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        time = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
        setExtra(ParcelUtils.readFromParcel(in));
    }


    /**
     * Used when building a message to send. The fields start null until their setters are called.
     */
    public LuckyDrawMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable contract requires this field. Each Parcel is delegated to the Parcel
     * constructor.
     */
    public static final Creator<LuckyDrawMessage> CREATOR = new Creator<LuckyDrawMessage>() {
        @Override
        public LuckyDrawMessage createFromParcel(Parcel source) {
            return new LuckyDrawMessage(source);
        }

        @Override
        public LuckyDrawMessage[] newArray(int size) {
            return new LuckyDrawMessage[size];
        }
    };
}
