// Stand-in for RongCloud IMLib's io.rong.imlib.model.Message: one stored message of a conversation as one user sees it.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

public class Message implements Parcelable {
    public enum MessageDirection {
        SEND(1), RECEIVE(2);

        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(40), READ(50), DESTROYED(60), CANCELED(70);

        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Read/listened state of a received message. */
    public static class ReceivedStatus {
        private boolean read;
        private boolean listened;

        /**
         * Only bits 1 (read) and 2 (listened) of the flag are kept in this stub, unlike
         * RongCloud's ReceivedStatus, which also decodes further bits such as downloaded. So a
         * flag of 5 gives read true, and getFlag later returns 1, because bit 4 is dropped. copy()
         * and the parcel round trip rebuild the status from getFlag, so they keep only these two
         * bits.
         */
        public ReceivedStatus(int flag) {
            read = (flag & 1) != 0;
            listened = (flag & 2) != 0;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead() {
            read = true;
        }

        public boolean isListened() {
            return listened;
        }

        public void setListened() {
            listened = true;
        }

        public int getFlag() {
            return (read ? 1 : 0) | (listened ? 2 : 0);
        }
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private String uId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private SentStatus sentStatus;
    private long receivedTime;
    private long sentTime;
    private String objectName;
    private MessageContent content;
    private String extra;
    private boolean canIncludeExpansion;
    private HashMap<String, String> expansion;
    private ReadReceiptInfo readReceiptInfo;

    public Message() {
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.setContent(content);
        return message;
    }

    /** A copy carrying the same fields; the cloud stores one copy per user. */
    public Message copy() {
        Message m = new Message();
        m.conversationType = conversationType;
        m.targetId = targetId;
        m.messageId = messageId;
        m.uId = uId;
        m.messageDirection = messageDirection;
        m.senderUserId = senderUserId;
        m.receivedStatus = new ReceivedStatus(receivedStatus.getFlag());
        m.sentStatus = sentStatus;
        m.receivedTime = receivedTime;
        m.sentTime = sentTime;
        m.objectName = objectName;
        m.content = content;
        m.extra = extra;
        m.canIncludeExpansion = canIncludeExpansion;
        m.expansion = expansion == null ? null : new HashMap<>(expansion);
        m.readReceiptInfo = readReceiptInfo;
        return m;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
        if (content != null) {
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            if (tag != null) objectName = tag.value();
        }
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isCanIncludeExpansion() {
        return canIncludeExpansion;
    }

    public void setCanIncludeExpansion(boolean canIncludeExpansion) {
        this.canIncludeExpansion = canIncludeExpansion;
    }

    public Map<String, String> getExpansion() {
        return expansion;
    }

    public void setExpansion(HashMap<String, String> expansion) {
        this.expansion = expansion;
    }

    public ReadReceiptInfo getReadReceiptInfo() {
        return readReceiptInfo;
    }

    public void setReadReceiptInfo(ReadReceiptInfo readReceiptInfo) {
        this.readReceiptInfo = readReceiptInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, conversationType == null ? null : conversationType.getValue());
        ParcelUtils.writeToParcel(dest, targetId);
        ParcelUtils.writeToParcel(dest, messageId);
        ParcelUtils.writeToParcel(dest, uId);
        ParcelUtils.writeToParcel(dest, messageDirection == null ? null : messageDirection.getValue());
        ParcelUtils.writeToParcel(dest, senderUserId);
        ParcelUtils.writeToParcel(dest, receivedStatus.getFlag());
        ParcelUtils.writeToParcel(dest, sentStatus == null ? null : sentStatus.getValue());
        ParcelUtils.writeToParcel(dest, receivedTime);
        ParcelUtils.writeToParcel(dest, sentTime);
        ParcelUtils.writeToParcel(dest, objectName);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
        dest.writeInt(canIncludeExpansion ? 1 : 0);
        dest.writeSerializable(expansion);
        dest.writeInt(readReceiptInfo == null ? 0 : 1);
        if (readReceiptInfo != null) {
            dest.writeInt(readReceiptInfo.isReadReceiptMessage() ? 1 : 0);
            dest.writeInt(readReceiptInfo.hasRespond() ? 1 : 0);
            dest.writeSerializable(new LinkedHashMap<>(readReceiptInfo.getRespondUserIdList()));
        }
    }

    @SuppressWarnings("unchecked")
    protected Message(Parcel in) {
        Integer type = ParcelUtils.readIntFromParcel(in);
        conversationType = type == null ? null : Conversation.ConversationType.setValue(type);
        targetId = ParcelUtils.readFromParcel(in);
        messageId = ParcelUtils.readIntFromParcel(in);
        uId = ParcelUtils.readFromParcel(in);
        Integer direction = ParcelUtils.readIntFromParcel(in);
        messageDirection = direction == null ? null : (direction == 1 ? MessageDirection.SEND : MessageDirection.RECEIVE);
        senderUserId = ParcelUtils.readFromParcel(in);
        receivedStatus = new ReceivedStatus(ParcelUtils.readIntFromParcel(in));
        Integer sent = ParcelUtils.readIntFromParcel(in);
        if (sent != null) {
            for (SentStatus s : SentStatus.values()) if (s.getValue() == sent) sentStatus = s;
        }
        receivedTime = ParcelUtils.readLongFromParcel(in);
        sentTime = ParcelUtils.readLongFromParcel(in);
        objectName = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in, MessageContent.class);
        extra = ParcelUtils.readFromParcel(in);
        canIncludeExpansion = in.readInt() == 1;
        expansion = (HashMap<String, String>) in.readSerializable();
        if (in.readInt() == 1) {
            readReceiptInfo = new ReadReceiptInfo();
            readReceiptInfo.setIsReadReceiptMessage(in.readInt() == 1);
            readReceiptInfo.setHasRespond(in.readInt() == 1);
            readReceiptInfo.getRespondUserIdList().putAll((Map<String, Long>) in.readSerializable());
        }
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
