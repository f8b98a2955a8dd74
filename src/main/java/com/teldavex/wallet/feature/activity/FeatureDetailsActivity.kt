/*
 * Shows one post's detail screen. It fetches the post by the routed id, renders the author,
 * counters and one of three content layouts chosen by the post's status, and hosts a single
 * comment tab whose fragment sends the text typed in the bottom input. Praise, collect and
 * comment-count changes are written into the held details object and rebroadcast as
 * FeatureStateEvent. Menu actions post FeatureRefreshEvent or FeatureUpdateEvent instead, and this
 * screen reloads itself on FeatureRefreshEvent. The reply fields are filled by CommentReplyEvent
 * and cleared when the keyboard closes on empty input. Translation moves through the states set by
 * setTranslationState.
 */
package com.teldavex.wallet.feature.activity

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.feature.FeatureList
import com.app.base.business.network.request.HttpDaoRequest
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.base.business.widget.ExpandableTextView
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.business.base.module.adapter.MessageAdapter
import com.app.business.base.module.adapter.PhotoAdapter
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.enums.FeatureMoreType
import com.app.business.base.module.enums.FeaturePageType
import com.app.business.base.module.enums.FeaturePushType
import com.app.business.base.module.ov.ShareEntity
import com.app.common.utils.DisplayUtils
import com.app.common.utils.InputFilterEnCh
import com.app.common.utils.ToastUtil
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.teldavex.wallet.feature.FeatureMorePopup
import com.teldavex.wallet.feature.R
import com.teldavex.wallet.feature.databinding.ActivityFeatureDetailsBinding
import com.teldavex.wallet.feature.dialog.RewardDialogFragment
import com.teldavex.wallet.feature.fragment.FeatureCommentFragment
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import io.rong.ShareDialogFragment
import io.rong.imkit.widget.linkExpandableTextViewMovementMethod
import extension.onClick
import event.CommentCountEvent
import event.CommentDeleteEvent
import event.CommentReplyEvent
import event.FeatureRefreshEvent
import event.FeatureStateEvent
import event.FeatureUpdateEvent
import event.LoginRequiredEvent
import image.ImageLoader
import edittext.onTextChanged
import text.ColorTextHelper
import edittext.textString
import language.LanguageProvider
import link.LinkNavigator
import linktext.listener.LinkClickListener
import language.AppLanguage
import menu.FeatureMenuHelper
import pagetype.PageTypeMapper
import picture.PictureSelectorHelper
import router.ActivityRouter
import router.UserRouter
import user.UserManager
@Route(path = "/feature/FeatureDetailsActivity")
class FeatureDetailsActivity : BaseActivity<ActivityFeatureDetailsBinding>() {

    /**
     * Post id sent with each post request here (details, praise, collect, publish, delete, pin,
     * private, reward). It is also matched against the featureId of comment events. It stays empty
     * if the intent has no "id" extra.
     */
    @Autowired
    @JvmField
    var id: String = ""

    /**
     * Passed to the edit screens, and parsed as an Int for the pin request. An empty value sends 0
     * to the pin request instead of being parsed.
     */
    @Autowired
    @JvmField
    var targetId: String = ""

    /**
     * Code mapped through PageTypeMapper for the menu and for update events. On GROUP pages,
     * bindDetail skips the group-style header.
     */
    @Autowired
    @JvmField
    var pageType: Int = FeaturePageType.USER.code

    /**
     * Forwarded to FeatureMenuHelper, which decides which menu entries appear.
     */
    @Autowired
    @JvmField
    var isAdmin = false

    /**
     * Echoed back as the "intent_index" extra of the RESULT_OK intent set after a successful
     * delete.
     */
    @Autowired
    @JvmField
    var index = 0

    /**
     * Last loaded post, null until the first details request succeeds; this is why the click
     * handlers return early on null. Praise, collect, pin, private and publish results change it
     * in place.
     */
    private var details: FeatureList? = null
    /**
     * Created in initFragment after the first successful load. Before that, tapping submit does
     * nothing because the call is null-safe.
     */
    private var commentFragment: FeatureCommentFragment? = null

