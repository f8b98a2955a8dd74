/*
 * Chooses the base address for HTTP calls and holds the relative endpoint paths that are resolved
 * against it. The choice comes from a JSON list of HttpUrlEntity stored in CacheManager under
 * CACHE_KEY. getBaseHttp resolves that list once through getUrlForSelect, keeps the result in
 * mCurrencyUrl, and getHost derives the host from it. getCacheHttp and setCacheHttp read and write
 * the same stored list, and resetUrl empties the kept value so the next getBaseHttp reads the list
 * again. The nested objects group path constants by feature, and none of the paths starts with a
 * slash.
 */
package com.app.base.business.network

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.app.base.business.network.entity.HttpUrlEntity
import com.app.base.business.network.http.RetrofitFactory
import com.app.common.utils.StringUtils
import cache.CacheManager

object HttpConstant {
    const val HOST = "chatapp.example"
    const val HOST_DEV = "t.chatapp.example"
    const val HOST_NEW = "chatapp-alt.example"
    /**
     * BASE_URL is the fallback whenever the stored list is empty or has no selected entry. It ends
     * in "/", so a relative path appends under "/chatapp/": API_DAO_INFO resolves to BASE_URL
     * followed by "dao/dao_info".
     */
    const val BASE_URL = "https://${HOST}/chatapp/"
    private const val BASE_DEV_URL = "https://${HOST_DEV}/chatapp/"
    /**
     * Empty means not yet resolved; getBaseHttp returns any non-empty value as is, without reading
     * the cache.
     */
    private var mCurrencyUrl = ""

    /**
     * Shared by getUrlForSelect, getCacheHttp and setCacheHttp. If this value changes, any list
     * stored under the old key can no longer be reached, and every reader falls back to its
     * defaults.
     */
    const val CACHE_KEY = "debox_cache_http_list_1"

    /**
     * Call after setCacheHttp for a new selection to take effect, since getBaseHttp rereads the
     * stored list only while mCurrencyUrl is empty.
     */
    fun resetUrl() {
        mCurrencyUrl = ""
        RetrofitFactory.get().resetUrl()
    }

    /**
     * Scans the stored list in order and returns the url of the first entry whose isSelect is
     * true. It returns BASE_URL when nothing is stored or no entry is selected. Example:
     * [A(false), B(true), C(true)] yields B's url, and [A(false)] yields BASE_URL.
     */
    private fun getUrlForSelect(): String {
        val cacheHttpList = CacheManager.get().getString(CACHE_KEY)
        if (TextUtils.isEmpty(cacheHttpList)) return BASE_URL
        val httpList = JSON.parseArray(cacheHttpList, HttpUrlEntity::class.java)
        for (i in 0 until httpList.size) {
            if (httpList[i].isSelect) {
                return httpList[i].url
            }
        }
        return BASE_URL
    }

    /**
     * Resolves lazily, reading the stored list only on the first call or the first call after
     * resetUrl. If the selected entry's url is empty, mCurrencyUrl stays empty and every call
     * parses the list again.
     */
    fun getBaseHttp(): String {
        if (mCurrencyUrl.isEmpty()) {
            mCurrencyUrl = getUrlForSelect()
        }
        return mCurrencyUrl
    }

    /**
     * Lowercases whatever StringUtils.getHost extracts from the current base address, so a
     * mixed-case host still comes back lowercase.
     */
    fun getHost(): String {
        return StringUtils.getHost(getBaseHttp()).lowercase()
    }

    /**
     * When nothing is stored, returns a fresh two-entry list in which only the BASE_URL entry is
     * built with true. This default is never saved, so getUrlForSelect still reaches BASE_URL
     * through its own fallback. Otherwise it returns what fastjson parses from the stored string.
     */
    fun getCacheHttp(): MutableList<HttpUrlEntity>? {
        val cacheHttpList = CacheManager.get().getString(CACHE_KEY)
        return if (TextUtils.isEmpty(cacheHttpList)) {
            val list = arrayListOf<HttpUrlEntity>()
            list.add(HttpUrlEntity("正式环境", BASE_URL, true))
            list.add(HttpUrlEntity("开发环境", BASE_DEV_URL, false))
            list
        } else {
            JSON.parseArray<HttpUrlEntity>(cacheHttpList, HttpUrlEntity::class.java)
        }
    }

