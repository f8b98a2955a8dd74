/*
 * Shows a bottom dialog, three quarters of the display tall, that lists the monetary units from
 * MonetaryUnitStore with a check mark on the selected one. initView loads the list, records the
 * index of the first unit marked selected and binds the adapter. A row tap moves the selected flag
 * from that index to the tapped row and refreshes both rows. It then stores the tapped unit as
 * selected in MonetaryUnitStore and dismisses the dialog.
 */
package com.app.business.base.module.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentMonetaryUnitBinding
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import currency.MonetaryUnit
import currency.MonetaryUnitStore
import extension.onClick
/**
 * @className  MonetaryUnitDialogFragment
 *
 */
class MonetaryUnitDialogFragment : BaseBottomDialogFragment<DialogFragmentMonetaryUnitBinding>() {

	/**
	 * Stays 0 when no unit reports itself selected, so the first tap deselects row 0.
	 */
	private var selectedIndex = 0
	private lateinit var list: List<MonetaryUnit>

	companion object {
		fun show(
			activity: FragmentActivity
		) {
			BaseDialogFragment.showDialog(
				activity,
				MonetaryUnitDialogFragment::class.java
			)
		}
	}

	override fun initView() {
		binding.ivClose.onClick { dismiss() }
		binding.listRv.layoutManager = LinearLayoutManager(mActivity)
		val listAdapter = ListItemAdapter()
		binding.listRv.adapter = listAdapter
		list = MonetaryUnitStore.getInstance().getUnitList(mActivity)
		for (index in list.indices) {
			if (list[index].isSelected()) {
				selectedIndex = index
				break
			}
		}
		listAdapter.setList(list)
		listAdapter.setOnItemClickListener { _, _, position ->
			onItemClick(listAdapter, position)
		}
	}

	/**
	 * For example, a 2400 px display gives an 1800 px dialog.
	 */
	override fun getHeight(): Int {
		return DisplayUtils.getDisplayPxHeight(mActivity) * 3 / 4
	}

	private fun onItemClick(adapter: ListItemAdapter, position: Int) {
		val tmpUnit = adapter.getItem(position)
		// Deselecting before selecting means a tap on the row that is already selected leaves it
		// selected. For index 2, the flag is set false here and then set true again two lines
		// below.
		list[selectedIndex].setSelected(false)
		adapter.setData(selectedIndex, list[selectedIndex])
		list[position].setSelected(true)
		adapter.setData(position, list[position])
		MonetaryUnitStore.getInstance().setSelectedUnit(tmpUnit)
		selectedIndex = position
		dismiss()
	}

	override fun getViewBind(
		inflater: LayoutInflater,
		container: ViewGroup?
	): DialogFragmentMonetaryUnitBinding {
		return DialogFragmentMonetaryUnitBinding.inflate(inflater, container, false)
	}

	inner class ListItemAdapter :
		BaseQuickAdapter<MonetaryUnit, BaseViewHolder>(R.layout.item_monetary_unit) {
		override fun convert(holder: BaseViewHolder, item: MonetaryUnit) {
			holder.setText(R.id.tvTitle, item.getTitle())
			holder.setText(R.id.tvContent, "(${item.getCode()})")
			holder.setVisible(R.id.ivSelect, item.isSelected())
			holder.setImageResource(R.id.rivIcon, item.getIcon())
		}
	}

}