    /**
     * True when the post's user_id equals the current user id. It is only read when the comment
     * fragment is created.
     */
    private var isOwner = false
    /**
     * Mirrors the last value passed to setTranslationState. A tap on the result text retries only
     * while it is -1.
     */
    private var translationState = 0

    override fun getViewBind(inflater: LayoutInflater): ActivityFeatureDetailsBinding {
        return ActivityFeatureDetailsBinding.inflate(inflater)
    }

    override fun setImmersionBar(immersionBar: ImmersionBar) {
        super.setImmersionBar(immersionBar)
        mImmersionBar.keyboardEnable(true)
        mImmersionBar.fitsSystemWindows(false)
    }

    /**
     * Wires the click handlers, subscribes to events and starts the first load. The like, collect,
     * share, reward and link taps are ignored until details is loaded.
     */
    override fun initView() {
        titleBar.setTitle(getString(R.string.details))
        binding.tvLike.onClick {
            details ?: return@onClick
            praise()
        }

        binding.tvCollect.onClick {
            details ?: return@onClick
            collect()
        }

        binding.tvShare.onClick {
            details ?: return@onClick
            share()
        }

        binding.tvReward.onClick {
            details ?: return@onClick
            reward()
        }

        binding.urlContentView.urlLayout.onClick {
            details ?: return@onClick
            // The !! is covered by the null check just above, since the click runs on the main
            // thread.
            LinkNavigator.openLink(details!!.url, "")
        }
        binding.etComment.onTextChanged {
            // Submit stays disabled while the input is empty.
            binding.btnSubmit.isEnabled = !TextUtils.isEmpty(it)
        }
        // Sends the text with the current reply target through the comment fragment. On success
        // the callback receives the new count.
        binding.btnSubmit.onClick {
            KeyboardUtils.hideSoftInput(binding.etComment)
            commentFragment?.sendComment(
                binding.etComment.textString(),
                replyCommentId,
                replyContent,
                replyUserName,
                replyPosition,
                {
                    setCommentCount(it)
                    binding.etComment.setText("")
                    // Running the keyboard-closed path with height 0 on the now-empty input resets
                    // the reply fields and hint. The next comment is then top-level.
                    keyboardStatusListener(0)
                }
            )
        }
        binding.tvUserName.onClick {
            jumpToProfile()
        }
        binding.avatarLayout.onClick {
            jumpToProfile()
        }
        // Only a failed translation (state -1) is retried from the result text. In every other
        // state the tap does nothing.
        binding.tvTransContent.onClick {
            if (translationState == -1) {
                translate()
            }
        }
        binding.btnTranslation.onClick {
            translate()
        }
        onCommentCountObserve()
        loadBindData()
    }

    /**
     * Runs on each keyboard height change. When the keyboard closes with empty input, the reply
     * target is dropped and the plain hint returns. If text is left in the input, the reply target
     * is kept, so reopening the keyboard still replies to the same comment.
     */
    override fun keyboardStatusListener(keyboardHeight: Int) {
        super.keyboardStatusListener(keyboardHeight)
        if (keyboardHeight == 0) {
            //内容为空
            if (TextUtils.isEmpty(binding.etComment.textString())) {
                replyCommentId = ""
                replyContent = ""
                replyPosition = 0
                replyUserName = ""
                binding.etComment.hint = mActivity.getString(R.string.comment_hint)
                KeyboardUtils.hideSoftInput(binding.etComment)
            }
        }
    }

    /**
     * Shows the loading view before the request. loadHttp later switches to the content view on
     * success, or to the error view with the server message on failure.
     */
    override fun loadBindData() {
        super.loadBindData()
        showLoadingView()
        loadHttp()
    }

