/*
 * Wraps the DAO, group, member, follow, ticket and emoji endpoints of DaoService as callback-style
 * functions on one shared object. Each function packs its arguments into a request body with
 * ParamsUtils.builder, puts the matching service call in a lambda, and passes that lambda, a
 * coroutine scope and the caller's onSuccess, onFail and onFinish callbacks to the inherited
 * request function. The only shared state is the service instance. The service call sits inside
 * the lambda, so it runs only when request invokes it. The body is built eagerly on the calling
 * thread, so any String.toInt failure throws before request is reached.
 */
package com.app.base.business.network.request

import androidx.lifecycle.LifecycleCoroutineScope
import com.app.base.business.network.HttpRequest
import com.app.base.business.network.ParamsUtils
import com.app.base.business.network.entity.GetIdEntity
import com.app.base.business.network.entity.MsgHistoryList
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
import com.app.base.business.network.http.RetrofitFactory
import com.app.base.business.network.service.DaoService
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody
import java.util.ArrayList

/**
 * Inherits request from HttpRequest. The optional sixth Boolean that many functions here pass is
 * request's showToast parameter, as the named use in the first messageNotice overload shows.
 * Functions that omit it get request's default.
 */
object HttpDaoRequest : HttpRequest() {

    /**
     * A Kotlin object initializes its properties on first use, so this is fetched from
     * RetrofitFactory once. Every function below then shares the same DaoService instance.
     */
    internal val service: DaoService = RetrofitFactory.get().getDaoService()

