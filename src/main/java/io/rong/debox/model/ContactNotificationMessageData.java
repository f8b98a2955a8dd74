/*
 * Has a single field, the sender's nickname, with only a getter for it.
 */
package io.rong.debox.model;

/**
 * The JSON extra of a contact notification message.
 */
public class ContactNotificationMessageData {
    private String sourceUserNickname;

    public String getSourceUserNickname() {
        return sourceUserNickname;
    }
}