    /**
     * Fetches the post for the current user. On success it stores and binds the data, installs the
     * more-menu button, computes isOwner, creates the comment tab, and shows the comment count. It
     * also runs again on FeatureRefreshEvent: the view is rebound, but initFragment then returns
     * early.
     */
    private fun loadHttp() {
        HttpFeatureRequest.featureDetails(
            mActivity.lifecycleScope,
            id,
            UserManager.getUserId(),
            onSuccess = { data ->
                details = data
                bindDetail(details!!)
                titleBar.setRightIcon(R.mipmap.icon_im_chat_more)
                titleBar.setOnRightClick {
                    if (details == null) {
                        return@setOnRightClick
                    }
                    // A user with no stored profile gets a LoginRequiredEvent instead of the menu.
                    if (UserManager.getUserInfo(UserManager.getUserId()) == null) {
                        LiveEventBus.get(LoginRequiredEvent::class.simpleName.toString(), LoginRequiredEvent::class.java).post(
                            LoginRequiredEvent())
                        return@setOnRightClick
                    }

                    showMoreMenu(titleBar.getRightView())
                }
                isOwner = details?.user_id == UserManager.getUserId()
                initFragment()
                setCommentCount(details!!.comment_count)
                showDefaultView()

            }, onFail = { code, msg ->
                showErrorView(msg)
            }, onFinish = {

            })
    }

    /**
     * Subscribes, tied to this activity's lifecycle, to four events. Count and delete events apply
     * only when their featureId equals id. Refresh events reload no matter which post they name.
     * Reply events switch the input into reply mode.
     */
    private fun onCommentCountObserve() {
        LiveEventBus.get(CommentCountEvent::class.simpleName.toString(), CommentCountEvent::class.java).observe(this, {
            if (it.featureId == id) {
                setCommentCount(it.count)
            }
        })
        LiveEventBus.get(CommentDeleteEvent::class.simpleName.toString(), CommentDeleteEvent::class.java).observe(this, {
            // The delete event's count is shown minus one; for example, a count of 5 displays as
            // 4.
            if (it.featureId == id) setCommentCount(it.count - 1)
        })

        LiveEventBus.get(FeatureRefreshEvent::class.simpleName.toString(), FeatureRefreshEvent::class.java).observe(this, {
            loadHttp()
        })

        // Stores the reply target that the next submit sends. keyboardStatusListener clears it
        // again if the keyboard closes on empty input.
        LiveEventBus.get(CommentReplyEvent::class.simpleName.toString(), CommentReplyEvent::class.java).observe(this, {
            replyCommentId = it.commentId
            replyContent = it.content
            replyPosition = it.position
            replyUserName = it.userName

            binding.etComment.hint = mActivity.getString(R.string.comment_reply, it.userName)
            binding.etComment.isFocusable = true
            binding.etComment.isFocusableInTouchMode = true
            binding.etComment.requestFocus()
            // Replaces any filters on the input with an InputFilterEnCh whose callback is empty.
            // This only happens once reply mode is entered.
            binding.etComment.filters = arrayOf<InputFilter>(InputFilterEnCh(500, 300, 100) { code, type ->
            })
            KeyboardUtils.showSoftInput(binding.etComment)
        })
    }

    /**
     * Toggles collect: it sends 0 when already collected and 1 otherwise. The button stays
     * disabled until the request finishes, so repeated taps cannot send overlapping toggles.
     */
    fun collect() {
        binding.tvCollect.playAnimation()
        binding.tvCollect.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        binding.tvCollect.isEnabled = false
        HttpFeatureRequest.featureCollect(
            mActivity.lifecycleScope,
            id,
            if (details?.collect == true) {
                0
            } else {
                1
            },
            onSuccess = {
                if (it != null && details != null) {
                    // The flag is flipped locally rather than read from the response. The
                    // broadcast then carries the flipped value together with the unchanged praise
                    // state.
                    details?.collect = !details!!.collect
                    binding.tvCollect.isChecked = details!!.collect
                    LiveEventBus.get(FeatureStateEvent::class.simpleName.toString(),
                        FeatureStateEvent::class.java).post(
                        FeatureStateEvent(
                            id,
                            details!!.praise,
                            details!!.praise_count,
                            details!!.comment_count,
                            details!!.collect
                        )
                    )
                }
            }, onFinish = {
                binding.tvCollect.isEnabled = true
            })
    }

