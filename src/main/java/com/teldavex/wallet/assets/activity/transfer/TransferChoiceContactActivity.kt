/*
 * Opens a transfer by choosing a recipient. A header offers manual entry, the contact book or a QR
 * scan, and below it is a list of earlier transfers stored for wallet wId. Every path ends in the
 * transfer submit screen with wId and aId. The contact book returns its pick through
 * onActivityResult, which reads the chosen contact from CacheStore rather than from the result
 * intent.
 */
package com.teldavex.wallet.assets.activity.transfer

import android.content.Intent
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListNotPullActivity
import com.app.business.base.module.realm.table.RmContactAddress
import com.app.business.base.module.realm.table.RmTransfer
import com.app.common.utils.DateUtils
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.HeadTransferBinding
import repository.RecordRepository
import cache.CacheStore
import validator.AddressValidator
import kotlin.jvm.JvmField
import navigation.ImportNavigator
import ui.ViewUtils
import scan.ScanHelper

@Route(path = "/wallet/TransferChoiceContactActivity")
class TransferChoiceContactActivity : BaseListNotPullActivity<RmTransfer>() {
    @JvmField
    @Autowired
    var wId: Long = 0
    @JvmField
    @Autowired
    var aId: Long = 0

    /**
     * The same code launches the contact book and is checked in onActivityResult, so both must
     * stay equal.
     */
    private val requestCode = 120

    override fun initData() {
        setBackgroundColor(R.color.white)
        // Inflated without attaching, then added as the list header by addHeadView before the
        // records load.
        val binding = HeadTransferBinding.inflate(LayoutInflater.from(mActivity), this.binding.listRv, false)

        //*手动输入
        binding.tvDirectly.let{ view ->
            ViewUtils.onClick(view) {
                // Empty address and remark, so the submit screen starts blank for typing.
                ImportNavigator.toTransferSubmit(wId, aId, "","")
            }
        }
        //*通讯录
        binding.tvNoteBook.let{ view ->
            ViewUtils.onClick(view) {
                ImportNavigator.toContactBook(mActivity,1, requestCode)
            }
        }
        //*二维码
        binding.tvQrCode.let{ view ->
            ViewUtils.onClick(view) {
                // An invalid scanned address only shows a toast and leaves the user on this
                // screen.
                ScanHelper.startScan(mActivity) { s: String ->
                    if (!AddressValidator.isValidAddress(s)) {
                        ToastUtil.showMessage(getString(R.string.wallet_add_style_err))
                    } else {
                        ImportNavigator.toTransferSubmit(wId, aId, s, "")
                    }
                }
            }
        }

        addHeadView(binding.root)
        // The stored transfers are read locally and handed to the list as one successful load,
        // with no paging.
        onHttpSuccess(RecordRepository.get().getTransfers(wId), false)
    }

    override fun getItemLayout(): Int {
        return R.layout.item_transfer_list
    }

    override fun bindItemLayout(helper: BaseViewHolder, position: Int, item: RmTransfer) {
        helper.setText(R.id.tvAddress, item.getAddress())
        // getTime() is in seconds and is multiplied to milliseconds before formatting; for
        // example, 60 becomes 60000.
        helper.setText(R.id.tvDateTime, DateUtils.formatTime(item.getTime() * 1000, "yyyy-MM-dd HH:mm:ss"))
    }

    override fun onAdapterItemClick(position: Int, item: RmTransfer) {
        super.onAdapterItemClick(position, item)
        ImportNavigator.toTransferSubmit(wId, aId, item.getAddress(), "")
    }

    override fun getTitleLabel(): String {
        return getString(R.string.transfer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, and results for other request codes, are ignored.
        if (RESULT_OK == resultCode && this.requestCode == requestCode) {
            // Get result.
            val item = CacheStore.get("intent_contact_address") as RmContactAddress
            // The remark is passed on only when addRemark is true; otherwise it is empty.
            ImportNavigator.toTransferSubmit(wId, aId, item.address, if(item.addRemark) item.remark else "")
        }
    }
}
