/*
 * Plain enum of member-list modes; ordinals follow declaration order, with DEFAULT as 0.
 */
package com.app.base.business.network.entity.dao

/**
 * What a member list is opened for: plain list, inviting, removing, setting moderators or the
 * builder, or picking members for a small group.
 */
enum class GroupMemberType {
    DEFAULT, INVITE, KICK_OUT, SET_MOD, SET_BUILDER, CREATE_SMALL_GROUP
}