    /**
     * Same toggle pattern as collect, but the new flag and count come from the response. For
     * example, praise false with a count of 3 sends 1 and then shows the count the server returns.
     */
    fun praise() {
        binding.tvLike.playAnimation()
        binding.tvLike.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        binding.tvLike.isEnabled = false
        HttpFeatureRequest.featurePraise(
            mActivity.lifecycleScope,
            id,
            if (details?.praise == true) {
                0
            } else {
                1
            },
            onSuccess = {
                if (it != null) {
                    details?.praise = it.praise
                    details?.praise_count = it.praise_count
                    binding.tvLikeCount.text = details?.praise_count.toString()
                    binding.tvLike.isChecked = details!!.praise
                    LiveEventBus.get(FeatureStateEvent::class.simpleName.toString(),
                        FeatureStateEvent::class.java).post(
                        FeatureStateEvent(id,
                            it.praise,
                            it.praise_count,
                            details!!.comment_count,
                            details!!.collect)
                    )
                }
            }, onFinish = {
                binding.tvLike.isEnabled = true
            })
    }

    /**
     * Asks for confirmation, then publishes (isPublish true) or withdraws the post. On success,
     * source becomes 1 or 0 and FeatureRefreshEvent is posted, which this activity also observes,
     * so the page reloads.
     */
    fun showPublishConfirm(message: String, isPublish: Boolean) {
        AlertBtmDialog.showWithConfirmText(
            mActivity,
            message,
            mActivity.getString(R.string.confirm),
            onConfirm = {
                HttpFeatureRequest.featurePublishWithdraw(
                    mActivity.lifecycleScope,
                    isPublish,
                    id,
                    onSuccess = {
                        details!!.source = if (isPublish) 1 else 0
                        LiveEventBus.get(
                            FeatureRefreshEvent::class.simpleName.toString(), FeatureRefreshEvent::class.java).post(
                            FeatureRefreshEvent())

                        ToastUtil.showMessage(mActivity.getString(R.string.success))
                    },
                    onFinish = {

                    })
            },
            onCancel = {

            })
    }

    /**
     * Builds the menu entries from the page type and the post's source, group, owner, private and
     * pinned fields plus isAdmin, then dispatches the chosen entry. It needs details to be
     * non-null; the title-bar handler checks this before calling.
     */
    fun showMoreMenu(view: View) {
        val type = PageTypeMapper.fromCode(pageType)

        val views = FeatureMenuHelper.getMoreTypes(
            type,
            details!!.source,
            details!!.group_id,
            details!!.user_id,
            isAdmin,
            details!!.is_private,
            details!!.is_top
        )
        val popMenu = FeatureMorePopup(mActivity, views)
        // The lambda's type parameter shadows the page type computed above. Inside the when, it
        // means the chosen menu entry.
        popMenu.setOnSelectListener { type ->
            popMenu.dismiss()
            when (type) {
                FeatureMoreType.PUBLISH -> {
                    val message = mActivity.getString(R.string.dialog_publish)
                    showPublishConfirm(message, true)
                }

                FeatureMoreType.WITHDRAW -> {
                    val message = mActivity.getString(R.string.dialog_publish_back)
                    showPublishConfirm(message, false)
                }

                FeatureMoreType.PRIVATE -> {
                    setPrivate(true)
                }

                FeatureMoreType.PUBLIC -> {
                    setPrivate(false)
                }
                FeatureMoreType.REPORT -> {
                    ActivityRouter.openReport(id, 0)
                }

                FeatureMoreType.SHARED -> {
                    details ?: return@setOnSelectListener
                    share()
                }

                FeatureMoreType.EDIT -> {
                    // Message-type posts open the message editor; every other status opens the
                    // general publish screen.
                    if (details?.status == FeaturePushType.TYPE_MESSAGE.code) {
                        ActivityRouter.toEditMessage(id, targetId)
                    } else {
                        ActivityRouter.openPush(id, targetId)
                    }
                }
                FeatureMoreType.DELETE -> {
                    AlertBtmDialog.showWithConfirmText(
                        mActivity,
                        getString(R.string.dialog_delete_dapp_search),
                        getString(R.string.delete), {
                            // A successful delete finishes this screen with RESULT_OK, carrying
                            // index as "intent_index".
                            HttpFeatureRequest.featureDelete(
                                mActivity.lifecycleScope,
                                id,
                                onSuccess = {
                                    val intent = Intent()
                                    intent.putExtra("intent_index", index)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                },
                                onFinish = {

                                })
                        }, {

                        })
                }
                // Pin and unpin share one request. When is_top is 0 it sends 1; any other value
                // sends 0. On success, is_top is set to 0 if it was 1 and to 1 otherwise, then
                // FeatureUpdateEvent is posted for this page type.
                FeatureMoreType.TOP,
                FeatureMoreType.CANCEL_TOP-> {
                    HttpFeatureRequest.featureTop(mActivity.lifecycleScope,
                        id,
                        if (details?.is_top==0) 1 else 0,
                        if (!TextUtils.isEmpty(targetId))
                        targetId.toInt() else 0,
                        onSuccess = {
                            details?.is_top = if (details?.is_top == 1) 0 else 1
                            LiveEventBus.get(FeatureUpdateEvent::class.simpleName.toString(),
                                FeatureUpdateEvent::class.java).post(FeatureUpdateEvent(PageTypeMapper.fromCode(pageType)))
                        })
                }
                else -> {

                }
            }
        }
        popMenu.showAsDropDown(view)
    }

