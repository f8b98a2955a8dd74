/*
 * Retrofit interface declaring suspend calls for DAO groups: members and their roles, join rules,
 * sub-channels, tickets and replies, custom emojis, user profiles, follows, muting, blocking,
 * notices and translation. Every method is a POST to a path relative to the Retrofit base URL, and
 * each result is wrapped in HttpResponse. Most calls take a RequestBody the caller builds, so its
 * fields and content type are set outside this interface. Calls that only perform an action are
 * typed Any? or Any, so no payload is read from them, while lookups parse into entity types. Each
 * method suspends and must run in a coroutine.
 */
package com.app.base.business.network.service

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.GetIdEntity
import com.app.base.business.network.entity.dao.CreateDao
import com.app.base.business.network.entity.dao.CreateSmallGroup
import com.app.base.business.network.entity.dao.DaoList
import com.app.base.business.network.entity.dao.DaoMembers
import com.app.base.business.network.entity.dao.DaoNotice
import com.app.base.business.network.entity.dao.DaoNoticeList
import com.app.base.business.network.entity.dao.DaoShareCode
import com.app.base.business.network.entity.dao.DaoSubChannel
import com.app.base.business.network.entity.dao.EmojiGifEntity
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.entity.dao.GroupInfoItem
import com.app.base.business.network.entity.dao.GroupInfoShare
import com.app.base.business.network.entity.dao.TicketDetails
import com.app.base.business.network.entity.dao.TicketList
import com.app.base.business.network.entity.dao.TicketReply
import com.app.base.business.network.entity.dao.TransferToken
import com.app.base.business.network.entity.dao.UpdateGroupInfo
import com.app.base.business.network.entity.dao.UserDID
import com.app.base.business.network.entity.dao.UserInfoEntity
import com.app.base.business.network.entity.dao.UserLevel
import com.app.base.business.network.entity.friend.FriendInfo
import com.app.base.business.network.entity.mine.BlockListEntity
import com.app.base.business.network.entity.vote.VoteNotice

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface DaoService {
    /**
     * The RequestBody is sent exactly as passed. Nothing here adds fields, so every parameter the
     * endpoint needs must already be in the body.
     */
    @POST("dao/create_dao")
    suspend fun createDao(@Body body: RequestBody): HttpResponse<CreateDao>

    @POST("dao/dao_info")
    suspend fun groupInfo(@Body body: RequestBody): HttpResponse<GroupInfo>

    @POST("dao/dao_member")
    suspend fun daoMembers(@Body body: RequestBody): HttpResponse<List<DaoMembers>>

    /**
     * The three list queries below all parse into ArrayList<DaoList>, so results from my groups,
     * hot groups and search share one row type.
     */
    @POST("dao/my_dao")
    suspend fun mineDaoList(@Body body: RequestBody): HttpResponse<ArrayList<DaoList>>

    @POST("dao/dao_user_hot")
    suspend fun hotDaoList(@Body body: RequestBody): HttpResponse<ArrayList<DaoList>>

    @POST("dao/search_dao")
    suspend fun daoSearchList(@Body body: RequestBody): HttpResponse<ArrayList<DaoList>>

    /**
     * Returns a single DaoList, the same type the list queries above use for their rows.
     */
    @POST("dao/share_group_info")
    suspend fun groupByCode(@Body body: RequestBody): HttpResponse<DaoList>

    /**
     * Action-only call: the payload is typed Any?, so a null or missing data field still parses,
     * and callers read nothing beyond HttpResponse itself.
     */
    @POST("dao/join_dao")
    suspend fun joinDao(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/quit_dao")
    suspend fun quitInfo(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/set_builder")
    suspend fun daoSetBuilder(@Body body: RequestBody): HttpResponse<Any?>

    /**
     * These role and join-setting calls post under the club/ prefix rather than dao/, though they
     * sit in this interface beside the dao/ calls.
     */
    @POST("club/set_mod")
    suspend fun daoSetMOD(@Body body: RequestBody): HttpResponse<Any?>

    @POST("club/set_in_way")
    suspend fun setJoinGroupWay(@Body body: RequestBody): HttpResponse<Any?>

    @POST("club/set_free_join_way")
    suspend fun setJoinVerifyOpen(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/dao_member_add")
    suspend fun daoMemberAdd(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/dao_member_remove")
    suspend fun daoMemberRemove(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/invite_code")
    suspend fun daoShareCode(@Body body: RequestBody): HttpResponse<DaoShareCode>

    @POST("dao/app_invite_group_info")
    suspend fun daoInviteGroupInfo(@Body body: RequestBody): HttpResponse<GroupInfoShare>

    @POST("subchannel/list")
    suspend fun subChannel(@Body body: RequestBody): HttpResponse<MutableList<DaoSubChannel>>

    @POST("message/list")
    suspend fun daoNoticeList(@Body body: RequestBody): HttpResponse<MutableList<DaoNoticeList>>

    @POST("message/audit_join")
    suspend fun auditJoin(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/set_group_ticket")
    suspend fun setTicketOpen(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/user_join_dao")
    suspend fun userDaoList(@Body body: RequestBody): HttpResponse<List<GroupInfoItem>>

    /**
     * The moderator and member ticket lists use different paths but parse into the same TicketList
     * type, so one piece of code can handle either result.
     */
    @POST("dao/mod_ticket_list")
    suspend fun ticketListMOD(@Body body: RequestBody): HttpResponse<List<TicketList>>

    @POST("dao/member_ticket_list")
    suspend fun ticketList(@Body body: RequestBody): HttpResponse<List<TicketList>>

    @POST("dao/all_estoppel")
    suspend fun setAllEstoppel(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/ticket_delete")
    suspend fun setTicketDelete(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/ticket_create")
    suspend fun ticketCreate(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/ticket_detail")
    suspend fun ticketDetails(@Body body: RequestBody): HttpResponse<TicketDetails>

    @POST("dao/mutual_follow_list")
    suspend fun mutualFollowList(@Body body: RequestBody): HttpResponse<List<FriendInfo>>

    @POST("dao/ticket_reply")
    suspend fun ticketComment(@Body body: RequestBody): HttpResponse<TicketReply>

    /**
     * Posts with no body, so the path alone selects the list. emojiAdd returns the same
     * EmojiGifEntity type as the rows here.
     */
    @POST("emojis/list")
    suspend fun emojiList(): HttpResponse<List<EmojiGifEntity>>

    @POST("emojis/add")
    suspend fun emojiAdd(@Body body: RequestBody): HttpResponse<EmojiGifEntity>

    @POST("emojis/delete")
    suspend fun emojiDelete(@Body body: RequestBody): HttpResponse<Any?>

    @POST("emojis/sort")
    suspend fun emojiSort(@Body body: RequestBody): HttpResponse<Any?>

    /**
     * queryUser, updateUser and updateUserName all parse into UserInfoEntity, so an update's
     * response has the same shape as a lookup.
     */
    @POST("dao/user_info")
    suspend fun queryUser(@Body body: RequestBody): HttpResponse<UserInfoEntity>

    @POST("dao/update_user_info")
    suspend fun updateUser(@Body body: RequestBody): HttpResponse<UserInfoEntity>

    @POST("dao/update_domain_name")
    suspend fun updateUserName(@Body body: RequestBody): HttpResponse<UserInfoEntity>

    @POST("dao/create_subgroup")
    suspend fun createSubGroup(@Body body: RequestBody): HttpResponse<CreateSmallGroup>

    /**
     * Kotlin overloads messageNotice. This no-argument form posts to message/notice and returns
     * DaoNotice, while the one-argument form posts to dao/noticeing and returns VoteNotice. The
     * argument list alone decides which endpoint runs.
     */
    @POST("message/notice")
    suspend fun messageNotice(): HttpResponse<DaoNotice>

    @POST("user/DID")
    suspend fun userDID(@Body body: RequestBody): HttpResponse<UserDID>

    @POST("dao/update_follow_alias")
    suspend fun updateAlias(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/share_chat")
    suspend fun upMsgHistory(@Body body: RequestBody): HttpResponse<GetIdEntity>

    /**
     * The payload is a bare String rather than an entity.
     */
    @POST("dao/translate")
    suspend fun translation(@Body body: RequestBody): HttpResponse<String>

    @POST("dao/apply_join")
    suspend fun applyJoin(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/gag_add")
    suspend fun muteUser(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/gag_remove")
    suspend fun muteRemoveUser(@Body body: RequestBody): HttpResponse<Any?>

    /**
     * Search results parse into DaoMembers, the same type daoMembers returns, rather than a
     * separate search type.
     */
    @POST("user/search")
    suspend fun searchUser(@Body body: RequestBody): HttpResponse<List<DaoMembers>>

    @POST("dao/follow_list")
    suspend fun userFollowList(@Body body: RequestBody): HttpResponse<List<FriendInfo>>

    /**
     * Takes no body and returns the token as a TransferToken.
     */
    @POST("dao/get_translate_token")
    suspend fun transferToken(): HttpResponse<TransferToken>

    @POST("dao/update_dao_info")
    suspend fun updateGroup(@Body body: RequestBody): HttpResponse<UpdateGroupInfo>

    @POST("dao/follow_new")
    suspend fun userFollow(@Body body: RequestBody): HttpResponse<Any?>

    @POST("dao/get_level")
    suspend fun queryUserLevel(@Body body: RequestBody): HttpResponse<UserLevel>

    /**
     * Overload of the no-argument messageNotice above. Passing a body is what selects this path
     * and the VoteNotice result.
     */
    @POST("dao/noticeing")
    suspend fun messageNotice(@Body body: RequestBody): HttpResponse<VoteNotice>

    @POST("dao/user/block")
    suspend fun userBlock(@Body body: RequestBody): HttpResponse<Any>

    @POST("dao/user/un_block")
    suspend fun userUnBlock(@Body body: RequestBody): HttpResponse<Any>

    /**
     * Reads the block list as BlockListEntity rows, a type separate from the DaoMembers and
     * FriendInfo rows that the other user lists return.
     */
    @POST("dao/dao/block_list")
    suspend fun userBlockList(@Body body: RequestBody): HttpResponse<List<BlockListEntity>>
}
