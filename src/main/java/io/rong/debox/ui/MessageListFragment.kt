/*
 * Shows one conversation's message list: newInstance stores the target id, title, conversation
 * type and index time, and initView later uses them to set up the list, bind the Rong extension
 * and the MessageViewModel, and subscribe to the view model's LiveData. Message lists go from the
 * view model's UI-message LiveData through refreshList into the MessageListAdapter, and are held
 * back while the RecyclerView is scrolling or laying out. Page events from the view model drive
 * scrolling, toasts, dialogs and the long-press popup. A link typed into the input can be crawled
 * into a preview, and that preview replaces the plain text send in sendTextMessage. The activity's
 * soft input mode is saved in onStart and restored in onStop, and pageFinish cancels the delayed
 * tasks and tears down the view model and the extension.
 */
package io.rong.debox.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.business.base.BaseFragment
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.dialog.LuckyDrawDialogFragment
import com.app.business.base.module.dialog.VoteApplyDialogFragment
import com.app.common.utils.AnimationUtil
import com.app.common.utils.StringUtils
import com.app.common.utils.ToastUtil
import com.app.common.utils.animBtmToTopShow
import com.app.common.utils.animTopToBtmHide
import prefs.AppPrefs
import io.rong.debox.RongSendMessageManager
import io.rong.debox.popwindow.CustomPop
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageItemLongClickActionManager
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.MessageListAdapter
import io.rong.imkit.conversation.extension.InputMode
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.RongExtensionViewModel
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.FragmentMessageListBinding
import io.rong.imkit.event.Event
import io.rong.imkit.event.uievent.PageDestroyEvent
import io.rong.imkit.event.uievent.PageEvent
import io.rong.imkit.event.uievent.ScrollEvent
import io.rong.imkit.event.uievent.ScrollMentionEvent
import io.rong.imkit.event.uievent.ScrollToEndEvent
import io.rong.imkit.event.uievent.ShowLoadMessageDialogEvent
import io.rong.imkit.event.uievent.ShowLongClickDialogEvent
import io.rong.imkit.event.uievent.ShowWarningDialogEvent
import io.rong.imkit.event.uievent.SmoothScrollEvent
import io.rong.imkit.event.uievent.ToastEvent
import io.rong.imkit.feature.reference.ReferenceManager
import io.rong.imkit.manager.MessageProviderPermissionHandler
import io.rong.imkit.manager.hqvoicemessage.HQVoiceMsgDownloadManager
import io.rong.imkit.model.UiMessage
import io.rong.imkit.picture.tools.ToastUtils
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imkit.widget.adapter.BaseAdapter
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imkit.widget.refresh.constant.RefreshState
import io.rong.imlib.model.Conversation
import launcher.AppLauncher
import java.util.Locale
import user.UserManager
import extension.onClick
import image.ImageLoader
import log.AppLog
import crawler.UrlSourceContent
import crawler.UrlTextCrawler
import crawler.UrlTextCrawlerListener
import refresh.onRefresh

/**
 * Implements IViewProviderListener so message item views report their clicks and long clicks back
 * here, and those go on to the view model.
 */
