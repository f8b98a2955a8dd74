// Stand-in for RongCloud IMKit's io.rong.imkit.model.OperationResult: outcome of a conversation setting operation.
package io.rong.imkit.model;

public class OperationResult {
    public enum Action {
        SET_NOTIFICATION_STATUS, CLEAR_CONVERSATION_MESSAGES
    }

    public static final int SUCCESS = 0;

    public Action mAction;
    public int mResultCode;

    public OperationResult(Action action, int resultCode) {
        mAction = action;
        mResultCode = resultCode;
    }
}