    /**
     * Overwrites the stored list with the JSON form of list but leaves mCurrencyUrl alone, so pair
     * it with resetUrl.
     */
    fun setCacheHttp(list: List<HttpUrlEntity>?) {
        CacheManager.get().put(CACHE_KEY, JSON.toJSONString(list))
    }

    /**
     * DAO 相关接口
     * */
    object ApiDao {
        /**
         * This group is not limited to the dao/ prefix: club/, subchannel/ and message/ paths also
         * live here, so look paths up by constant, not by prefix.
         */
        const val API_USER_INFO = "dao/user_info"
        const val API_DAO_CREATE = "dao/create_dao"
        const val API_DAO_HOT = "dao/dao_user_hot"
        const val API_DAO_MINE = "dao/my_dao"
        const val API_DAO_JOIN = "dao/join_dao"
        const val API_APPLY_JOIN = "dao/apply_join"
        const val API_DAO_QUIT = "dao/quit_dao"
        const val API_DAO_MEMBER = "dao/dao_member"
        const val API_DAO_MEMBER_ADD = "dao/dao_member_add"
        const val API_DAO_MEMBER_REMOVE = "dao/dao_member_remove"
        const val API_IM_MUTE = "dao/gag_add"
        const val API_IM_MUTE_REMOVE = "dao/gag_remove"
        const val API_DAO_SET_MOD = "club/set_mod"
        const val API_DAO_SET_BUILDER = "dao/set_builder"
        const val API_USER_FOLLOW = "dao/follow_new"
        const val API_USER_FOLLOW_LIST = "dao/follow_list"
        const val API_MUTUAL_FOLLOW_LIST = "dao/mutual_follow_list"
        const val API_UPDATE_USER = "dao/update_user_info"
        const val API_UPDATE_USER_NAME = "dao/update_domain_name"
        const val API_AVATARS = "dao/avatars"
        const val API_DAO_SEARCH = "dao/search_dao"
        const val API_USER_ALL_DAO = "dao/user_join_dao"
        const val API_DAO_INFO = "dao/dao_info"
        const val API_DAO_SUB_CHANNEL = "subchannel/list"
        const val API_DAO_UPDATE = "dao/update_dao_info"
        const val API_USER_LEVEL = "dao/get_level"


        const val API_DAO_INVITE_CODE = "dao/invite_code"
        const val API_DAO_TICKET_DETAILS = "dao/ticket_detail"
        const val API_TICKET_CREATE = "dao/ticket_create"
        const val API_TICKET_LIST = "dao/member_ticket_list"
        const val API_TICKET_MOD_LIST = "dao/mod_ticket_list"
        const val API_TICKET_COMMENT = "dao/ticket_reply"
        const val API_SET_TICKET_CLOSE = "dao/ticket_delete"
        const val API_SET_TICKET_OPEN = "dao/set_group_ticket"

        //消息相关
        const val API_MESSAGE_NOTICE = "message/notice"
        const val API_MESSAGE_LIST = "message/list"

        const val API_IM_TRANSLATE_TOKEN = "dao/get_translate_token"
        //更新追随者别名
        const val API_UPDATE_FOLLOW_ALIAS = "dao/update_follow_alias"

        const val API_MSG_NOTICE = "dao/noticeing"
        const val API_AUDIT_JOIN = "message/audit_join"

        const val API_INVITE_GROUP_INFO = "dao/app_invite_group_info"
        const val API_SET_JOIN_VERIFY = "club/set_free_join_way"
        const val API_SET_IN_WAY = "club/set_in_way"
        const val API_CREATE_SUBGROUP = "dao/create_subgroup" //创建子群
        const val API_SET_ALL_ESTOPPEL = "dao/all_estoppel" //全员禁言
    }

    /**
     * Mixes assets/ and token/ paths.
     */
    object ApiAsset {
        const val API_ASSETS_LIST = "assets/token_assets"
        const val API_TOKEN_TRANSACTION = "assets/transaction"
        const val API_NFT_LIST = "assets/nft_assets"
        const val API_NFT_COLLECTION = "assets/nft_collection"
        const val API_TOKEN_VIEW_RATE = "assets/token_price"
        const val API_TOKEN_VIEW_ETH_TRANS_RATE = "token/eth_trans_rate"
        const val API_TOKEN_VIEW_BSC_TRANS_RATE = "token/bsc_trans_rate"
        const val API_TOKEN_EXCHANGE_RATE = "token/exchange_rate"
    }

