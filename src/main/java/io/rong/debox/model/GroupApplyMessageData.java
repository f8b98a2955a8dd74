/*
 * A read-only holder: three fields with getters and no setters or constructor, so a type left
 * unset reads as 0 and the names as null.
 */
package io.rong.debox.model;

/**
 * The JSON data of a group apply message: its type, the operator's nickname and the target group's name.
 */
public class GroupApplyMessageData {
    private int type;
    private String operatorNickname;
    private String targetGroupName;

    public int getType() {
        return type;
    }

    public String getOperatorNickname() {
        return operatorNickname;
    }

    public String getTargetGroupName() {
        return targetGroupName;
    }
}