    /**
     * 创建DAO
     */
    fun createDao(
        lifecycle: CoroutineScope,
        userId: String,
        name: String,
        chain: String,
        portrait: String,
        tokenAddress: String,
        walletAddress: String,
        note: String,
        symbol: String,
        source: String,
        onSuccess: (entity: CreateDao) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // The "type" value is fixed at "0" for every create call, and the caller supplies the
        // other fields. Note that portrait goes out under "pic", so the parameter name and the
        // wire key differ.
        val body = ParamsUtils.builder()
            .add("user_id", userId)
            .add("name", name)
            .add("pic", portrait)
            .add("chain", chain)
            .add("token_address", tokenAddress)
            .add("wallet_address", walletAddress)
            .add("note", note)
            .add("symbol", symbol)
            .add("type", "0")
            .add("source", source)
            .requestBody()
        // Passes false as showToast, whereas calls such as applyJoin omit it and take request's
        // default.
        request(lifecycle, { service.createDao(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 转换邀请链接
     */
    fun daoInviteGroupInfo(
        lifecycle: LifecycleCoroutineScope,
        user_id:String,
        invite_code: String,
        address: String,
        chain: String,
        onSuccess: (entity: GroupInfoShare) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Apart from user_id, which sits on the builder line, each key matches its parameter name
        // one for one.
        val body = ParamsUtils.builder().add("user_id",user_id)
            .add("invite_code", invite_code)
            .add("address", address)
            .add("chain", chain)
            .requestBody()
        // Takes only a non-null LifecycleCoroutineScope, while createDao accepts any
        // CoroutineScope.
        request(lifecycle, { service.daoInviteGroupInfo(body) }, onSuccess, onFail, onFinish)
    }


    /**
     * A paged search. The list goes out as a list value under "preList", while page and size are
     * turned into strings. For example, page 2 and size 20 are sent as "2" and "20".
     */
    fun daoSearchList(
        lifecycle: CoroutineScope,
        search: String,
        chain: String,
        list: List<String>,
        page: Int,
        size: Int,
        onSuccess: (entity: ArrayList<DaoList>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        val body = ParamsUtils.builder()
            .add("preList", list)
            .add("page", page.toString())
            .add("size", size.toString())
            .add("search", search)
            .add("chain", chain)
            .requestBody()
        // showToast is false, so this search leaves any toast handling to onFail.
        request(lifecycle, { service.daoSearchList(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * A convenience overload that forwards to the next one with showCommonDialog fixed to true.
     * The next overload's Boolean has no default and is its last parameter, so a call that leaves
     * it out, including one that uses a trailing lambda, resolves here.
     */
    fun groupInfo(
        lifecycle: LifecycleCoroutineScope,
        groupId: String,
        onSuccess: (entity: GroupInfo) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) = groupInfo(lifecycle, groupId, onSuccess, onFail, onFinish, true)

    /**
     * showCommonDialog is forwarded as request's sixth argument, its showToast parameter. A
     * trailing lambda can't be used with this overload, because it would bind to the Boolean.
     */
    fun groupInfo(
        lifecycle: LifecycleCoroutineScope,
        groupId: String,
        onSuccess: (entity: GroupInfo) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
        showCommonDialog: Boolean
    ) {
        val body = ParamsUtils.builder()
            .add("group_id", groupId)
            .requestBody()
        request(lifecycle, { service.groupInfo(body) }, onSuccess, onFail, onFinish, showCommonDialog)
    }


    /**
     * Finds the group by chain and token address instead of by id. It uses the same
     * service.groupInfo endpoint with a different body and always passes false for showToast.
     */
    fun groupInfo(
        lifecycle: LifecycleCoroutineScope,
        chain: String,
        tokenAddress: String,
        onSuccess: (entity: GroupInfo) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        val body = ParamsUtils.builder()
            .add("chain", chain)
            .add("token_address", tokenAddress)
            .requestBody()
        request(lifecycle, { service.groupInfo(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * Sends only the group id. The success type is Any, so callers get no typed payload to read.
     */
    fun applyJoin(
        lifecycle: LifecycleCoroutineScope,
        groupId: String,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        val body = ParamsUtils.builder()
            .add("group_id", groupId)
            .requestBody()
        request(lifecycle, { service.applyJoin(body) }, onSuccess, onFail, onFinish)
    }

    /** 拉黑 */
    fun userBlock(
        scope: LifecycleCoroutineScope?,
        userId: String,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // The user id travels under "block_id". userUnBlock sends the same key, shaped the same
        // way, to its own endpoint.
        val body = ParamsUtils.builder()
            .add("block_id", userId)
            .requestBody()
        request(scope, { service.userBlock(body) }, onSuccess, onFail, onFinish)
    }


    /** 同步消息镜像 */
    fun upMsgHistory(
        scope: LifecycleCoroutineScope?,
        targetId: String,
        name: String,
        logo:String,
        list: List<MsgHistoryList>,
        onSuccess: (entity: GetIdEntity) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // targetId must be a decimal integer string: "42" is sent as the Int 42. A non-numeric id
        // throws NumberFormatException here, before request is called, so onFail is never reached.
        val body = ParamsUtils.builder()
            .add("targetId", targetId.toInt())
            .add("name",name)
            .add("logo",logo)
            .add("list", list)
            .requestBody()
        request(scope, { service.upMsgHistory(body) }, onSuccess, onFail, onFinish)
    }

    /** 拉黑列表 */
    fun userBlockList(
        scope: LifecycleCoroutineScope?,
        page: Int,
        size: Int,
        onSuccess: (entity: List<BlockListEntity>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // "status" is fixed at 2 for every call. page and size go in as Int values, not as the
        // strings that daoSearchList sends.
        val body = ParamsUtils.builder()
            .add("status", 2)
            .add("page", page)
            .add("size", size)
            .requestBody()
        request(scope, { service.userBlockList(body) }, onSuccess, onFail, onFinish)
    }

    /** 取消拉黑 */
    fun userUnBlock(
        scope: LifecycleCoroutineScope?,
        userId: String,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        val body = ParamsUtils.builder()
            .add("block_id", userId)
            .requestBody()
        request(scope, { service.userUnBlock(body) }, onSuccess, onFail, onFinish)
    }

    /** 关注 */
    fun userFollow(
        scope: LifecycleCoroutineScope?,
        user_id: String,
        status: Int,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // The caller's user_id is sent under "follow_id", and status passes through unchanged as
        // an Int.
        val body = ParamsUtils.builder()
            .add("follow_id", user_id)
            .add("status", status)
            .requestBody()
        request(scope, { service.userFollow(body) }, onSuccess, onFail, onFinish)
    }

    fun userFollowList(
        scope: LifecycleCoroutineScope?,
        groupId: String,
        status: String,
        search: String,
        page: Int,
        size: Int,
        onSuccess: (entity: List<FriendInfo>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // groupId, status and search are sent as given, with page and size converted to strings.
        // For example, page 1 and size 50 become "1" and "50".
        val body = ParamsUtils.builder()
            .add("status", status)
            .add("group_id", groupId)
            .add("search", search)
            .add("page", page.toString())
            .add("size", size.toString())
            .requestBody()
        request(scope, { service.userFollowList(body) }, onSuccess, onFail, onFinish, false)
    }

    /** 相互关注 */
    fun mutualFollowList(
        scope: LifecycleCoroutineScope?,
        search: String,
        groupId: String,
        page: Int,
        size: Int,
        onSuccess: (entity: List<FriendInfo>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Uses the same key set as userFollowList without "status", sent to the mutual-follow
        // endpoint, again with showToast false.
        val body = ParamsUtils.builder()
            .add("search", search)
            .add("group_id", groupId)
            .add("page", page.toString())
            .add("size", size.toString())
            .requestBody()
        request(scope, { service.mutualFollowList(body) }, onSuccess, onFail, onFinish, false)
    }

    fun daoNoticeList(
        scope: LifecycleCoroutineScope?,
        source: Int,
        page: Int,
        size: Int,
        onSuccess: (entity: List<DaoNoticeList>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // source is turned into a string along with page and size. For example, source 1, page 3
        // and size 10 become "1", "3" and "10".
        val body = ParamsUtils.builder()
            .add("source", source.toString())
            .add("page", page.toString())
            .add("size", size.toString())
            .requestBody()
        request(scope, { service.daoNoticeList(body) }, onSuccess, onFail, onFinish, false)
    }

    /** 最热列表 */
    fun hotDaoList(
        lifecycle: CoroutineScope, chain: String, source: String,
        list: List<String>,
        page: Int,
        size: Int,
        onSuccess: (entity: ArrayList<DaoList>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // preList carries the caller's list unchanged, under the same key daoSearchList uses.
        // chain and source are already strings.
        val body = ParamsUtils.builder()
            .add("chain", chain)
            .add("source", source)
            .add("preList", list)
            .add("page", page.toString())
            .add("size", size.toString())
            .requestBody()
        request(lifecycle, { service.hotDaoList(body) }, onSuccess, onFail, onFinish, false)
    }

    /** 我加入的 */
    fun mineDaoList(
        scope: CoroutineScope?,
        chain: String,
        onSuccess: (entity: ArrayList<DaoList>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // scope is nullable here and is handed to request as it is.
        val body = ParamsUtils.builder()
            .add("chain", chain)
            .requestBody()
        request(scope, { service.mineDaoList(body) }, onSuccess, onFail, onFinish, false)
    }

    /** 获取DAO分享链接 */
    fun daoShareCode(
        lifecycle: LifecycleCoroutineScope,
        groupId: String,
        onSuccess: (entity: DaoShareCode) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Only the group id is sent, and showToast is left at request's default.
        val body = ParamsUtils.builder()
            .add("group_id", groupId)
            .requestBody()
        request(lifecycle, { service.daoShareCode(body) }, onSuccess, onFail, onFinish)
    }

    fun groupByCode(
        scope: LifecycleCoroutineScope?,
        share_id: Int,
        onSuccess: (entity: DaoList) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // share_id is already an Int, so nothing is parsed and no NumberFormatException can arise
        // here.
        val body = ParamsUtils.builder()
            .add("share_id", share_id)
            .requestBody()
        request(scope, { service.groupByCode(body) }, onSuccess, onFail, onFinish)
    }

    /**
     * 获取群成员列表
     */
    fun daoMembers(
        scope: LifecycleCoroutineScope?,
        group_id: String,
        search: String,
        page: Int,
        size: Int,
        onSuccess: (entity: List<DaoMembers>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Paged member lookup within one group. search is sent even when it is empty, and page and
        // size are sent as strings.
        val body = ParamsUtils.builder()
            .add("group_id", group_id)
            .add("search", search)
            .add("page", page.toString())
            .add("size", size.toString())
            .requestBody()
        request(scope, { service.daoMembers(body) }, onSuccess, onFail, onFinish, false)
    }

    fun daoMemberRemove(
        scope: LifecycleCoroutineScope?,
        groupId: String,
        list: List<String>,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // The ids to remove go out as one list under "remove_user_id". daoMemberAdd sends the same
        // shape under "add_user_id".
        val body = ParamsUtils.builder()
            .add("group_id", groupId)
            .add("remove_user_id", list)
            .requestBody()
        request(scope, { service.daoMemberRemove(body) }, onSuccess, onFail, onFinish)
    }

    fun setAllEstoppel(
        lifecycle: LifecycleCoroutineScope,
        groupId: String,
        isAllEstoppel: Int,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // groupId is parsed to an Int here, although several group calls send "group_id" as a
        // string. For example, "15" goes out as 15, while "abc" throws NumberFormatException
        // before request runs.
        val body = ParamsUtils.builder()
            .add("group_id", groupId.toInt())
            .add("is_all_estoppel", isAllEstoppel)
            .requestBody()
        request(lifecycle, { service.setAllEstoppel(body) }, onSuccess, onFail, onFinish)
    }


    /**
     * 禁言
     */
    fun muteUser(
        scope: CoroutineScope?,
        groupId: String,
        userId: String,
        minute: String,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // minute stays a string, and no range or format check happens on this side.
        val body = ParamsUtils.builder()
            .add("group_id", groupId)
            .add("user_id", userId)
            .add("minute", minute)
            .requestBody()
        // This is one of the few calls that explicitly passes true for showToast.
        request(scope, { service.muteUser(body) }, onSuccess, onFail, onFinish, true)
    }

    /**
     * 解除禁言
     */
    fun muteRemoveUser(
        lifecycle: CoroutineScope,
        groupId: String,
        userId: String,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Takes a non-null CoroutineScope, while muteUser accepts a nullable one. It sends the
        // same keys as muteUser, without "minute".
        val body = ParamsUtils.builder()
            .add("group_id", groupId)
            .add("user_id", userId)
            .requestBody()
        request(lifecycle, { service.muteRemoveUser(body) }, onSuccess, onFail, onFinish)
    }

    /** 添加成员 */
    fun daoMemberAdd(
        scope: LifecycleCoroutineScope?,
        groupId: String,
        list: List<String>,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // The ids to add travel as a list under "add_user_id", mirroring daoMemberRemove.
        val body = ParamsUtils.builder()
            .add("group_id", groupId)
            .add("add_user_id", list)
            .requestBody()
        request(scope, { service.daoMemberAdd(body) }, onSuccess, onFail, onFinish)
    }

    /** 消息页-群事项通知 */
    fun messageNotice(
        lifecycle: LifecycleCoroutineScope,
        groupId: Int, time: Long,
        onSuccess: (entity: VoteNotice) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Uses the camelCase key "groupId", unlike the "group_id" used elsewhere, and sends time
        // as a Long.
        val body = ParamsUtils.builder()
            .add("groupId", groupId)
            .add("time", time)
            .requestBody()
        // The parameterless messageNotice overload below calls a bodiless service.messageNotice.
        // This one sends a body, and the two are told apart by their parameter lists.
        request(lifecycle, { service.messageNotice(body) }, onSuccess, onFail, onFinish, showToast = false)
    }

    /** 首页-通知 */
    fun messageNotice(
        lifecycle: LifecycleCoroutineScope,
        onSuccess: (entity: DaoNotice) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) = request(
        lifecycle, { service.messageNotice() }, onSuccess, onFail, onFinish, false
    )

    /**
     * The moderator id list goes under "mods", and groupId stays a string.
     */
    fun daoSetMOD(
        lifecycle: LifecycleCoroutineScope,
        groupId: String,
        mods: List<String>,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        val body = ParamsUtils.builder()
            .add("group_id", groupId)
            .add("mods", mods)
            .requestBody()
        request(lifecycle, { service.daoSetMOD(body) }, onSuccess, onFail, onFinish)
    }

    /** 添加建造者 */
    fun daoSetBuilder(
        lifecycle: LifecycleCoroutineScope,
        groupId: String,
        mods: List<String>,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // The list parameter is named mods but is sent under "builders". groupId is parsed to an
        // Int, unlike in daoSetMOD, so a non-numeric id throws here.
        val body = ParamsUtils.builder()
            .add("group_id", groupId.toInt())
            .add("builders", mods)
            .requestBody()
        request(lifecycle, { service.daoSetBuilder(body) }, onSuccess, onFail, onFinish)
    }


    /**
     * 获取emoji列表
     */
    fun emojiList(
        scope: LifecycleCoroutineScope?,
        onSuccess: (entity: List<EmojiGifEntity>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) = request(
        scope, { service.emojiList() }, onSuccess, onFail, onFinish, false
    )

    /**
     * 添加emoji列表
     */
    fun emojiAdd(
        lifecycle: LifecycleCoroutineScope,
        path: String,
        width: Int,
        height: Int,
        onSuccess: (entity: EmojiGifEntity) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // path is sent under "emojisUrl", with width and height as Int values.
        val body = ParamsUtils.builder()
            .add("emojisUrl", path)
            .add("width", width)
            .add("height", height)
            .requestBody()
        request(lifecycle, { service.emojiAdd(body) }, onSuccess, onFail, onFinish)
    }

    /**
     * 排序emoji列表
     */
    fun emojiSort(
        lifecycle: LifecycleCoroutineScope,
        ids: List<Int>,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // ids is sent in the caller's order, exactly as given. emojiDelete sends the same shape to
        // its own endpoint.
        val body = ParamsUtils.builder()
            .add("ids", ids)
            .requestBody()
        request(lifecycle, { service.emojiSort(body) }, onSuccess, onFail, onFinish)
    }

    /**
     * 删除emoji列表
     */
    fun emojiDelete(
        lifecycle: LifecycleCoroutineScope,
        ids: List<Int>,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // An empty ids list is still sent, since nothing here checks it.
        val body = ParamsUtils.builder()
            .add("ids", ids)
            .requestBody()
        request(lifecycle, { service.emojiDelete(body) }, onSuccess, onFail, onFinish)
    }

    fun translation(
        scope: LifecycleCoroutineScope?,
        content: String, targetLanguage: String,
        onSuccess: (entity: String) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // content goes out under "text". onSuccess receives a plain String, and showToast is
        // false.
        val body = ParamsUtils.builder()
            .add("text", content)
            .add("targetLanguage", targetLanguage)
            .requestBody()
        request(scope, { service.translation(body) }, onSuccess, onFail, onFinish, false)
    }

    fun joinDao(
        scope: CoroutineScope?,
        groupId: String,
        chain: String,
        address: String,
        shareCode: String,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Mixes key styles: "group_id" in snake_case and "shareCode" in camelCase. All four values
        // are sent as strings.
        val body = ParamsUtils.builder()
            .add("group_id", groupId)
            .add("chain", chain)
            .add("shareCode", shareCode)
            .add("address", address)
            .requestBody()
        request(scope, { service.joinDao(body) }, onSuccess, onFail, onFinish)
    }

    fun updateAlias(
        scope: LifecycleCoroutineScope?,
        user_id: String,
        follow_id: String,
        alias_name: String,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Both ids and the alias are sent as strings, under keys that match the parameter names.
        val body = ParamsUtils.builder()
            .add("user_id", user_id)
            .add("follow_id", follow_id)
            .add("alias_name", alias_name)
            .requestBody()
        request(scope, { service.updateAlias(body) }, onSuccess, onFail, onFinish)
    }

    fun updateUserName(
        lifecycle: CoroutineScope,
        name: String,
        address: String,
        onSuccess: (entity: UserInfoEntity) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // "key" is fixed to "name" and the new name goes in "value", the same pair updateUser
        // uses. The address is added under "contract_address", and the call goes to
        // service.updateUserName.
        val body = ParamsUtils.builder()
            .add("key", "name")
            .add("value", name)
            .add("contract_address", address)
            .requestBody()
        request(lifecycle, { service.updateUserName(body) }, onSuccess, onFail, onFinish)
    }

    /** 搜索 */
    fun searchUser(
        lifecycle: LifecycleCoroutineScope,
        search: String,
        chain: String,
        page: Int,
        size: Int,
        onSuccess: (List<DaoMembers>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // page and size go in as Int values. showToast is false, and results come back as
        // DaoMembers.
        val body = ParamsUtils.builder()
            .add("search", search)
            .add("chain", chain)
            .add("page", page)
            .add("size", size)
            .requestBody()
        request(lifecycle, { service.searchUser(body) }, onSuccess, onFail, onFinish, false)
    }

    fun queryUserLevel(
        scope: CoroutineScope?,
        groupId: String,
        balance: String,
        onSuccess: (entity: UserLevel) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // balance is passed as a string with no numeric conversion on this side.
        val body = ParamsUtils.builder()
            .add("group_id", groupId)
            .add("balance", balance)
            .requestBody()
        request(scope, { service.queryUserLevel(body) }, onSuccess, onFail, onFinish, false)
    }

    /** 审核 */
    fun auditJoin(
        scope: LifecycleCoroutineScope?,
        id: String,
        status: Int,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // status is turned into a string, so 1 becomes "1". userFollow, by contrast, sends its
        // status as an Int.
        val body = ParamsUtils.builder()
            .add("id", id)
            .add("status", status.toString())
            .requestBody()
        request(scope, { service.auditJoin(body) }, onSuccess, onFail, onFinish)
    }


    /** 退出 */
    fun quitInfo(
        lifecycle: LifecycleCoroutineScope,
        groupId: String,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Only the group id is sent, and showToast is left at request's default.
        val body = ParamsUtils.builder()
            .add("group_id", groupId)
            .requestBody()
        request(lifecycle, { service.quitInfo(body) }, onSuccess, onFail, onFinish)
    }

    /** 提交工单 */
    fun ticketCreate(
        lifecycle: LifecycleCoroutineScope,
        param: RequestBody,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) =
        request(lifecycle, { service.ticketCreate(param) }, onSuccess, onFail, onFinish)

    /** 工单列表 */
    fun ticketList(
        lifecycle: LifecycleCoroutineScope,
        flag: Boolean,
        groupId: String,
        userId: String,
        status: Int,
        page: Int,
        size: Int,
        onSuccess: (List<TicketList>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // userId and groupId are parsed to Int, and status, page and size are already Int. For
        // example, "7" and "15" become 7 and 15. A non-numeric id throws before request runs.
        val body = ParamsUtils.builder()
            .add("user_id", userId.toInt())
            .add("group_id", groupId.toInt())
            .add("status", status)
            .add("page", page)
            .add("size", size)
            .requestBody()
        // flag picks the managers' list (mod_ticket_list) or the member's own (member_ticket_list).
        request(lifecycle, { if (flag) service.ticketListMOD(body) else service.ticketList(body) }, onSuccess, onFail, onFinish)
    }

    /** 工单评论 */
    fun ticketComment(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        userId: String,
        comment: String,
        onSuccess: (entity: TicketReply) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // The builder is kept in a variable so that requestBody() can be called later, inside the
        // lambda.
        val params = ParamsUtils.builder()
        // ticket_id and user_id are parsed here, eagerly, so a non-numeric value throws before
        // request is called.
        params.add("ticket_id", id.toInt())
        params.add("user_id", userId.toInt())
        params.add("reply_content", comment)
        // requestBody() runs only when request invokes this lambda, unlike the other functions,
        // which build the body before calling request.
        request(lifecycle, { service.ticketComment(params.requestBody()) }, onSuccess, onFail, onFinish)
    }

    /** 工单详情 */
    fun ticketDetails(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        groupId: String,
        onSuccess: (entity: TicketDetails) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Both ids are parsed to Int, and showToast is false.
        val body = ParamsUtils.builder()
            .add("id", id.toInt())
            .add("group_id", groupId.toInt())
            .requestBody()
        request(lifecycle, { service.ticketDetails(body) }, onSuccess, onFail, onFinish, false)
    }


    /** 删除工单 */
    fun setTicketDelete(
        lifecycle: LifecycleCoroutineScope,
        groupId: String,
        id: String,
        userId: String,
        onSuccess: (Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Parses group_id, then id, then user_id. The first non-numeric value throws, so the ones
        // after it are never parsed.
        val body = ParamsUtils.builder()
            .add("group_id", groupId.toInt())
            .add("id", id.toInt())
            .add("user_id", userId.toInt())
            .requestBody()
        request(lifecycle, { service.setTicketDelete(body) }, onSuccess, onFail, onFinish)
    }

    /** 开启关闭工单 */
    fun setTicketOpen(
        lifecycle: LifecycleCoroutineScope,
        groupId: String,
        ticket_switch: Int,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // The parsed group id is sent under "id", not "group_id". ticket_switch passes through as
        // an Int.
        val body = ParamsUtils.builder()
            .add("id", groupId.toInt())
            .add("ticket_switch", ticket_switch)
            .requestBody()
        request(lifecycle, { service.setTicketOpen(body) }, onSuccess, onFail, onFinish)
    }

    /** 查询用户 */
    fun queryUser(
        scope: CoroutineScope?,
        groupId: String,
        userId: String,
        onSuccess: (UserInfoEntity) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Both ids stay strings here, unlike the ticket calls, and showToast is false.
        val body = ParamsUtils.builder()
            .add("group_id", groupId)
            .add("user_id", userId)
            .requestBody()
        request(scope, { service.queryUser(body) }, onSuccess, onFail, onFinish, false)
    }

    /** 设置门槛 组设置 */
    fun setJoinVerifyOpen(
        lifecycle: LifecycleCoroutineScope,
        groupId: String,
        free_way_to_join: Int,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // groupId is parsed to an Int, and free_way_to_join is sent as the given Int.
        val body = ParamsUtils.builder()
            .add("group_id", groupId.toInt())
            .add("free_way_to_join", free_way_to_join)
            .requestBody()
        request(lifecycle, { service.setJoinVerifyOpen(body) }, onSuccess, onFail, onFinish)
    }

    /** 门槛设置 */
    fun setJoinGroupWay(
        scope: LifecycleCoroutineScope?,
        group_id: String,
        in_amount: String,
        in_way: String,
        onSuccess: (entity: Any) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // in_amount and in_way are passed through as strings, with no numeric conversion here.
        val body = ParamsUtils.builder()
            .add("group_id", group_id)
            .add("in_amount", in_amount)
            .add("in_way", in_way)
            .requestBody()
        request(scope, { service.setJoinGroupWay(body) }, onSuccess, onFail, onFinish)
    }

    /** 创建群 */
    fun createSubGroup(
        scope: LifecycleCoroutineScope?,
        requestBody: RequestBody,
        onSuccess: (CreateSmallGroup) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) = request(scope, { service.createSubGroup(requestBody) }, onSuccess, onFail, onFinish)

    /** 获取用户 DID */
    fun userDID(
        lifecycle: LifecycleCoroutineScope,
        timeStamp: Long,
        onSuccess: (entity: UserDID) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // The timestamp is sent as a Long under "time", and showToast is false.
        val body = ParamsUtils.builder()
            .add("time", timeStamp)
            .requestBody()
        request(lifecycle, { service.userDID(body) }, onSuccess, onFail, onFinish, false)
    }

     /** 获取用户dao */
     fun userDaoList(
        lifecycle: LifecycleCoroutineScope,
        user_id:String,
        onSuccess: (entity: List<GroupInfoItem>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // user_id is sent as a string, and the result is a list of GroupInfoItem.
        val body = ParamsUtils.builder()
            .add("user_id", user_id)
            .requestBody()
        request(lifecycle, { service.userDaoList(body) }, onSuccess, onFail, onFinish, false)
    }

    fun subChannel(
        lifecycle: LifecycleCoroutineScope,
        groupId: String,
        onSuccess: (entity: List<DaoSubChannel>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // The group id is sent under "main_id", not "group_id".
        val body = ParamsUtils.builder()
            .add("main_id", groupId)
            .requestBody()
        request(lifecycle, { service.subChannel(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * There is no body, and the service call takes no arguments. showToast is false.
     */
    fun transferToken(
        scope: LifecycleCoroutineScope?,
        onSuccess: (entity: TransferToken) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) = request(scope, { service.transferToken() }, onSuccess, onFail, onFinish, false)

    fun updateUser(
        lifecycle: CoroutineScope,
        key: String, value: String,
        onSuccess: (entity: UserInfoEntity) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // A generic key and value update. updateUserName is the same request with key "name" plus
        // a contract address, sent to its own endpoint.
        val body = ParamsUtils.builder()
            .add("key", key)
            .add("value", value)
            .requestBody()
        request(lifecycle, { service.updateUser(body) }, onSuccess, onFail, onFinish)
    }

    fun updateGroup(
        lifecycle: CoroutineScope, groupId: String, key: String,
        value: String,
        onSuccess: (entity: UpdateGroupInfo) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Like updateUser, but scoped to a group through "group_id". The id stays a string, and
        // onSuccess receives UpdateGroupInfo.
        val body = ParamsUtils.builder()
            .add("group_id", groupId)
            .add("key", key)
            .add("value", value)
            .requestBody()
        request(lifecycle, { service.updateGroup(body) }, onSuccess, onFail, onFinish)
    }

}
