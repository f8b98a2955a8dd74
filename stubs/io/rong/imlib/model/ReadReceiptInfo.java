// Stand-in for RongCloud IMLib's io.rong.imlib.model.ReadReceiptInfo: who has read a sent group message, and when.
package io.rong.imlib.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReadReceiptInfo {
    private boolean isReadReceiptMessage;
    private boolean hasRespond;
    private final Map<String, Long> respondUserIdList = new LinkedHashMap<>();

    public boolean isReadReceiptMessage() {
        return isReadReceiptMessage;
    }

    public void setIsReadReceiptMessage(boolean value) {
        isReadReceiptMessage = value;
    }

    public boolean hasRespond() {
        return hasRespond;
    }

    public void setHasRespond(boolean value) {
        hasRespond = value;
    }

    public Map<String, Long> getRespondUserIdList() {
        return respondUserIdList;
    }
}