    /**
     * Reply target for the next submit. An empty id with position 0 means a plain comment.
     */
    private var replyCommentId: String = ""
    private var replyContent: String = ""
    private var replyUserName = ""
    private var replyPosition = 0

    /**
     * Renders one loaded post and runs again on every reload. Group posts outside a GROUP page
     * show the group avatar and name, with the sub-channel name and icon when sub_type_id is above
     * 0. Other posts show the author's avatar, the alias or name, and a colored name. For the
     * three known statuses, exactly one content layout is shown and the other two are hidden.
     */
    private fun bindDetail(details: FeatureList) {
        binding.tvReward.isVisible = details.is_reward == 1
        binding.flAuthorLevel.isVisible = details.creator_level > 0
        binding.tvLevel.text = "${details.creator_level}"
        binding.tvDatetime.text = details.datetime

        // For example, group_id 12 on a USER page takes the group branch, while the same post on a
        // GROUP page falls to the author branch.
        if (details.group_id > 0&& pageType!=FeaturePageType.GROUP.code) {
            ImageLoader.loadAvatar(mActivity, details.dao_avatar, binding.rivAvatar,
                R.mipmap.icon_default_dao)
            binding.tvUserName.text = details.dao_name
            binding.ivType.isVisible = true
            if (details.sub_type_id > 0) {
                binding.ivSubChannel.isVisible = true
                binding.tvUserName.text = UserManager.getSubChannelName(mActivity,
                    details.dao_name,
                    details.sub_type_id)
                binding.ivSubChannel.setImageResource(UserManager.getSubChannelIcon(details.sub_type_id))
            } else {
                binding.ivSubChannel.visibility = View.GONE
            }
        } else {
            ImageLoader.loadAvatar(mActivity, details.avatar, binding.rivAvatar, R.mipmap.icon_avatar)
            binding.tvUserName.text =
                if (TextUtils.isEmpty(details.alias_name)) details.name else details.alias_name
            ColorTextHelper.applyColors(binding.tvUserName, mActivity, details.colors,
                R.color.color_000000)
            binding.ivType.visibility = View.GONE
        }

        binding.tvLikeCount.text = "${details.praise_count}"

        binding.tvLike.isChecked = details.praise

        binding.tvCollect.isChecked = details.collect

        // URL posts take their text from comment; every other status, unknown ones included, uses
        // content. translate picks its text the same way.
        val content: String? = when (details.status) {
            FeaturePushType.TYPE_IMAGE_TEXT.code -> {
                details.content
            }
            FeaturePushType.TYPE_URL.code -> {
                details.comment
            }
            FeaturePushType.TYPE_MESSAGE.code -> {
                details.content
            }
            else -> {
                details.content
            }
        }
        // Unknown statuses fall back to the image-text view.
        val textView: ExpandableTextView? = when (details.status) {
            FeaturePushType.TYPE_IMAGE_TEXT.code -> {
                binding.imageTextView.tvContentImageText
            }
            FeaturePushType.TYPE_URL.code -> {
                binding.urlContentView.tvContentUrl
            }
            FeaturePushType.TYPE_MESSAGE.code -> {
                binding.imContentView.tvContentIm
            }
            else -> {
                binding.imageTextView.tvContentImageText
            }
        }
        // Empty text hides the view and leaves the translation area untouched. Non-empty text
        // resets translation to state 0, so each reload offers the translate button again.
        if (TextUtils.isEmpty(content)) {
            textView?.isVisible = false
        } else {
            setTranslationState(0)
            textView?.isVisible = true
            textView?.setTextIsSelectable(true)
            // Topic links open the topic page for this page type and post id; plain URL taps are
            // ignored.
            textView?.linkExpandableTextViewMovementMethod(content, -1, 1,
                object : LinkClickListener {
                    override fun onClickUrl(isExpendLink: Boolean, text: String?) {
                    }

                    override fun onClickUrlTopic(isExpendLink: Boolean, text: String?) {
                        ActivityRouter.toTopic(pageType,
                            text.toString().trim(), id)
                    }
                })
            textView?.setOnClickListener {

            }
        }

        when (details.status) {
            FeaturePushType.TYPE_IMAGE_TEXT.code -> {
                binding.line.isVisible = true
                binding.imageTextView.root.isVisible = true
                binding.urlContentView.root.isVisible = false
                binding.imContentView.root.isVisible = false

                val ivImage = binding.imageTextView.rivImage
                val rvImage = binding.imageTextView.rvImage

                if (details.img.isNullOrEmpty()) {
                    ivImage.isVisible = false
                    rvImage.isVisible = false
                } else {
                    // One image uses the single image view; two or more go into a 3-column grid.
                    // For example, 5 images fill one row of 3 and one row of 2.
                    if (details.img!!.size == 1) {
                        ivImage.isVisible = true
                        rvImage.isVisible = false
                        ImageLoader.loadImage(mActivity, details.img!![0],
                            ivImage)
                        ivImage.onClick {
                            lookImage(details.img!!, 0, null)
                        }
                    } else {
                        ivImage.isVisible = false
                        rvImage.isVisible = true

                        // A fresh adapter and layout manager are set on every bind, replacing the
                        // previous ones.
                        val adapter = PhotoAdapter()
                        rvImage.layoutManager = GridLayoutManager(mActivity, 3)
                        rvImage.adapter = adapter
                        // The spacing decoration is added only once, since a reload reuses the
                        // same RecyclerView and would otherwise stack the spacing.
                        if (rvImage.itemDecorationCount == 0) {
                            rvImage.addItemDecoration(GridSpacingItemDecoration(3,
                                DisplayUtils.dp2px(mActivity, 10f), false))
                        }
                        adapter.setList(details.img)
                        adapter.setOnItemClickListener { adapter, view, position ->
                            lookImage(details.img!!, position, rvImage)
                        }
                    }
                }
            }
            FeaturePushType.TYPE_URL.code -> {
                binding.line.isVisible = false
                binding.imageTextView.root.isVisible = false
                binding.urlContentView.root.isVisible = true
                binding.imContentView.root.isVisible = false
                // The icon shows the first image only when the list is non-empty.
                binding.urlContentView.rivIcon.isVisible =
                    !details.img.isNullOrEmpty()
                if (!details.img.isNullOrEmpty()) {
                    ImageLoader.loadImage(mActivity, details.img!![0],
                        binding.urlContentView.rivIcon)
                }
                binding.urlContentView.tvUrlTitle.text = details.title
                binding.urlContentView.tvUrlContent.maxLines = 1000
                binding.urlContentView.tvUrlContent.setTextIsSelectable(true)
                binding.urlContentView.tvUrlContent.text = details.content
            }
            FeaturePushType.TYPE_MESSAGE.code -> {
                binding.line.isVisible = false
                binding.imageTextView.root.isVisible = false
                binding.urlContentView.root.isVisible = false
                binding.imContentView.root.isVisible = true
                val rvMessage = binding.imContentView.rvMessage
                val adapter = MessageAdapter()
                rvMessage.layoutManager = LinearLayoutManager(mActivity)
                rvMessage.adapter = adapter
                adapter.setList(details.message)
                adapter.setOnItemClickListener { adapter, view, position ->
                    if (details.message!![position].status == "0") {
                        return@setOnItemClickListener
                    }
                    val list = mutableListOf(details.message!![position].content)
                    lookImage(list, 0, rvMessage)
                }
            }
        }
    }

