/*
 * Composes a chain message for a group: a topic plus a numbered list of entries, in which the
 * current user's own entry is the only editable one. initView seeds that entry and binds the list.
 * Through updateSubmit it keeps the submit button enabled only while the topic and the entry text
 * are filled. Submit flattens the topic and the entries into plain text, sends it to the group
 * through RongSendMessageManager, and closes the screen.
 */
package io.rong.debox.ui.solitaire

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dao.SolitaireEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import edittext.onTextChanged
import edittext.textString
import io.rong.debox.RongSendMessageManager
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivitySolitaireBinding
import io.rong.imlib.model.Conversation
import session.SessionHolder
import ui.ViewUtils
import user.UserManager
import kotlin.jvm.JvmField

/**
 * Starts a solitaire (a chain of names) in group mTargetId: a topic and the user's own entry, the
 * only one that can be written; submit sends the chain into the group as a text message. The chat
 * opens it with an empty id (a new chain).
 */
@Route(path = "/im/SolitaireActivity")
class SolitaireActivity : BaseActivity<ActivitySolitaireBinding>() {

    /**
     * ARouter fills this from the route extras; JvmField exposes a plain field that the injector
     * can assign.
     */
    @Autowired
    @JvmField
    var mTargetId = ""

    @Autowired
    @JvmField
    var id = ""

    /**
     * The adapter is built on this same list, so typed content is written straight into these
     * objects and read back on submit.
     */
    private val entries = mutableListOf<SolitaireEntity>()

    override fun initView() {
        titleBar.setTitle(getString(R.string.solitaire))
        val user = UserManager.getUserInfo(UserManager.getUserId())
        val address = SessionHolder.get().currentWallet?.address ?: ""
        // Uses the user's name, or the wallet address when no user info is found; the address is
        // empty when there is no current wallet.
        entries.add(SolitaireEntity(user?.name ?: address, address, "", true))

        binding.listRv.layoutManager = LinearLayoutManager(mActivity)
        binding.listRv.adapter = object : BaseQuickAdapter<SolitaireEntity, BaseViewHolder>(R.layout.item_solitaire, entries) {
            override fun convert(holder: BaseViewHolder, item: SolitaireEntity) {
                // Numbers come from the adapter position, so they start at 1.
                holder.setText(R.id.tvName, "${holder.layoutPosition + 1}. ${item.name}")
                holder.setText(R.id.tvAddress, item.address)
                val etContent = holder.getView<EditText>(R.id.etContent)
                etContent.setText(item.content)
                etContent.isEnabled = item.enabled
                // Only the enabled entry gets a listener; it writes the typed text back into the
                // entry and checks submit again.
                if (item.enabled) etContent.onTextChanged {
                    item.content = it
                    updateSubmit()
                }
            }
        }
        binding.etTopic.onTextChanged { updateSubmit() }
        // The first check leaves submit disabled until both the topic and the entry are filled.
        updateSubmit()

        ViewUtils.onClick(binding.btnSubmit) {
            // Example: topic Lunch and one entry, Ann with content rice, give "Lunch", a line
            // break, then "1. Ann rice".
            val text = StringBuilder(binding.etTopic.textString())
            entries.forEachIndexed { index, entry ->
                text.append("\n").append(index + 1).append(". ").append(entry.name)
                // An empty entry content adds nothing after the name.
                if (!TextUtils.isEmpty(entry.content)) text.append(" ").append(entry.content)
            }
            // Sent to the group as plain text; finish runs without waiting for the result of the
            // send.
            RongSendMessageManager.get().sendMessage(mTargetId, Conversation.ConversationType.GROUP, text.toString())
            finish()
        }
    }

    /** Submit needs a topic and the user's own entry. */
    private fun updateSubmit() {
        // Entry content is trimmed before the emptiness check, so spaces alone do not count; the
        // topic is checked untrimmed.
        binding.btnSubmit.isEnabled = !TextUtils.isEmpty(binding.etTopic.textString()) &&
                entries.filter { it.enabled }.all { !TextUtils.isEmpty(it.content.trim()) }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivitySolitaireBinding {
        return ActivitySolitaireBinding.inflate(inflater)
    }
}
