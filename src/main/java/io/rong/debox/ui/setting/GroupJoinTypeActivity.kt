/*
 * Lets the user choose free or paid joining for a group and saves that choice. type holds the
 * choice (1 free, 2 paid) and fee the amount shown, and setType redraws the two checkmarks and the
 * fee label from them. initView seeds both from the passed GroupInfo and wires the rows to change
 * them. The save button then sends the group id, amount and type, and returns the updated
 * GroupInfo as the result.
 */
package io.rong.debox.ui.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.dialog.InputFeeDialogFragment
import io.rong.imkit.debox.databinding.ActivityGroupJoinTypeBinding
import kotlin.jvm.JvmField
import extension.onClick
@Route(path = "/im/GroupJoinTypeActivity")
class GroupJoinTypeActivity : BaseActivity<ActivityGroupJoinTypeBinding>() {

    @Autowired
    @JvmField
    var mTargetId = ""

    @Autowired
    @JvmField
    var mGroupInfo: GroupInfo? = null

    /**
     * Whole-number amount shown in the fee label; stays 0 until initView runs.
     */
    private var fee = 0
    /**
     * 1 means free joining, any other value paid; it is sent to the server as text.
     */
    private var type = 1

    @SuppressLint("SetTextI18n")
    private fun setType() {
        if (type == 1) {
            binding.ivSelectFree.visibility = View.VISIBLE
            binding.ivSelectPay.visibility = View.INVISIBLE
        } else {
            binding.ivSelectFree.visibility = View.INVISIBLE
            binding.ivSelectPay.visibility = View.VISIBLE
        }
        binding.tvFee.text = "$fee vDBX"
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        titleBar.setTitle(mActivity.getString(io.rong.imkit.debox.R.string.dao_join_type_title))
        // Requires a GroupInfo with a rule_amount; without either this line throws.
        val rule_amount = mGroupInfo?.rule_amount!!
        // A zero amount falls back to a default fee of 100
        fee = if (rule_amount.toDouble() == 0.0) 100 else rule_amount.toInt()
        binding.tvFee.text = "$fee vDBX"
        // Only a positive amount redraws the screen here, with paid selected.
        if (rule_amount.toDouble() > 0.0) {
            type = 2
            setType()
        }
        binding.rlFree.onClick {
            type = 1
            setType()
        }
        binding.rlPay.onClick {
            // Paid is shown at once, while type itself changes only in the dialog callbacks.
            binding.ivSelectFree.visibility = View.INVISIBLE
            binding.ivSelectPay.visibility = View.VISIBLE
            InputFeeDialogFragment.show(mActivity, mGroupInfo?.rule_amount.toString(), {
                // An entry equal in value to the stored amount leaves the amount as it is, but the
                // join is paid either way. For example, "50" stored and "50.0" entered compare equal.
                if (mGroupInfo?.rule_amount?.toDouble() != it.toDouble()) {
                    mGroupInfo?.rule_amount = it
                    fee = it.toInt()
                    binding.tvFee.text = "$fee vDBX"
                }
                // setType is not called, because the checkmarks were switched when the row was
                // tapped.
                type = 2
            }, {
                type = 1
                setType()
            })
        }
        binding.btnSave.onClick {
            if (type == 1) {
                // Free joining saves "0" over any fee typed earlier, so the next opening shows the
                // default of 100.
                mGroupInfo?.rule_amount = "0"
            }
            showProgressDialog()
            // On success the modified GroupInfo goes back to the caller under intent_group_info
            // and the screen closes.
            HttpDaoRequest.setJoinGroupWay(mActivity.lifecycleScope, mGroupInfo?.groupId.toString(), mGroupInfo?.rule_amount.toString(),
                type.toString(), onSuccess = {
                    val intent = Intent()
                    intent.putExtra("intent_group_info", mGroupInfo)
                    setResult(RESULT_OK, intent)
                    finish()
                }, onFinish = {
                    dismissProgress()
                })
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityGroupJoinTypeBinding {
        return ActivityGroupJoinTypeBinding.inflate(inflater)
    }
}
