package io.rong.debox.model;

/**
 * A member of a group, as listed among the readers of a group message.
 */
public class GroupMember {
}
