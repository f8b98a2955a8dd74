/*
 * Plain holder pairing a conversation's target id with its type.
 */
package io.rong.debox.model;

import io.rong.imlib.model.Conversation;

public class ConversationRecord {
  public String targetId;
  public Conversation.ConversationType conversationType;
}
