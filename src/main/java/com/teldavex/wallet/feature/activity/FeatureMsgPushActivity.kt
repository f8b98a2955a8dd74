/*
 * Composes a message-type post for a group and sends it, either as a new post or as an edit of
 * post id. Messages come from a CacheStore entry left by the caller or, when editing, from the
 * post details loaded in loadDetail. Both end up in the MessageAdapter, and its data is what gets
 * submitted. The publish action is enabled only while the text field has content. On success the
 * screen posts a RefreshEvent2 so listening lists reload, then finishes. Tapping a message
 * previews its content as an image.
 */
package com.teldavex.wallet.feature.activity

import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.feature.FeatureEntity
import com.app.base.business.network.entity.feature.FeatureList
import com.app.base.business.network.entity.feature.FeatureMsg
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.business.base.module.adapter.MessageAdapter
import com.app.business.base.module.enums.FeaturePageType
import com.app.business.base.module.enums.FeaturePushType
import com.app.common.utils.ActivityUtils
import com.app.common.utils.InputFilterEnCh
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teldavex.wallet.feature.R
import com.teldavex.wallet.feature.databinding.ActivityFeatureMsgPushBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import picture.PictureSelectorHelper
import cache.CacheStore
import kotlin.jvm.JvmField
import user.UserManager
import edittext.EditTextHelper
import event.RefreshEvent2

/**
 * 消息类型的动态发布
 */
