// Stand-in for RongCloud IMKit's io.rong.imkit.model.GroupNotificationMessageData: the JSON data of a group
// notification (read with Gson).
package io.rong.imkit.model;

import java.util.List;

public class GroupNotificationMessageData {
    private String operatorNickname;
    private String targetGroupName;
    private List<String> targetUserIds;
    private List<String> targetUserDisplayNames;

    public String getOperatorNickname() {
        return operatorNickname;
    }

    public String getTargetGroupName() {
        return targetGroupName;
    }

    public List<String> getTargetUserIds() {
        return targetUserIds;
    }

    public List<String> getTargetUserDisplayNames() {
        return targetUserDisplayNames;
    }
}