    /**
     * Picks the same text as bindDetail, maps the app language to a target code, and shows state 2
     * while the request runs. Success shows the result with topic links in state 1. Failure shows
     * the server message in red in state -1, which a tap on that text retries.
     */
    fun translate() {
        details ?: return
        val text: String? = when (details!!.status) {
            FeaturePushType.TYPE_IMAGE_TEXT.code -> {
                details?.content
            }
            FeaturePushType.TYPE_URL.code -> {
                details?.comment
            }
            FeaturePushType.TYPE_MESSAGE.code -> {
                details?.content
            }
            else -> {
                details?.content
            }
        }

        var target = LanguageProvider.getLanguage()
        // When the app language equals the Chinese locale's language code, the target becomes
        // "zh_CN"; any other language code is sent as returned.
        if (target == AppLanguage.CHINESE.locale.language) {
            target = "zh_CN"
        } else if (target == AppLanguage.CHINESE.locale.language) {
            target = "en"
        }

        setTranslationState(2)
        HttpDaoRequest.translation(lifecycleScope, text.toString(),
            target,
            onSuccess = {
                setTranslationState(1)
                binding.tvTransContent.setTextIsSelectable(true)
                binding.tvTransContent.linkExpandableTextViewMovementMethod(it, -1, 1,
                    object : LinkClickListener {
                        override fun onClickUrl(isExpendLink: Boolean, text: String?) {

                        }

                        override fun onClickUrlTopic(isExpendLink: Boolean, text: String?) {
                            ActivityRouter.toTopic(pageType,
                                text.toString().trim(), id)
                        }
                    })
                binding.tvTransContent.setOnClickListener { }
            }, onFail = { code, msg ->
                setTranslationState(-1)
                binding.tvTransContent.text = msg
            })
    }

