/*
 * Sets up how the RongCloud IM kit's conversation list behaves, through one lazily created shared
 * instance. get() returns that instance, and initConversationList() registers three things in
 * RongConfigCenter: a data processor, a click listener and a title for the gathered conversation
 * type. The processor passes conversations through unfiltered and gathers SYSTEM conversations
 * into one entry. That same SYSTEM type is the one given a title, so the two must be changed
 * together. setNull() drops the instance, so the next get() builds a new one.
 */
package io.rong.debox

import android.content.Context
import android.view.View
import com.app.common.utils.ToastUtil
import io.rong.imkit.config.ConversationListBehaviorListener
import io.rong.imkit.config.DataProcessor
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.debox.R
import io.rong.imlib.model.Conversation

class RongSessionManager {

    companion object {
        private var mInstance: RongSessionManager? = null

        /**
         * Double-checked creation: the outer null test skips locking once an instance exists, and
         * the inner test stops two threads that both saw null from each creating one.
         */
        private val instance: RongSessionManager?
            get() {
                if (mInstance == null) {
                    synchronized(RongSessionManager::class.java) {
                        if (mInstance == null) {
                            mInstance = RongSessionManager()
                        }
                    }
                }
                return mInstance
            }

        @Synchronized
        fun get(): RongSessionManager {
            // The getter assigns mInstance before returning it, so the non-null assertion holds
            // unless setNull runs in between.
            return instance!!
        }
    }

    /**
     * Read once when the instance is constructed. It therefore holds the processor configured
     * before this instance's initConversationList replaces it.
     */
    private var mDataFilter=RongConfigCenter.conversationListConfig().dataProcessor
    

    //初始化会话列表
    fun initConversationList() {
        val conversationTypes = arrayOf(
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM,
            Conversation.ConversationType.APP_PUBLIC_SERVICE,
            Conversation.ConversationType.PUBLIC_SERVICE
        )
        // SYSTEM is both a supported type and the gathered one, so all SYSTEM conversations
        // collapse into a single list entry.
        val GATHERED_CONVERSATION_LIST_TYPE = Conversation.ConversationType.SYSTEM

        // 自定义会话界面上某些会话类型（会话类型可为多个）的分组处理方案
        RongConfigCenter.conversationListConfig().setDataProcessor(object : DataProcessor<Conversation> {
            override fun supportedTypes(): Array<Conversation.ConversationType> = conversationTypes
            override fun filtered(data: MutableList<Conversation>): MutableList<Conversation> = data
            override fun isGathered(type: Conversation.ConversationType): Boolean = type == GATHERED_CONVERSATION_LIST_TYPE
        })

        // 设置行为监听（true or false代表是否拦截，若拦截，则本次事件中融云仅仅只做消息相关，不做跳转）
        RongConfigCenter.conversationListConfig().setBehaviorListener(object : ConversationListBehaviorListener {

            // Returning true intercepts the tap, so the kit does no navigation. Only the target id
            // "__group_apply__" is intercepted, and it shows a toast; every other id returns false
            // and gets the kit's default handling.
            override fun onConversationPortraitClick(context: Context, conversationType: Conversation.ConversationType, targetId: String): Boolean {
                //intercept and rong-cloud none action
                if (targetId == "__group_apply__") {
                    ToastUtil.showMessage("是群通知，点击头像进入群通知页面")
                    return true
                }
                return false
            }

            // False here and in the two callbacks below means long presses and row clicks are
            // never intercepted.
            override fun onConversationPortraitLongClick(context: Context, conversationType: Conversation.ConversationType, targetId: String): Boolean {
                return false
            }

            override fun onConversationLongClick(context: Context, view: View, conversation: BaseUiConversation): Boolean {
                return false
            }

            override fun onConversationClick(context: Context, view: View, conversation: BaseUiConversation): Boolean {
                return false
            }
        })

        // 设置聚合会话在会话列表页面里的标题
        RongConfigCenter.gatheredConversationConfig().setConversationTitle(
            GATHERED_CONVERSATION_LIST_TYPE,
            R.string.conversation_title_system
        )
    }
    
    //清空单例
    fun setNull(){
        // Only clears the reference. Settings already registered in RongConfigCenter stay in
        // effect.
        mInstance=null
    }
}
