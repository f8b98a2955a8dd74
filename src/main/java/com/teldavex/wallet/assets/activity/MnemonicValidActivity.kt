/*
 * Checks that the user can rebuild a wallet's mnemonic by tapping its words, which are shown
 * shuffled in a lower grid, into the blank slots of an upper grid in their original order. Each
 * pick fills the first empty slot. updateSubmitState then compares every filled slot with the word
 * at the same index, and after a mismatch it blocks further picks until the wrong slot is tapped
 * and cleared. Once submit is enabled, it passes an HD wallet on, or encrypts and saves any other
 * wallet.
 */
package com.teldavex.wallet.assets.activity

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.common.utils.DisplayUtils
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityMnemonicValidBinding
import entity.WalletEntity
import extension.onClick
import java.util.Collections
import kotlin.jvm.JvmField
import launcher.WalletLauncher
import manager.WalletManager
import navigation.AppManager
import navigation.ImportNavigator
import crypto.UserEncryptSystem

/**
 * 助记词校验
 */
@Route(path = "/wallet/MnemonicValidActivity")
class MnemonicValidActivity : BaseActivity<ActivityMnemonicValidBinding>() {

	/**
	 * Holds the lower grid's words: the phrase is copied in and then shuffled in place.
	 */
	private var selectList = mutableListOf<String>()
	/**
	 * Records the lower-grid positions already picked, in pick order. Positions are used rather
	 * than words, so a repeated word can be picked once per occurrence.
	 */
	private var selectedIndexes = mutableListOf<Int>()
	/**
	 * False while any filled upper slot holds the wrong word, and the lower grid ignores taps
	 * while it is false.
	 */
	private var isValid = true

	private lateinit var mListItemAdapter: ListItemAdapter
	private lateinit var mListSelectAdapter: ListSelectItemAdapter
	private lateinit var mList: List<String>

    @JvmField
    @Autowired
    var wallet: WalletEntity? = null

	override fun getViewBind(inflater: LayoutInflater) = ActivityMnemonicValidBinding.inflate(inflater)