    /**
     * 0 点击翻译，1翻译成功，-1翻译失败,2翻译中
     */
    private fun setTranslationState(state: Int) {
        translationState = state
        // The translation area is made visible for every state, so once any text has been bound it
        // stays shown.
        binding.translation.isVisible = true
        // State 0 hides the result panel and shows the button. States 1, -1 and 2 hide the button
        // and show the panel, with 2 showing only the progress indicator.
        when (state) {
            0 -> {
                binding.btnTranslation.isVisible = true
                binding.transLayout.isVisible = false
            }
            1 -> {
                binding.btnTranslation.isVisible = false
                binding.transLayout.isVisible = true
                binding.progress.isVisible = false
                binding.tvTransContent.isVisible = true
                binding.tvTransContent.setTextColor(mActivity.getColor(R.color.color_333333))
                binding.tvTransContent.setTextIsSelectable(true)
            }
            -1 -> {
                binding.btnTranslation.isVisible = false
                binding.transLayout.isVisible = true
                binding.progress.isVisible = false
                binding.tvTransContent.isVisible = true
                binding.tvTransContent.setTextColor(mActivity.getColor(R.color.red))
            }
            2 -> {
                binding.btnTranslation.isVisible = false
                binding.transLayout.isVisible = true
                binding.progress.isVisible = true
                binding.tvTransContent.isVisible = false
            }
            else -> {

            }
        }
    }