@Route(path = "/feature/FeatureMsgPushActivity")
class FeatureMsgPushActivity :
    BaseActivity<ActivityFeatureMsgPushBinding>() {
    /**
     * Besides choosing update over push, a non-empty id is copied into featureEntity.id and makes
     * initView call loadDetail.
     */
    @Autowired
    @JvmField
    var id = ""//id不为空为修改
    /**
     * Only seeds the adapter in initMessageList. After that, publish reads the adapter's data, not
     * this list.
     */
    var messages: MutableList<FeatureMsg> = ArrayList()
    private lateinit var adapter: MessageAdapter

    @JvmField
    @Autowired
    var bcId = ""

    override fun initView() {
        titleBar.setTitle("").setRightText(getString(R.string.publish)).setRightTextColor(R.color.app_color).setRightTextSize(16)
            .setRightTextBold(true)
        // The cached list is read once and then removed, so a later opening of this screen does
        // not reuse it.
        if (CacheStore.contains("intent_feature_msg_list")) {
            messages =
                (CacheStore.get("intent_feature_msg_list") as List<FeatureMsg>).toMutableList()
            CacheStore.remove("intent_feature_msg_list")
        }
        // The handler reads the text field and the adapter at click time, so it sees every edit
        // made after initView.
        titleBar.setOnRightClick {
            val featureEntity = FeatureEntity()
            if (!TextUtils.isEmpty(id)) featureEntity.id = id
            featureEntity.group_id = bcId
            featureEntity.status = FeaturePushType.TYPE_MESSAGE.code.toString()
            featureEntity.title = ""
            featureEntity.content = EditTextHelper.getText(binding.etContent)
            featureEntity.topic = binding.etContent.tagList
            // Copies every message now in the adapter, including those set by loadDetail, into the
            // entity.
            val messageList = adapterOf(this@FeatureMsgPushActivity).data
            for (message in messageList)
                featureEntity.message.add(message)
            // In both branches onFinish dismisses this dialog once the request ends.
            showProgressDialog()
            // 动态修改
            if (!TextUtils.isEmpty(id))
                // Editing: on success the details screen is closed, a RefreshEvent2 with a null
                // pageType reloads every listening list, and this screen finishes.
                HttpFeatureRequest.featureUpdate(
                    mActivity.lifecycleScope,
                    featureEntity,
                    {
                        // 关闭详情页面
                        ActivityUtils.get().finishActivity(FeatureDetailsActivity::class.java.name)
                        LiveEventBus
                            .get(RefreshEvent2::class.simpleName.toString(), RefreshEvent2::class.java)
                            .post(RefreshEvent2(null))
                        this@FeatureMsgPushActivity.finish()
                    },
                    onFinish = { dismissProgress() }
                )
            else
                HttpFeatureRequest.featurePush(
                    mActivity.lifecycleScope,
                    featureEntity,
                    {
                        ActivityUtils.get()
                            .finishActivity("javaClass")
                        // New post: only lists whose pageType is GROUP reload, such as
                        // FeatureListGroupFragment.
                        LiveEventBus
                            .get(
                                RefreshEvent2::class.simpleName.toString(),
                                RefreshEvent2::class.java
                            )
                            .post(RefreshEvent2(FeaturePageType.GROUP))
                        this@FeatureMsgPushActivity.finish()
                    },
                    onFinish = { dismissProgress() }
                )
        }
        binding.imContentView.tvContentIm.visibility = View.GONE
        initEditText()
        initMessageList()
        // Publish starts disabled, and the watcher set in initEditText turns it on once the field
        // has text.
        setSubmitEnabled(false)
        if (!TextUtils.isEmpty(id))
            // Order matters here: initMessageList must run before loadDetail, since loadDetail and
            // publish both use the lateinit adapter.
            loadDetail()
    }

    private fun onMessageClick(
        activity: FeatureMsgPushActivity,
        rvMessage: RecyclerView,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // Messages with status "0" open no preview. Any other status treats content as a single
        // image path, shown at index 0.
        val message = adapter.data[i] as FeatureMsg
        if (message.status == "0") {
            return
        }
        val content = message.content
        val list = ArrayList<String>()
        list.add(content)
        activity.lookImage(list, 0, rvMessage)
    }

    fun lookImage(
        imageList: List<String>,
        currentPosition: Int,
        view: RecyclerView?
    ) {
        // Each string fills path, realPath, originalPath and customData of one LocalMedia.
        // currentPosition selects which entry the preview shows first.
        val selectList = ArrayList<LocalMedia>()
        for (s in imageList) {
            val localMedia = LocalMedia()
            localMedia.customData = s
            localMedia.path = s
            localMedia.realPath = s
            localMedia.originalPath = s
            selectList.add(localMedia)
        }
        PictureSelectorHelper.preview(mActivity, selectList, currentPosition, view, false)
    }

    private fun initMessageList() {
        val rvMessage = binding.imContentView.rvMessage
        adapter = MessageAdapter()
        rvMessage.layoutManager = LinearLayoutManager(mActivity)
        rvMessage.adapter = adapter
        // With no cached messages the adapter stays empty unless loadDetail fills it.
        if (messages.isNotEmpty()) {
            adapter.setList(messages)
        }
        adapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onMessageClick(
                this@FeatureMsgPushActivity,
                rvMessage,
                adapter1,
                view,
                i
            )
        }
    }

    private fun initEditText() {
        // Enabled state is recomputed on every change from the field's current text, so clearing
        // the field disables publish again.
        EditTextHelper.onTextChanged(binding.etContent) { _: String ->
            setSubmitEnabledFor(
                this@FeatureMsgPushActivity,
                !EditTextHelper.getText(
                    binding.etContent
                ).isNullOrEmpty()
            )
        }
        binding.etContent.wrapPattern()
            .setSpanColor(ContextCompat.getColor(mActivity, R.color.app_link_color))
        // Assigning a new array replaces any filters the field already had with this single one.
        binding.etContent.filters =
            arrayOf<InputFilter>(
                InputFilterEnCh(
                    500, 300, 100
                ) { i: Int, i1: Int -> }
            )
    }

    /**
     * 获取详情
     */
    private fun loadDetail() {
        // The loading view stays up until success calls showDefaultView. On failure it is replaced
        // by the error view carrying the server message.
        showLoadingView()
        HttpFeatureRequest.featureDetails(
            mActivity.lifecycleScope, id, UserManager.getUserId(),
            { featureList: FeatureList? ->
                binding.etContent.setText(featureList?.content)
                if (!TextUtils.isEmpty(featureList?.content)) {
                    // The cursor goes to the end of the loaded text (12 characters puts it at 12),
                    // and the keyboard opens only when there is content.
                    binding.etContent.setSelection(featureList?.content.toString().length)
                    KeyboardUtils.showSoftInput(binding.etContent)
                }
                val mAdapter = adapterOf(this@FeatureMsgPushActivity)
                // Replaces any messages seeded from the cache with the post's own messages.
                mAdapter.setList(
                    featureList?.message
                )
                showDefaultView()
            },
            { _, msg ->
                showErrorFor(
                    this@FeatureMsgPushActivity,
                    msg
                )
            }
        )
    }

    /**
     * 提交btn
     */
    fun setSubmitEnabled(enabled: Boolean) {
        // Both the text and its layout are toggled, so neither one takes clicks while disabled.
        // The color swap gives the visual cue.
        titleBar.rightTextView().isEnabled = enabled
        titleBar.rightLayout().isEnabled = enabled
        titleBar.setRightTextColor(if (enabled) R.color.app_color else R.color.app_color_normal_50)
    }

    /**
     * Reads the lateinit adapter. Calling this before initMessageList throws
     * UninitializedPropertyAccessException.
     */
    private fun adapterOf(activity: FeatureMsgPushActivity) = activity.adapter

    private fun setSubmitEnabledFor(activity: FeatureMsgPushActivity, enabled: Boolean) {
        activity.setSubmitEnabled(enabled)
    }

    private fun showErrorFor(activity: FeatureMsgPushActivity, msg: Any?) {
        activity.showErrorView(msg)
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityFeatureMsgPushBinding {
        return ActivityFeatureMsgPushBinding.inflate(inflater)
    }
}