	override fun initView() {
		titleBar.setTitle(R.string.valid_title)
		setBackgroundColor(R.color.white_tip)

        if (wallet == null) {
            ToastUtil.showMessage(mActivity.getString(R.string.create_wallet_fails))
            finish()
            return
        }

		binding.submitBtn.isEnabled = false
        mList = wallet!!.mnemonic.split(" ")
		binding.rvList.layoutManager = GridLayoutManager(mActivity, 4)
		binding.rvList.addItemDecoration(GridSpacingItemDecoration(4, DisplayUtils.dp2px(mActivity, 10f), true))
		mListItemAdapter = ListItemAdapter()
		binding.rvList.adapter = mListItemAdapter
		val list = mutableListOf<String>()
		for (label in mList) {
			selectList.add(label)
			list.add("")
		}
		// The upper grid starts with one empty string per word, and an empty string marks an
		// unfilled slot.
		mListItemAdapter.setList(list)
		mListItemAdapter.addChildClickViewIds(R.id.ivDelete)
		mListItemAdapter.setOnItemClickListener { adapter, _, position ->
			val string = mListItemAdapter.getItem(position)
			if (string.isEmpty()) {
				return@setOnItemClickListener
			}
			// A slot that already holds its correct word cannot be cleared, so only a wrong pick
			// can be undone.
			if (string == mList[position]) {
				return@setOnItemClickListener
			}
			mListItemAdapter.setData(position, "")
			// a wrong word blocks further picks, so it is always the last one picked
			selectedIndexes.removeLast()
			updateSubmitState()
		}

		binding.rvSelectList.layoutManager = GridLayoutManager(mActivity, 4)
		binding.rvSelectList.addItemDecoration(GridSpacingItemDecoration(4, DisplayUtils.dp2px(mActivity, 14f), true))
		mListSelectAdapter = ListSelectItemAdapter()
		binding.rvSelectList.adapter = mListSelectAdapter
		Collections.shuffle(selectList)
		mListSelectAdapter.setList(selectList)
		mListSelectAdapter.setOnItemClickListener { adapter, _, position ->
			if (!isValid) return@setOnItemClickListener
			val string = mListSelectAdapter.getItem(position)
			// A lower-grid word that is already used is ignored, so each position fills at most
			// one slot.
			if (selectedIndexes.contains(position)) return@setOnItemClickListener
			selectedIndexes.add(position)
			// The word goes into the first empty slot; for example, with slots 0 and 1 filled, it
			// lands in slot 2.
			for (i in 0 until mListItemAdapter.data.size) {
				if (mListItemAdapter.data[i].isEmpty()) {
					mListItemAdapter.setData(i, string)
					break
				}
			}
			updateSubmitState()
		}
		binding.submitBtn.onClick {

            // An HD wallet goes on unencrypted to its result page, which saves it on every chain;
            // nothing is saved here.
            if (wallet!!.isHd) {
                ImportNavigator.continueWalletCreation(wallet!!)
                return@onClick
            }

            // The fields are overwritten in place with values encrypted under the wallet's chain, so
            // this must run only after the HD check and only once per object.
            wallet!!.mnemonic = UserEncryptSystem.encrypt(wallet!!.bcId, wallet!!.mnemonic)
            wallet!!.privateKey = UserEncryptSystem.encrypt(wallet!!.bcId, wallet!!.privateKey)
            wallet!!.keyStore = UserEncryptSystem.encrypt(wallet!!.bcId, wallet!!.keyStore)
			WalletManager.getInstance().saveWallet(wallet!!) {
				// After saving, the launcher starts with whatever wallet the manager reports as
				// current, and then all activities are finished.
				WalletLauncher.of(WalletManager.getInstance().getCurrentWallet()).launch()
				AppManager.finishAll()
                finish()
            }
        }
    }

	/**
	 * Recomputes isValid from scratch. For the phrase "apple bird", slots [bird, ""] fail at index
	 * 0, while [apple, ""] pass because empty slots are skipped. It also rebinds the lower grid so
	 * that used words change colour. Submit is enabled only at exactly 12 picks with no mismatch.
	 */
	private fun updateSubmitState() {
		isValid = true
		val data = mListItemAdapter.data
		for (i in data.indices) {
			val s = data[i].trim()
			if (s.isEmpty()) continue
			if (s != mList[i].trim()) {
				isValid = false
				break
			}
		}
		mListSelectAdapter.setList(selectList)
		binding.submitBtn.isEnabled = selectedIndexes.size == 12 && isValid
	}

	inner class ListItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mnemonic_valid) {
		override fun convert(holder: BaseViewHolder, item: String) {
			val viewId = R.id.tvContent
			holder.setText(viewId, item)
			holder.setBackgroundResource(
				viewId,
				if (item.isEmpty()) R.mipmap.icon_valid_normal else R.drawable.round_tip_line_6_4
			)
			// The delete icon shows only on a filled slot whose word differs from the expected
			// word at that position.
			holder.setGone(R.id.ivDelete, item.isEmpty() || item == mList[holder.layoutPosition])
		}
	}

	inner class ListSelectItemAdapter :
		BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mnemonic_select) {
		override fun convert(holder: BaseViewHolder, item: String) {
			val tv = holder.getView<TextView>(R.id.tvContent)
			tv.text = item
			// Used words keep the same background and only switch to the hint text colour.
			if (selectedIndexes.contains(holder.layoutPosition)) {
				tv.setBackgroundResource(R.drawable.round_white_4)
				tv.setTextColor(ContextCompat.getColor(mActivity, R.color.text_hint_color))
			} else {
				tv.setBackgroundResource(R.drawable.round_white_4)
				tv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_000000))
			}
		}
	}
}