    /**
     * Also holds two message/ paths, API_FEATURE_NOTICE and API_FEATURE_UNREAD.
     */
    object ApiMoment {
        const val API_FEATURE_LIST = "feature/selected_private_list"
        const val API_FEATURE_LIST_PERSONAL = "feature/personal_list"
        const val API_FEATURE_LIST_MOMENT = "feature/follow_moment"
        const val API_FEATURE_UPDATE = "feature/selected_update"
        const val API_FEATURE_PUSH = "feature/publish"
        const val API_FEATURE_PUSH_PUBLIC = "feature/turn_public"
        const val API_FEATURE_TURN_PRIVATE = "feature/turn_private"
        const val API_FEATURE_WITHDRAW = "feature/cancel_turn_public"
        const val API_FEATURE_COMMENT = "feature/add_comment"
        const val API_FEATURE_DETAILS = "feature/selected_detail"
        const val API_FEATURE_COMMENT_LIST_ONE = "feature/one_comment_list"
        const val API_FEATURE_COMMENT_LIST_TWO = "feature/two_comment_list"
        const val API_FEATURE_PRAISE = "feature/praise_new"
        const val API_FEATURE_COLLECT = "feature/collect_new"
        const val API_FEATURE_REWARD = "feature/moment_reward"
        const val API_FEATURE_SHARE = "feature/share"
        const val API_FEATURE_DELETE = "feature/delete"
        const val API_FEATURE_COMMENT_DELETE = "feature/delete_comment"
        const val API_FEATURE_MOMENT_TOP = "feature/moment_top"

        const val API_FEATURE_LIST_PUBLIC = "feature/selected_public_list"
        const val API_FEATURE_LIST_COLLECT = "feature/my_collect_list"
        const val API_FEATURE_LIST_PRAISE = "feature/my_praise_list"
        const val API_FEATURE_MY_COMMENT_LIST = "feature/my_comment_list"
        const val API_FEATURE_REPORT = "feature/report"
        const val API_FEATURE_NOTICE = "message/moment_notice_list"
        const val API_FEATURE_UNREAD = "message/moment_notice"
        const val API_MOMENT_TOPIC = "feature/moment_topic"

    }

    object Web3JApi {
        const val API_WEB3J = "third_party/chainbase/chain_api"
    }

    /**
     * Paths with no shared prefix. Several, such as API_VERSIONS, are a single segment placed
     * directly under the base path.
     */
    object ApiMethods {
        const val API_VERSIONS = "versions"
        const val API_UP_LOAD_MSG_HISTORY = "dao/share_chat"
        const val API_OFFICIAL = "official"
        const val API_UPDATE = "latest_version"
        const val API_TRANSLATION = "dao/translate"
        const val API_GROUP_BY_CODE = "dao/share_group_info"
        const val API_REG = "login_new"
        const val API_BLOCK_LIST = "dao/dao/block_list"
        const val API_UPLOAD_LOCATION = "geo_country"
        const val API_USER_DID = "user/DID"
        const val API_URL_WHITE = "url_white"
        const val API_ADD_URL_WHITE = "add_url_white"
        const val API_USER_SEARCH = "user/search"
        const val API_BANNERS = "banners"
        const val API_ALIYUN_INFO = "dao/get_sts_role"
        const val API_FEEDBACK = "feedback"
        const val API_SIGN_MESSAGE = "sign_message"
        const val API_CHAINS = "chains"
        const val API_DAPP_TYPE = "dapp_types"
        const val API_DAPP_LIST = "dapps"
        const val API_TOKEN_VERIFY = "check_token"

        const val API_USER_BLOCK = "dao/user/block"
        const val API_USER_UN_BLOCK = "dao/user/un_block"
        const val API_EMOJI_LIST = "emojis/list"
        const val API_EMOJI_ADD = "emojis/add"
        const val API_EMOJI_DELETE = "emojis/delete"
        const val API_EMOJI_SORT = "emojis/sort"


        //lucky box
        const val API_GET_LUCKY_BOX = "lucky_box/get_lucky_box"
        const val API_ROB_LUCKY_BOX = "lucky_box/rob_lucky_box"
        const val API_LUCKY_BOX_RECORD = "lucky_box/lucky_box_record"
        const val API_GET_LUCKY_BOX_DETAILS = "lucky_box/lucky_box_detail"
        const val API_SEND_LUCKY_BOX = "lucky_box/send_lucky_box"
        const val API_VDBX = "lucky_box/get_balance"

        /**
         * Listed with the lucky box paths, though it sits under assets/.
         */
        const val API_VDBX_LIST = "assets/vDBX_log"

    }
}