class  MessageListFragment:BaseFragment<FragmentMessageListBinding>(),IViewProviderListener<UiMessage>{
    /**
     * Set by newInstance. If it is null, bindConversation logs and returns, and the !! in initView
     * throws inside the try, which finishes the activity.
     */
    private var mConversationType: Conversation.ConversationType?= null
    /**
     * Taken from the activity intent's extras in initView when still null. Conversation type,
     * targetId, title and indexTime are then added before it is passed to the view model.
     */
    private var mBundle: Bundle? = null
    /**
     * Request code checked in onRequestPermissionsResult; when the permission is granted, the HQ
     * voice download service is resumed.
     */
    private val  REQUEST_MSG_DOWNLOAD_PERMISSION = 1000
    /**
     * Both tags are joined with the target id by getHandlerTag, so each conversation's delayed
     * tasks have their own key and pageFinish can cancel them.
     */
    private val mHandlerOnLongClickTag = "handler_long_click_tag"
    private val mHandlerLoadVote= "handler_load_vote"
    /**
     * Holds the activity's soft input mode read in onStart, so onStop can put it back after this
     * fragment changed it.
     */
    private var activitySoftInputMode = 0
    private var mMsgListAdapter:MessageListAdapter?=null;
    private var mLongMessagePop:CustomPop?=null
    private var  mMessageViewModel:MessageViewModel?=null;
    private var mRongExtensionViewModel:RongExtensionViewModel?=null
    /**
     * Set by refreshList when a new list arrives during a scroll or a layout pass; the scroll
     * listener clears it and applies the latest list once scrolling goes idle.
     */
    private var onScrollStopRefreshList:Boolean = false
    /**
     * Copied into the bundle under "indexTime" before the view model is bound.
     */
    private var indexTime:Long = 0L
    /**
     * Passed to the view model on every long click, together with isAdmin.
     */
    var isMuteState = false
    /**
     * Forwarded to the vote and lucky draw dialogs along with isAdmin; both are set through
     * setIsAdmin.
     */
    var source:Int = 0;
    internal var mTargetId:String = ""
    internal var isAdmin:Boolean = false
    private var title:String=""
    /**
     * Gates pull-to-refresh and load-more so they only reach the view model while bound.
     * pageFinish sets it to false after the view model and extension are destroyed.
     */
    private var bindToConversation:Boolean = true
    /**
     * Created lazily on the first showUrlMsgLayout call and reused for every later URL.
     */
    private var textCrawler:UrlTextCrawler?=null
    /**
     * The last preview that had both a title and a description. sendTextMessage only reads it
     * through sourceContent, which returns null while the preview layout is hidden.
     */
    private var mSourceContent:UrlSourceContent?=null
    /**
     * Receives crawl results started by showUrlMsgLayout and shows or hides the link preview above
     * the input.
     */
    private val link: UrlTextCrawlerListener = object : UrlTextCrawlerListener {
        override fun onPre() {

        }

        override fun onPos(content: UrlSourceContent?, isNull: Boolean) {
            // The crawl finishes asynchronously, so the result can arrive after the activity
            // started closing; the binding is then left alone.
            if (mActivity.isFinishing || mActivity.isDestroyed) {
                return
            }
            // A preview needs a non-null result with both a title and a description. Anything else
            // clears mSourceContent and slides the layout out.
            if (!isNull && content != null && !TextUtils.isEmpty(content.title) && !TextUtils.isEmpty(content.description)) {
                mSourceContent = content
                binding.urlMessageLayout.animBtmToTopShow(300) {}
                var image = ""
                // Picks the first image entry that is non-empty and accepted by
                // StringUtils.isHttpUrl. Empty or rejected entries are skipped, so a list whose
                // first usable URL is its third entry shows the third.
                for (i in content.images.indices) {
                    if (!TextUtils.isEmpty(content.images[i])) {
                        if (StringUtils.isHttpUrl(content.images[i])) {
                            image = content.images[i]
                            break
                        }
                    }
                }
                // When no image qualified, the icon is hidden, so the preview shows only title and
                // description.
                if (TextUtils.isEmpty(image)) {
                    binding.rivUrlMsgIcon.visibility = View.GONE
                } else {
                    binding.rivUrlMsgIcon.visibility = View.VISIBLE
                    image?.let { it1 ->
                        ImageLoader.loadImage(mActivity,
                            it1, binding.rivUrlMsgIcon)
                    }
                }
                binding.tvUrlMsgTitle.text = content.title
                binding.tvUrlMsgContent.text = content.description
            } else {
                // Clearing the content here makes sendTextMessage fall back to the extension's
                // normal send.
                mSourceContent = null
                binding.urlMessageLayout.animTopToBtmHide(300) {}
            }
        }
    }
    /**
     * Registered with observeForever on the same UI-message LiveData as mListObserver, so each
     * emission calls refreshList from both observers.
     */
    private val mRefreshObserver = Observer{ list: List<UiMessage> ->
        this.refreshList(list)
    }
    /**
     * Each configured view processor sees the event first, and the first one that returns true
     * consumes it. The remaining branches handle the event types this fragment knows, and most of
     * them dismiss the long-press popup because the list moves under it.
     */
    private val mPageObserver =Observer<PageEvent>{ event ->
        for (renderer in RongConfigCenter.conversationConfig().viewProcessors) {
            if (renderer.handlePageEvent(event)) {
                return@Observer
            }
        }
        // Ends the refresh or load-more spinner that matches the reported state.
        if (event is Event.RefreshEvent) {// 刷新完成
            val state = event.state
            if (state == RefreshState.RefreshFinish) {
                binding.refreshLayout.finishRefresh()
            } else if (state == RefreshState.LoadFinish) {
                binding.refreshLayout.finishLoadMore()
            }

            if (mLongMessagePop != null) {
                mLongMessagePop!!.dismiss()
            }
        } else if (event is ToastEvent) {
            if (!TextUtils.isEmpty(event.message)) {
                ToastUtil.showMessage(event.message)
            }
        } else if (event is ScrollToEndEvent) {
            // Jumps to the last adapter position; with 20 items that is position 19.
            binding.rvMessageList.scrollToPosition(mMsgListAdapter!!.itemCount - 1)

            mLongMessagePop?.dismiss()
        } else if (event is ScrollMentionEvent) {
            // Calls onScrolled with dx and dy of 0 so the view model re-checks the visible range
            // without any real scroll, passing header and footer counts so it can map adapter
            // positions.
            if (mMessageViewModel != null) {
                mMessageViewModel?.onScrolled(
                    binding.rvMessageList, 0, 0,
                    mMsgListAdapter!!.headersCount,
                    mMsgListAdapter!!.footersCount
                )
            }

            mLongMessagePop?.dismiss()
        } else if (event is ScrollEvent) {
            if (binding.rvMessageList.layoutManager is LinearLayoutManager) {
                // event.position counts data items only, so the header count is added. With one
                // header and position 5, the list scrolls to adapter position 6 at offset 0, which
                // puts it at the top.
                val position: Int = mMsgListAdapter?.headersCount ?: 0
                (binding.rvMessageList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    position + event.position, 0
                );
            }

            mLongMessagePop?.dismiss()
        } else if (event is SmoothScrollEvent) {
            // Uses the same immediate scrollToPositionWithOffset as ScrollEvent, including the
            // header offset.
            if (binding.rvMessageList.layoutManager is LinearLayoutManager) {
                val position: Int = mMsgListAdapter?.headersCount ?: 0
                (binding.rvMessageList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    position + event.position, 0
                );
            }

            mLongMessagePop?.dismiss()
        } else if (event is ShowLongClickDialogEvent) {
            // When menuState is 0, the menu layout is dismissed first and the popup is shown 300
            // ms later. That delayed task is keyed by the long-click tag so pageFinish can cancel
            // it. Any other state shows the popup at once.
            if (binding.chatInputView.menuState == 0) {
                binding.chatInputView.dismissMenuLayout()
                AppLauncher.of(getHandlerTag(mHandlerOnLongClickTag)).delay(300)
                    .task({
                        showLongClickPop(event.view, event)
                    }).start()
            } else {
                showLongClickPop(event.view, event)
            }
        } else if (event is PageDestroyEvent) {
            // Leaves the page: a pending child fragment is popped first, and the activity is
            // finished only when the child back stack is empty.
            val childFragmentManager: FragmentManager = getChildFragmentManager()
            if (childFragmentManager.getBackStackEntryCount() > 0) {
                childFragmentManager.popBackStack()
            } else {
                mActivity.finish()
            }
        } else if (event is ShowWarningDialogEvent) {
            mLongMessagePop?.dismiss()
            val msg = event.message
            // Both lambdas passed to the dialog finish the activity, so either action on the
            // warning closes the page.
            AlertBtmDialog.showCancelable(mActivity, msg, false, false, {
                mActivity.finish()
            }, {
                mActivity.finish()
            })

        } else if (event is ShowLoadMessageDialogEvent) {
            mLongMessagePop?.dismiss()
            // Asks whether to load local messages. The first action reports success with the
            // event's list and true to the event callback; the second calls onErrorAsk with the
            // same list.
            val deviceHint = getString(R.string.rc_load_local_message)
            val hint: String = deviceHint
            AlertBtmDialog.showConfirmCancel(mActivity,
                hint,
                {
                    event.callback.onSuccess(
                        event.list,
                        true
                    )
                },
                { event.callback.onErrorAsk(event.list) }
             )
        }
    }
    /**
     * Binding order: view processors are initialized, then the extension is bound with the chat
     * input view, then the view model gets the conversation and bundle. subscribeUi runs only
     * after that, so the observers attach to a view model that already knows its conversation. A
     * null type or an empty target id stops everything before any binding.
     */
    private fun bindConversation(targetId:String, conversationType: Conversation.ConversationType?, bundle: Bundle?){

        if (conversationType == null || TextUtils.isEmpty(targetId)) {
            AppLog.e(TAG, "Invalid intent data !!! Must put targetId and conversation type to intent.")
            return
        }
        for (renderer in RongConfigCenter.conversationConfig().viewProcessors) {
            renderer.init(this, binding.rongExtension, conversationType, targetId)
        }

        binding.rongExtension.bindToConversation(
            this,
            conversationType,
            targetId,
            binding.chatInputView.inputView
        )
        if (mMessageViewModel != null) {
            mMessageViewModel!!.bindConversation(conversationType, targetId, bundle)
        }
        subscribeUi()
        bindToConversation = true
    }

