/*
 * Shows and, for managers, edits either a group's announcement or its introduction, picked by
 * isNote. Fields are filled from launch extras before initView runs. initView sets the title, the
 * length limit and the read-only text. The right title-bar button works as a two-step toggle: edit
 * unlocks the input, and save sends the new text through HttpDaoRequest.updateGroup. When the call
 * succeeds, the screen returns the text to its caller and finishes.
 */
package io.rong.debox.ui.setting

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.request.HttpDaoRequest
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.debox.RongSendMessageManager
import io.rong.debox.livebus.NoticeUpdateEvent
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityMessageNoticeBinding
import io.rong.imkit.widget.linkTextViewMovementMethod
import io.rong.imlib.model.Conversation
import kotlin.jvm.JvmField
import ui.ViewUtils
import edittext.EditTextHelper
@Route(path = "/im/GroupDaoNoticeActivity")
class GroupDaoNoticeActivity : BaseActivity<ActivityMessageNoticeBinding>() {

    /**
     * Only when true does the title bar get the edit/save button; otherwise the screen stays
     * read-only.
     */
    @Autowired
    @JvmField
    var isManager: Boolean = false

    /**
     * Chooses the title, the server key ("note" or "notice") and whether the length limit applies.
     */
    @Autowired
    @JvmField
    var isNote: Boolean = false

    private val maxNoteLength = 10000

    @Autowired
    @JvmField
    var mTargetId: String = ""

    @Autowired
    @JvmField
    var mSessionTypeStr: String = ""

    /**
     * This is the starting text. On save it is the baseline for spotting that nothing changed.
     */
    @Autowired
    @JvmField
    var content: String = ""

    /**
     * Hides the keyboard on every exit, including the early exit when the text is unchanged.
     */
    override fun finish() {
        super.finish()
        KeyboardUtils.hideSoftInput(binding.etNotice)
    }

    override fun initView() {
        if (isNote) {
            titleBar.setTitle(getString(R.string.dao_introduction))
        } else {
            titleBar.setTitle(getString(R.string.group_announcement))
        }

        if (isManager) {
            // The first tap switches to edit mode and turns the button into "save"; the next tap submits
            titleBar.setRightText(getString(R.string.edit)).setOnRightClick {
                // The button's label is the only record of which mode is active, so these strings
                // must stay distinct.
                if (titleBar.getRightText() == getString(R.string.save)) {
                    KeyboardUtils.hideSoftInput(binding.etNotice)
                    val trim = EditTextHelper.getText(binding.etNotice)
                    // Unchanged text closes the screen without a network request and without
                    // setting a result.
                    if (trim == content) {
                        finish()
                        return@setOnRightClick
                    }
                    showProgressDialog()
                    // The progress dialog is dismissed in onFinish. A failure just leaves the
                    // screen open in edit mode.
                    HttpDaoRequest.updateGroup(
                        mActivity.lifecycleScope,
                        mTargetId,
                        key = if (isNote) "note" else "notice",
                        value = trim,
                        onSuccess = {
                            if (it?.notice != null) {
                                // Only a response carrying a notice is broadcast to the group and
                                // to local listeners. The result and finish below happen either
                                // way.
                                RongSendMessageManager.get()
                                    .sendGroupNoticeMessage(
                                        type = Conversation.ConversationType.GROUP,
                                        targetId = mTargetId,
                                        noticeType = 1,
                                        userId = "",
                                        notice = "${it?.notice}",
                                        noticeVersion = "${it?.noticeVersion}"
                                    )
                                // The event is keyed by the class's simple name, so subscribers
                                // must use the same key.
                                LiveEventBus
                                    .get<NoticeUpdateEvent>(
                                        "${NoticeUpdateEvent::class.simpleName}",
                                        NoticeUpdateEvent::class.java
                                    )
                                    .post(
                                        NoticeUpdateEvent(
                                            mTargetId,
                                            "${it?.notice}",
                                            "${it?.noticeVersion}"
                                        )
                                    )
                            }
                            val intent = Intent()
                            intent.putExtra("intent_content", trim)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        },
                        onFail = { _, _ -> },
                        onFinish = { dismissProgress() }
                    )
                } else {
                    titleBar.setRightText(getString(R.string.save))
                        .setRightTextColor(R.color.red)
                    // The switch into editing runs after a 100 ms delay on the activity's handler.
                    handler.postDelayed({
                        // Hiding the read-only view exposes the input underneath it.
                        binding.tvShowNotice.visibility = View.GONE
                        binding.etNotice.isEnabled = true
                        KeyboardUtils.showSoftInput(binding.etNotice)
                        binding.etNotice.isFocusable = true
                        binding.etNotice.isFocusableInTouchMode = true
                        binding.etNotice.requestFocus()
                        if (!TextUtils.isEmpty(binding.etNotice.text)) {
                            // Puts the caret after the last character, for example at position 12
                            // for 12 characters.
                            binding.etNotice.setSelection(binding.etNotice.text.toString().length)
                        }
                    }, 100)
                }
            }
        }

        // The filter limits typing and pasting, but setText below is limited by the truncation
        // step as well.
        if (isNote) {
            val filters: Array<InputFilter?> =
                arrayOf<InputFilter?>(InputFilter.LengthFilter(maxNoteLength))
            binding.etNotice.filters = filters
        }
        // The input stays locked until edit is tapped.
        binding.etNotice.isEnabled = false
        if (isNote) {
            // This truncation keeps the shown text within the limit: a 12000-character
            // introduction is cut to its first 10000 characters, while shorter text is kept whole.
            content = if (content.length > maxNoteLength) {
                content.substring(0, maxNoteLength)
            } else {
                content.substring(0, content.length)
            }
        }
        binding.etNotice.setText(content)
        binding.tvShowNotice.setTextIsSelectable(true)
        // The read-only view shows the same content, with links made clickable and its text
        // selectable.
        linkTextViewMovementMethod(binding.tvShowNotice, content, null)
        ViewUtils.onClick(
            binding.tvShowNotice,
            {
            }
        )

    }

    override fun getViewBind(inflater: LayoutInflater): ActivityMessageNoticeBinding {
        return ActivityMessageNoticeBinding.inflate(inflater)
    }
}