    /**
     * Shares a ShareEntity of type 1 carrying the loaded post. Both callers check details before
     * calling.
     */
    fun share() {
        val entity = ShareEntity()
        entity.type = 1
        entity.moment = details
        ShareDialogFragment.show(mActivity, entity)
    }

    /**
     * Opens the reward dialog. The fee picked there is sent as a reward for this post, and success
     * shows a toast.
     */
    fun reward() {
        binding.tvReward.playAnimation()
        binding.tvReward.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        RewardDialogFragment.show(mActivity, onReward = { fee ->
            HttpFeatureRequest.featureReward(
                mActivity.lifecycleScope,
                id,
                fee,
                onSuccess = {
                    ToastUtil.showMessage(mActivity.getString(R.string.reward_success))
                }, onFinish = {
                    binding.tvCollect.isEnabled = true
                })
        })
    }

    fun jumpToProfile() {
        details ?: return
        // Group posts open the group by its id; other posts open the author's profile.
        if (details!!.group_id > 0) {
            UserRouter.openGroup(details?.group_id?.toString() ?: "null",
                "")
        } else {
            UserRouter.openUser(details!!.user_id)
        }
    }

    /**
     * Sends the private request with only the post id. On success, is_private is set to 1 or 0
     * from the isPrivate argument, and FeatureUpdateEvent is posted.
     */
    fun setPrivate(isPrivate: Boolean) {
        HttpFeatureRequest.featureTurnPrivate(
            mActivity.lifecycleScope,
            id,
            onSuccess = {
                if (isPrivate) {
                    details!!.is_private = 1
                } else {
                    details!!.is_private = 0
                }

                ToastUtil.showMessage(mActivity.getString(R.string.success))
                LiveEventBus.get(FeatureUpdateEvent::class.simpleName.toString(),
                    FeatureUpdateEvent::class.java).post(FeatureUpdateEvent(PageTypeMapper.fromCode(pageType)))
            })
    }

    /**
     * Holds the single comment fragment. Because it is non-empty after the first load, later
     * initFragment calls return early.
     */
    private val fragments: MutableList<FeatureCommentFragment> = mutableListOf()
    private var tabTitles = mutableListOf<String>()

    /**
     * Builds the single comment tab once. Reloads keep that first fragment, along with the isOwner
     * value it was created with.
     */
    fun initFragment() {
        if (fragments.size > 0) {
            return
        }
        tabTitles.clear()
        tabTitles.add(mActivity.getString(R.string.comment))

        fragments.clear()
        commentFragment = FeatureCommentFragment.newInstance(id, isOwner)
        fragments.add(commentFragment!!)

        binding.viewPager.adapter =
            TabViewPagerAdapter(supportFragmentManager, fragments, tabTitles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Equals the fragment count (1 here).
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = 0
    }

    /**
     * Writes the count into the first tab's title. When details is loaded, it also broadcasts the
     * count with the current praise and collect state. getTabAt yields null until initFragment has
     * attached the tabs, so before that the title is not set.
     */
    fun setCommentCount(count: Int) {
        val tab = binding.tabLayout.getTabAt(0)
        tab?.text = mActivity.getString(R.string.comment_count, count.toString())
        if (details != null) {
            LiveEventBus.get(FeatureStateEvent::class.simpleName.toString(),
                FeatureStateEvent::class.java).post(FeatureStateEvent(id,
                details!!.praise,
                details!!.praise_count,
                count,
                details!!.collect))
        }
    }

    /**
     * Wraps each image string as a LocalMedia, with every path field set to that string, and opens
     * the preview at position. view is passed through to the preview and is null for the
     * single-image case.
     */
    fun lookImage(list: List<String>, position: Int, view: RecyclerView?) {
        val mediaList = mutableListOf<LocalMedia>()
        list.forEach {
            mediaList.add(LocalMedia().apply {
                customData = it
                path = it
                realPath = it
                originalPath = it
            })
        }
        PictureSelectorHelper.preview(mActivity, mediaList, position, view, false)
    }
}
