/*
 * Shows a right-side dialog listing vote items and, when one is tapped, slides the list out,
 * dismisses, and opens a vote link built from that item and the dialog's settings. show() creates
 * the fragment through BaseDialogFragment.showDialog and then assigns its fields directly, so the
 * items and settings live in fields rather than in arguments. initView() defers building the list
 * by 300 ms through the handler, and a tap on the background animates the list away before
 * dismissing. dismiss(), onDismiss() and onDestroy() each remove both pending runnables, and the
 * caller's callback runs at most once across them.
 */
package com.app.business.base.module.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.base.business.network.entity.vote.VoteItem
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentVoteApplyBinding
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.bt.dialog.BaseRightDialogFragment
import com.app.common.utils.AnimationUtil
import com.app.common.utils.DisplayUtils
import com.app.common.utils.animRightToLeft
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import link.LinkNavigator
import extension.onClick
import config.UrlConfig

class VoteApplyDialogFragment : BaseRightDialogFragment<DialogFragmentVoteApplyBinding>() {
    /**
     * Replaced by the list passed to show(); with more than five entries, initList() caps the list
     * height at half the screen.
     */
    private var voteItems: MutableList<VoteItem> = mutableListOf()
    private var selectedIndex: Int = 0
    private var targetId: String = ""
    private var allowMultiple: Boolean = false
    private var listAdapter: ListItemAdapter? = null

    /**
     * Reset to an empty lambda after its first invocation, so the caller's callback cannot fire
     * twice.
     */
    private var onDismiss: () -> Unit = {}

    private lateinit var immersionBar: ImmersionBar

    companion object {
        fun show(
            activity: FragmentActivity,
            targetId: String,
            list: ArrayList<VoteItem>,
            selectedIndex: Int,
            allowMultiple: Boolean,
            onDismiss: () -> Unit = {},
        ) {
            // The fields are assigned only after showDialog returns, and initList() reads them
            // when the delayed task runs.
            val dialog = BaseDialogFragment.showDialog(
                activity,
                VoteApplyDialogFragment::class.java
            ) as VoteApplyDialogFragment
            dialog.apply {
                this.targetId = targetId
                this.voteItems = list
                this.allowMultiple = allowMultiple
                this.selectedIndex = selectedIndex
                this.onDismiss = onDismiss
            }
        }
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentVoteApplyBinding {
        return DialogFragmentVoteApplyBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.rootLayout.onClick {
            AnimationUtil.get().leftMoveRightToGone(binding.rvList, 200)
            // The 200 ms delay matches the slide-out animation, so the dialog closes once the list
            // has moved off screen.
            handler.postDelayed(dismissTask, 200)
        }

        // Every dismiss path removes initListTask, so a dialog closed within 300 ms never builds
        // its list.
        handler.postDelayed(initListTask, 300)
    }

    /**
     * These are held as fields so that removeCallbacks gets the same Runnable instances that were
     * posted.
     */
    private val dismissTask = Runnable {
        dismiss()
    }
    private val initListTask = Runnable {
        initList()
    }

    fun initList() {
        binding.rvList.layoutParams = (binding.rvList.layoutParams as FrameLayout.LayoutParams).apply {
            // The list takes three fifths of the screen width, for example 1080 px becomes 648 px.
            width = DisplayUtils.getDisplayPxWidth() * 3 / 5
            // With six or more items the height is half the screen, for example 1200 px on a 2400
            // px screen; otherwise it wraps its content.
            height = if (voteItems.size > 5) {
                DisplayUtils.getDisplayPxHeight(mActivity) * 1 / 2
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        binding.rvList.layoutManager = LinearLayoutManager(mActivity)
        listAdapter = ListItemAdapter()
        binding.rvList.adapter = listAdapter
        listAdapter?.setList(voteItems)
        // The link is opened only from the animation's end callback, after dismiss(), so the list
        // is gone first.
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            AnimationUtil.get().leftMoveRightToGone(binding.rvList, 200) {
                dismiss()
                // UrlConfig.getVoteInfo() is a format pattern filled in order with the tapped
                // item's id, targetId, selectedIndex and allowMultiple.
                val reference =
                    String.format(
                        UrlConfig.getVoteInfo(),
                        listAdapter?.data?.get(position)?.id,
                        targetId,
                        selectedIndex,
                        allowMultiple
                    )
                val title = mActivity.getString(R.string.rc_conversation_summary_content_vote)
                LinkNavigator.openLink(reference, title)
            }
        }
    }

    inner class ListItemAdapter :
        BaseQuickAdapter<VoteItem, BaseViewHolder>(R.layout.item_dialog_vote_apply) {
        override fun convert(holder: BaseViewHolder, item: VoteItem) {
            // Each row runs animRightToLeft(0) every time it is bound, including when it is
            // rebound on scroll.
            holder.getView<View>(R.id.item).animRightToLeft(0)
            holder.setText(R.id.tvTitle, item.title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar is styled transparent with dark text only when the dialog window exists.
        if (dialog != null) {
            immersionBar = ImmersionBar.with(mActivity, dialog!!)
            immersionBar.statusBarColor(R.color.transparent)
            immersionBar.statusBarDarkFont(true)
            immersionBar.fitsSystemWindows(false)
            immersionBar.init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDismiss can be reached from dismiss(), onDismiss() and onDestroy(); whichever runs
        // first invokes it, and only once.
        onDismiss.also { onDismiss = {} }.invoke()
        handler.removeCallbacks(dismissTask)
        handler.removeCallbacks(initListTask)
        if (dialog != null) {
            ImmersionBar.destroy(mActivity, dialog!!)
        }
    }

    override fun dismiss() {
        super.dismiss()
        onDismiss.also { onDismiss = {} }.invoke()
        handler.removeCallbacks(dismissTask)
        handler.removeCallbacks(initListTask)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.also { onDismiss = {} }.invoke()
        handler.removeCallbacks(dismissTask)
        handler.removeCallbacks(initListTask)
    }

}
