/*
 * Shows a right-side dialog that lists lucky-draw entries. Tapping an entry slides the list out,
 * dismisses the dialog and opens that entry's url through LinkNavigator, and tapping the
 * background slides the list out and dismisses. show creates the fragment through
 * BaseDialogFragment.showDialog and then assigns the entries and the dismiss callback on the
 * returned instance. initView schedules the list build for 300 ms later on the shared handler.
 * dismiss, onDismiss and onDestroy each remove both pending runnables and run the callback at most
 * once. ImmersionBar is set up in onViewCreated and released in onDestroy, in each case only when
 * a dialog exists.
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
import com.app.base.business.network.entity.dao.LuckyDrawEntity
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
import extension.onClick
import link.LinkNavigator

/**
 * @className  LuckyDrawDialogFragment
 * 打开抽奖
 *
 */

class LuckyDrawDialogFragment : BaseRightDialogFragment<DialogFragmentVoteApplyBinding>() {

	/**
	 * Assigned only in onViewCreated, and only when dialog is non-null.
	 */
	private lateinit var mImmersionBar: ImmersionBar

	private var items: List<LuckyDrawEntity> = arrayListOf()

	private var onDismissCallback: () -> Unit = {}

	private var targetId: String = ""

	private var dismissOnClick: Boolean = false

	private var selectedPosition: Int = 0

	companion object {
		fun show(
			activity: FragmentActivity,
			targetId: String,
			list: ArrayList<LuckyDrawEntity>,
			selectedPosition: Int,
			dismissOnClick: Boolean,
			onDismiss: () -> Unit = {}
		) {
			(BaseDialogFragment.showDialog(
				activity,
				LuckyDrawDialogFragment::class.java
			) as LuckyDrawDialogFragment).apply {
				// These are assigned on the instance returned by showDialog. items is read only
				// when showRunnable fires initList, not at creation.
				this.targetId = targetId
				items = list
				this.dismissOnClick = dismissOnClick
				this.selectedPosition = selectedPosition
				onDismissCallback = onDismiss
			}
		}
	}

	/**
	 * The callback also fires from onDismiss and onDestroy; whichever runs first invokes it, and
	 * only once.
	 */
	override fun dismiss() {
		super.dismiss()
		// also captures the current lambda, the field is swapped for a no-op, and then the
		// captured lambda runs. Any later or nested dismissal path therefore invokes only the
		// no-op.
		this.onDismissCallback.also { onDismissCallback = {} }.invoke()
		// Cancelling both pending runnables keeps initList or a second dismiss from running once
		// the dialog is gone.
		handler.removeCallbacks(hideRunnable)
		handler.removeCallbacks(showRunnable)
	}

	private var listAdapter: ListItemAdapter? = null

	private val hideRunnable = Runnable {
		dismiss()
	}

	private val showRunnable = Runnable {

		initList()

	}

	fun initList() {
		val lp =
			binding.rvList.layoutParams as FrameLayout.LayoutParams
		// The width is three fifths of the display, so 1080 px gives 648 px. The height is capped
		// at half the display only for more than five entries: 6 entries are capped, while 5 wrap
		// content.
		lp.width = DisplayUtils.getDisplayPxWidth() * 3 / 5
		lp.height =
			if (items.size > 5) DisplayUtils.getDisplayPxHeight(mActivity) / 2 else ViewGroup.LayoutParams.WRAP_CONTENT

		binding.rvList.layoutParams = lp
		binding.rvList.layoutManager = LinearLayoutManager(mActivity)
		listAdapter = ListItemAdapter()
		binding.rvList.adapter = listAdapter
		listAdapter?.setList(items)

		// The position is captured at click time. The entry is looked up only after the 200 ms
		// slide-out ends and dismiss has run, and ?.let skips a null entry.
		listAdapter?.setOnItemClickListener { _, _, position ->
			AnimationUtil.get()
				.leftMoveRightToGone(binding.rvList, 200) {
					dismiss()
					listAdapter?.data?.let { items ->
						items[position]?.let {
							LinkNavigator.openLink(it.url, mActivity.getString(R.string.lucky_draw))
						}
					}
				}
		}
	}

	inner class ListItemAdapter :
		BaseQuickAdapter<LuckyDrawEntity, BaseViewHolder>(R.layout.item_dialog_lucky_draw) {

		override fun convert(holder: BaseViewHolder, item: LuckyDrawEntity) {
			holder.getView<View>(R.id.item).animRightToLeft(0)
			holder.setText(R.id.tvTitle, item.title)
		}
	}

	override fun initView() {
		binding.rootLayout.onClick {
			AnimationUtil.get()
				.leftMoveRightToGone(binding.rvList, 200)
			// The 200 ms delay matches the 200 ms slide-out duration passed above, so the dialog
			// closes when the animation ends.
			handler.postDelayed(hideRunnable, 200L)
		}

		handler.postDelayed(showRunnable, 300L)
	}

	override fun onDestroy() {
		super.onDestroy()
		onDismissCallback.also { onDismissCallback = {} }.invoke()
		handler.removeCallbacks(hideRunnable)
		handler.removeCallbacks(showRunnable)
		if (dialog != null) {
			// Releases the ImmersionBar state registered against this dialog in onViewCreated.
			ImmersionBar.destroy(mActivity, dialog!!)
		}
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		onDismissCallback.also { onDismissCallback = {} }.invoke()
		handler.removeCallbacks(hideRunnable)
		handler.removeCallbacks(showRunnable)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if (dialog != null) {
			mImmersionBar = ImmersionBar.with(mActivity, dialog!!)
			mImmersionBar.statusBarColor(R.color.transparent)
			mImmersionBar.statusBarDarkFont(true)
			mImmersionBar.fitsSystemWindows(false)
			mImmersionBar.init()
		}
	}

	override fun getViewBind(
		inflater: LayoutInflater,
		container: ViewGroup?
	): DialogFragmentVoteApplyBinding {
		return DialogFragmentVoteApplyBinding.inflate(inflater, container, false)
	}
}