    private fun getMessageNoticeInfo(){
        // mTargetId must be a decimal integer string, because toInt throws on anything else. The
        // second argument is the long stored in AppPrefs under the current user id, or 0 when that
        // lookup gives null.
        HttpDaoRequest.messageNotice(mActivity.lifecycleScope,mTargetId.toInt(), AppPrefs.getLong(UserManager.getUserId()) ?: 0,{
            if (it!=null){
                // The vote badge appears only when the count is positive and the list is
                // non-empty. Tapping it slides the badge out and opens the dialog, and the
                // dialog's callback slides the badge back in.
                if (it.voteCount>0&&!it.voteList.isNullOrEmpty()){
                    AnimationUtil.get().rightMoveToLeftLocation(binding.showVoteLayout,200)
                    binding.tvVoteCount.text = it.voteCount.toString()
                    binding.showVoteLayout.onClick {
                        VoteApplyDialogFragment.show(mActivity,mTargetId,it.voteList!!,source,isAdmin){
                            AnimationUtil.get().rightMoveToLeftLocation(binding.showVoteLayout,400)
                        }
                        AnimationUtil.get().leftMoveRightToGone(binding.showVoteLayout,400)
                    }
                }
                // Works the same way as the vote badge: it needs a positive count and a non-empty
                // list, slides out on tap and comes back through the dialog callback.
                if (it.luckDrawCount>0){
                    if (!it.luckDrawList.isNullOrEmpty()){
                        AnimationUtil.get().rightMoveToLeftLocation(binding.showLuckyLayout,200)
                        binding.tvLuckyCount.text = it.luckDrawCount.toString()
                        binding.showLuckyLayout.onClick {
                            LuckyDrawDialogFragment.show(mActivity,mTargetId,it.luckDrawList!!,source,isAdmin){
                                AnimationUtil.get().rightMoveToLeftLocation(binding.showLuckyLayout,400)
                            }
                            AnimationUtil.get().leftMoveRightToGone(binding.showLuckyLayout,400)
                        };
                    }
                }
                (mActivity as MessageListActivity).setTicketCount(it.ticketCount)
            }
        })
    }
    /**
     * Sets the adapter's data only when the RecyclerView is idle and not computing layout.
     * Otherwise it only sets the flag, and the scroll listener later re-reads the LiveData's
     * current value. The long-press popup is dismissed in both cases.
     */
    private fun refreshList(list:List< UiMessage>){
        if (!binding.rvMessageList.isComputingLayout && binding.rvMessageList.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            mMsgListAdapter?.setDataCollection(list)
        } else {
            onScrollStopRefreshList = true;
        }
        mLongMessagePop?.dismiss()
    }
    /**
     * Does nothing when the fragment has no activity, for example after it is detached.
     */
    private fun resetSoftInputMode( mode:Int) {
        val activity: Activity? = activity
        activity?.window?.setSoftInputMode(mode)
    }
    /**
     * The page-event observer and both UI-message observers use observeForever, so they are not
     * tied to the view lifecycle; pageFinish removes the page observer and mListObserver. The
     * unread-count, mention and extension-board observers use viewLifecycleOwner and stop with the
     * view.
     */
    private fun subscribeUi(){
        mMessageViewModel?.pageEventLiveData?.observeForever(mPageObserver)
        mMessageViewModel?.getUiMessageLiveData()?.observeForever(mListObserver)
        mMessageViewModel?.getUiMessageLiveData()?.observeForever(mRefreshObserver)
        mMessageViewModel?.newMessageUnreadLiveData?.observe(
            viewLifecycleOwner
        ) { count ->
            mActivity.runOnUiThread {
                // The new-message badge needs more than one unread message: a count of 1 or null
                // hides it, 5 shows "5" and 150 shows "99+".
                if (count != null && count > 1) {
                    if (count > 99) {
                        binding.tvMessageCount.text = "99+"
                    } else {
                        binding.tvMessageCount.text = count.toString()
                    }
                    binding.tvMessageCount.visibility = View.VISIBLE
                } else {
                    binding.tvMessageCount.visibility = View.GONE
                }
            }
        }
        mMessageViewModel?.historyMessageUnreadLiveData?.observe(
            viewLifecycleOwner
        ) { count ->
            mActivity.runOnUiThread {
                // Unlike the new-message badge, any positive count shows the history badge, with
                // the same "99+" cap above 99.
                if (count != null && count > 0) {
                    if (count > 99) {
                        binding.tvUnReadMsgCount.text = "99+"
                    } else {
                        binding.tvUnReadMsgCount.text = count.toString()
                    }
                    AnimationUtil.get().rightMoveToLeftLocation(binding.tvUnReadMsgCount,300)
                } else {
                    AnimationUtil.get().leftMoveRightToGone(binding.tvUnReadMsgCount,300)
                }
            }
        }
        mMessageViewModel?.newMentionMessageUnreadLiveData?.observe(
            viewLifecycleOwner,
            mNewMentionMessageUnreadObserver
        )

        // Each board-state change posts a check 150 ms later that reads the input mode at that
        // moment. The check does nothing when the mode is null or MoreInputMode.
        mRongExtensionViewModel?.extensionBoardState?.observe(
            viewLifecycleOwner,
            Observer{visable->
                val runnable =
                    Runnable {
                        val inputMode = mRongExtensionViewModel?.inputModeLiveData?.value
                        if (inputMode == null || inputMode == InputMode.MoreInputMode) {
                            return@Runnable
                        }
                        // When the board opens, a list in normal state jumps to its last item;
                        // otherwise the view model handles it through newMessageBarClick.
                        if (visable == true) {
                            if (mMessageViewModel != null && mMessageViewModel!!.isNormalState) {
                                binding.rvMessageList.scrollToPosition(mMsgListAdapter!!.itemCount - 1)
                            } else {
                                mMessageViewModel?.newMessageBarClick()
                            }
                            mLongMessagePop?.dismiss()
                        }
                    }
                binding.rvMessageList.postDelayed(runnable, 150)
            })
    }
    /**
     * Collapses both the extension board and the chat input menu. Touches on the refresh layout,
     * item clicks and scroll gestures on the list all call it.
     */
    fun closeExpand(){
        mRongExtensionViewModel?.collapseExtensionBoard()
        binding.chatInputView.dismissMenuLayout()
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        if (!IMCenter.getInstance().isInitialized) {
            AppLog.e(TAG, "Please init SDK first!")
            return
        }
        (mActivity as MessageListActivity).initInputView(binding.chatInputView)
        // ViewModelProvider(this) scopes both view models to this fragment, so they live as long
        // as the fragment.
        mMessageViewModel = ViewModelProvider(this).get(MessageViewModel::class.java);
        mRongExtensionViewModel = ViewModelProvider(this).get(RongExtensionViewModel::class.java);
        binding.refreshLayout.onRefresh(mActivity){
            if (bindToConversation) {
                mMessageViewModel?.onRefresh()
            }
        }
        // Any touch on the refresh layout collapses the input panels. Returning false leaves the
        // touch unconsumed so scrolling and refreshing still work.
        binding.refreshLayout.setOnTouchListener { v, event ->
            closeExpand()
            false
        }
        binding.refreshLayout.isNestedScrollingEnabled = true
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            if (bindToConversation) {
                mMessageViewModel?.onLoadMore()
            }
        }
        mMsgListAdapter = MessageListAdapter(this)
        // changeDuration is set to 0 and then the animator is detached entirely, so data changes
        // are applied to items without animation.
        val itemAnimator: RecyclerView.ItemAnimator? = binding.rvMessageList.itemAnimator
        if (itemAnimator != null) {
            itemAnimator.changeDuration = 0
        }
        binding.rvMessageList.itemAnimator = null
        val linearLayoutManager = LinearLayoutManager(mActivity)
        // stackFromEnd keeps a short list at the bottom, next to the input view, and opens a long
        // list at its newest items.
        linearLayoutManager.stackFromEnd = true
        binding.rvMessageList.layoutManager = linearLayoutManager
        binding.rvMessageList.adapter = mMsgListAdapter
        mMsgListAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: ViewHolder?, position: Int) {
                closeExpand()
            }

            override fun onItemLongClick(view: View?, holder: ViewHolder?, position: Int): Boolean {
               return false
            }
        })
        // The scroll listener defers list updates during scrolls and reports every scroll to the
        // view model.
        binding.rvMessageList.addOnScrollListener(mScrollListener)
        binding.rvMessageList.addOnItemTouchListener(object :RecyclerView.OnItemTouchListener{
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
               // The gesture detector sees every touch on the list. Its onScroll collapses the
               // panels and returns the default result, so list scrolling is not intercepted by
               // it.
               return gestureDetector.onTouchEvent(e)
            }
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })

        val intent: Intent = mActivity.intent
        // A bundle that is already set is kept; only a missing one is taken from the activity
        // intent.
        if (this.mBundle == null) {
            this.mBundle = intent.extras
        }

        // A null conversation type throws here. The exception is caught, the activity finishes and
        // initView stops before anything is bound. The type's name is stored lowercased in the
        // default locale.
        try {
            this.mBundle?.putString(
                "ConversationType",
                this.mConversationType!!.getName().lowercase(Locale.getDefault()))
        } catch (e: Exception) {
            e.printStackTrace()
            mActivity.finish()
            return
        }
        mBundle?.putString("targetId", mTargetId)
        mBundle?.putString("title", title)
        mBundle?.putLong("indexTime", indexTime)
        bindConversation(mTargetId, mConversationType, mBundle)
        binding.tvMessageCount.onClick {
            mMessageViewModel?.newMessageBarClick()
        }
        binding.tvUnReadMsgCount.onClick {
            mMessageViewModel?.unreadBarClick()
        }
        binding.tvMentionMsgCount.onClick {
            mMessageViewModel?.newMentionMessageBarClick()
        }
        // Returns false for every action so child views still get the touch. ACTION_UP calls
        // performClick, which the ClickableViewAccessibility suppression above covers.
        binding.msgLayout.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    // Only on ACTION_DOWN, and only when the touched view's id equals the chat
                    // input view's id, are the panels collapsed.
                    if (v.id === binding.chatInputView.inputView.id) {
                        closeExpand()
                    } else if (binding.chatInputView.menuState == 0) {
                    }
                }
                MotionEvent.ACTION_UP -> {
                    v.performClick()
                }
            }
            false
        }


    }


    /**
     * Any RESULT_OK hides the reference view for this conversation first. The forward request code
     * then goes to the view model, and every other code goes to the extension plugins.
     */
    override fun onActivityResult( requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            ReferenceManager.getInstance().hideReferenceView(mTargetId)
        }
        if (requestCode == RequestCodeForward) {
            if (this.mMessageViewModel != null) {
                mMessageViewModel!!.forwardMessage(data)
            }
        } else {
            binding.rongExtension.onActivityPluginResult(requestCode, resultCode, data)
        }
    }

    /**
     * Every view processor is asked, with no early exit, and the view model is always asked as
     * well. The panels are collapsed no matter what. The return value is true when any of them
     * handled the back press.
     */
    fun onBackPressed():Boolean{
        var backHandled = false
        for (renderer in RongConfigCenter.conversationConfig().viewProcessors) {
            if (renderer.onBackPressed()) {
                backHandled = true
            }
        }
        backHandled = mMessageViewModel?.onBackPressed() == true || backHandled
        // 收起表情，更多，语音太
        mRongExtensionViewModel?.exitMoreInputMode(context)
        mRongExtensionViewModel?.collapseExtensionBoard()
        return backHandled
    }

    /**
     * Pauses the view model and then the extension, in that order.
     */
    override fun onPause() {
        super.onPause()
        mMessageViewModel?.onPause();
        binding.rongExtension.onPause()
    }

    /**
     * Dispatch order: a result the permission check finds incompatible only shows a toast. The
     * voice download code resumes the service when the permission is granted or shows the failure
     * alert. Other codes go on to the checks below.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (PermissionCheckUtil.checkPermissionResultIncompatible(permissions, grantResults)) {
            if (this.context != null) {
                ToastUtils.s(context, this.getString(R.string.rc_permission_request_failed))
            }
        } else if (requestCode == REQUEST_MSG_DOWNLOAD_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                HQVoiceMsgDownloadManager.getInstance().resumeDownloadService()
            } else {
                PermissionCheckUtil.showRequestPermissionFailedAlter(this.context, permissions, grantResults)
            }
        } else {
            // Code 3000 also goes to MessageProviderPermissionHandler and then continues to the
            // extension below.
            if (requestCode != 101) {
                when (requestCode) {
                    3000 -> {
                        MessageProviderPermissionHandler.getInstance()
                            .onRequestPermissionsResult(this.activity, permissions, grantResults)
                    }
                }
            }

            // A denied first permission for code 100 shows the failure alert and stops there, so
            // the extension never sees that result.
            if (requestCode == 100 && grantResults.size > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionCheckUtil.showRequestPermissionFailedAlter(this.context, permissions, grantResults)
                return
            }

            binding.rongExtension.onRequestPermissionResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The view can be gone by the time onResume runs; everything below needs it.
        if(view==null) return
        mMessageViewModel?.onResume()
        // Back on key release is routed through onBackPressed, and its result decides whether the
        // key event counts as consumed.
        requireView().setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener this.onBackPressed()
            }
            false
        }
        binding.rongExtension.onResume()
    }

    /**
     * Saves the activity's current soft input mode before changing it. Multi-window mode gets
     * ADJUST_RESIZE with an unspecified state; otherwise ADJUST_NOTHING is used.
     */
    override fun onStart() {
        super.onStart()
        val activity: Activity? =activity
        if (activity != null) {
            activitySoftInputMode = activity.window.attributes.softInputMode
            if (activity.isInMultiWindowMode) {
                this.resetSoftInputMode(SOFT_INPUT_STATE_UNSPECIFIED or SOFT_INPUT_ADJUST_RESIZE)
            } else {
                this.resetSoftInputMode(SOFT_INPUT_ADJUST_NOTHING)
            }
        }
    }

    /**
     * Stops the view model and gives the activity back the soft input mode it had in onStart.
     */
    override fun onStop() {
        super.onStop()
        mMessageViewModel?.onStop()
        this.resetSoftInputMode(activitySoftInputMode)
    }
    /**
     * Shows the mention bar with the count in parentheses, for example "(3)", inserted into the
     * mention string resource; zero slides the bar out.
     */
    private val mNewMentionMessageUnreadObserver  =Observer<Int>{
        mActivity.runOnUiThread{
            if (it>0){
                binding.tvMentionMsgCount.text = getString(R.string.rc_mention_messages,"($it)")
                AnimationUtil.get().rightMoveToLeftLocation(binding.tvMentionMsgCount,300)
            }else{
                AnimationUtil.get().leftMoveRightToGone(binding.tvMentionMsgCount,300)
            }
        }
    }

    /**
     * Cancels both tagged delayed tasks, tells every view processor to destroy itself and removes
     * three observers. It then destroys the view model and the extension. An exception in that
     * last step is printed, and bindToConversation then stays true.
     */
    fun pageFinish(){
        AppLauncher.of(getHandlerTag(mHandlerOnLongClickTag)).cancel()
        AppLauncher.of(getHandlerTag(mHandlerLoadVote)).cancel()
        for (renderer in RongConfigCenter.conversationConfig().viewProcessors) renderer.onDestroy()
        mMessageViewModel?.getPageEventLiveData()?.removeObserver(mPageObserver);
        mMessageViewModel?.getUiMessageLiveData()?.removeObserver(mListObserver)
        mMessageViewModel?.getNewMentionMessageUnreadLiveData()?.removeObserver(mNewMentionMessageUnreadObserver)

        try {
            mMessageViewModel?.onDestroy()
            binding.rongExtension.onDestroy()
            bindToConversation = false
        }catch (it:Exception){
            it.printStackTrace()
        }

    }
    /**
     * When the link preview is visible and holds content, the input is cleared and a link message
     * is sent with the preview's title, description, URL and first non-empty image. Unlike the
     * preview icon, this image is not checked with isHttpUrl. Otherwise the extension's normal
     * send runs.
     */
    fun sendTextMessage(){
        val sourceContent = sourceContent
        if (sourceContent != null) {
            binding.urlMessageLayout.animTopToBtmHide(300) {}
            binding.chatInputView.inputView.setText("")
            var im = ""
            for (i in sourceContent.images.indices) {
                if (!TextUtils.isEmpty(sourceContent.images[i])) {
                    im = sourceContent.images[i]
                    break
                }
            }
            RongSendMessageManager.get().sendLinkMessage(mConversationType,mTargetId,im,sourceContent.title,sourceContent.description,sourceContent.url)
        }else{
            mRongExtensionViewModel?.onSendClick()
        }

    }
    override fun lazyInit() {


    }
    /**
     * Both values are read later by the long-click handler and the vote and lucky draw dialogs, so
     * they should be set before those are used.
     */
    fun setIsAdmin(isAdmin:Boolean,source: Int){
        this.isAdmin = isAdmin
        this.source = source
    }
    /**
     * Registers the pressed message with MessageItemLongClickActionManager, then adds one popup
     * item per action, in the same order as actionData. That order lets the selected index map
     * straight back to its action. Haptic feedback ignores the global setting.
     */
    fun showLongClickPop(view: View, event: ShowLongClickDialogEvent){
        val data = event.bean
        val launchModel = data.uiMessage.message
        MessageItemLongClickActionManager.getInstance().setLongClickMessage(launchModel)
        val actionData = data.messageItemLongClickActions
        mLongMessagePop = CustomPop(mActivity, view, false)
        for (action in actionData) {
            val pop = mLongMessagePop
            if (pop != null) {
                pop.addItem(
                    action.iconResId,
                    action.getTitle(mActivity)
                )
            }
        }
        mLongMessagePop?.setOnSelectItemClickListener(object :
            CustomPop.onSeparateItemClickListener {
            override fun onClick(index: Int) {
                actionData[index].listener.onMessageItemLongClick(
                    context,
                    data.uiMessage
                )
            }
        })
        mLongMessagePop?.show()
        view.performHapticFeedback( HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }
    /**
     * The close button and the reference text are set up only when showing. Hiding only changes
     * the layout's visibility.
     */
    fun showReferenceLayout(isShow:Boolean, message: UiMessage?){
        if (isShow) {
            binding.closeReference.onClick {
                ReferenceManager.getInstance().hideReferenceView(mTargetId)
            }
            ReferenceManager.getInstance()
                .setReferenceTv(message, binding.tvReferenceContent)
        }

        binding.referenceLayout.visibility= if (isShow) View.VISIBLE else View.GONE
    }
    /**
     * The close button only slides the preview out; sourceContent then returns null even though
     * mSourceContent keeps its value. The crawl result arrives later in the link listener.
     */
    fun showUrlMsgLayout(url:String){

        binding.ivUrlMsgClose.onClick {
            binding.urlMessageLayout.animTopToBtmHide(300) {}
        }
        if (textCrawler == null) {
            textCrawler = UrlTextCrawler()
        }
        textCrawler?.crawl(link, url)
    }
    /**
     * Skips null emissions; a non-null list goes to refreshList, which may defer it.
     */
    private val mListObserver = Observer<List<UiMessage>> { list ->
        if (list != null) {
            refreshList(list)
        }
    }
    private val mScrollListener = object :RecyclerView.OnScrollListener(){
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Applies a deferred update once scrolling stops, using the LiveData's value at that
            // moment. Any lists emitted during the scroll are collapsed into the latest one.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && onScrollStopRefreshList) {
                onScrollStopRefreshList = false
                mMessageViewModel?.let {
                    it.getUiMessageLiveData()?.value?.let { list->
                        refreshList(list)
                    }
                }
            }
        }
        // Every scroll step goes to the view model. Header and footer counts are 0 when there is
        // no adapter yet.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (mMessageViewModel != null) {
                mMessageViewModel!!.onScrolled(
                    recyclerView, dx, dy,
                    if (mMsgListAdapter == null) 0 else mMsgListAdapter!!.headersCount,
                    if (mMsgListAdapter == null) 0 else mMsgListAdapter!!.footersCount
                )
            }
        }
    }
    /**
     * Used only by the list's item touch listener. A scroll gesture collapses the input panels and
     * leaves the event to the default handling.
     */
    var gestureDetector = GestureDetector(context, object :GestureDetector.SimpleOnGestureListener(){
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            closeExpand()
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    })
    /**
     * The permission handler gets the click first; if it handles it, the view model never sees the
     * click.
     */
    override fun onViewClick(clickType: Int, data: UiMessage?) {
        if (MessageProviderPermissionHandler.getInstance()
                .handleMessageClickPermission(data, this)
        ) {
            return
        }
        mMessageViewModel?.onViewClick(clickType, data)
    }
    override fun getViewBind( inflater: LayoutInflater, container: ViewGroup?): FragmentMessageListBinding {
        return FragmentMessageListBinding.inflate(inflater,container,false)
    }
    /**
     * The view model decides using the mute state, the admin flag and the chat input view. A
     * missing view model gives false, meaning not handled.
     */
    override fun onViewLongClick( view: View, clickType: Int, data: UiMessage?): Boolean {
        val handle = mMessageViewModel?.onViewLongClick(
            view,
            isMuteState,
            clickType,
            isAdmin,
            data,
            binding.chatInputView.inputView
        ) == true
        return handle
    }

    /**
     * Makes a per-conversation key; with target id "42" the long-click tag becomes
     * "handler_long_click_tag_42".
     */
    private fun getHandlerTag(tag: String): String {
        return tag + "_" + mTargetId
    }
    /**
     * Gives outside callers, such as the hosting activity, access to the bound extension.
     */
    val rongExtension: RongExtension
        get() = binding.rongExtension

    /**
     * Returns the preview content only while its layout is visible, so a dismissed preview is
     * never sent as a link message.
     */
    private val sourceContent: UrlSourceContent?
        get() {
            return if (binding.urlMessageLayout.visibility == View.VISIBLE) {
                mSourceContent
            } else null
        }
    /**
     * Hands the reference value straight to the view model; it does nothing before the view model
     * exists.
     */
    fun indexMsg(ref:Long){
        mMessageViewModel?.indexMsg(ref);
    }
    /**
     * Public entry point that starts the vote, lucky draw and ticket request for this
     * conversation.
     */
    fun loadNoticeIng(){
        getMessageNoticeInfo();
    }

    companion object{
        /**
         * Stores the arguments in fields rather than in fragment arguments. initView reads them,
         * so they must be set before the view is created.
         */
        fun newInstance(targetId:String,title:String,conversationType: Conversation.ConversationType?, indexTime:Long):MessageListFragment{
            val fragment = MessageListFragment();
            fragment.mTargetId = targetId;
            fragment.title = title;
            fragment.mConversationType = conversationType;
            fragment.indexTime = indexTime;
            return fragment;
        }

        /**
         * Compared in onActivityResult to send the result to message forwarding; it is a mutable
         * var shared by all instances.
         */
        var RequestCodeForward = 104

    }
}
