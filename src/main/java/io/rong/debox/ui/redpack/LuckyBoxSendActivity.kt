/*
 * Lets the user send a lucky box to a conversation: they enter a vDBX amount, a share count and an
 * optional blessing, the box is created on the server, and a chat message pointing at it is then
 * sent. initView sets input limits, hooks both count fields to the submit button's enabled state,
 * wires the submit flow, and finally starts getBalance. getBalance replaces the amount hint and
 * may lower the amount cap. mTargetId and mSessionTypeStr come from intent extras via the
 * generated injector and are used only on submit.
 */
package io.rong.debox.ui.redpack

import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.luckybox.LuckyBoxSendRequest
import com.app.base.business.network.request.HttpDataRequest
import com.app.common.utils.InputFilterIntMinMax
import io.rong.debox.RongSendMessageManager
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityLuckyBoxSendBinding
import io.rong.imlib.model.Conversation
import java.math.BigDecimal
import java.util.Locale
import kotlin.jvm.JvmField
import user.UserManager
import router.UserRouter
import ui.ViewUtils
import edittext.EditTextHelper
/**
 * 发拼手气红包
 *
 */
@Route(path = "/im/LuckyBoxSendActivity")
class LuckyBoxSendActivity :
    BaseActivity<ActivityLuckyBoxSendBinding>() {

    //最多可使用数量
    private val mCanUseMaxCount = 10240F

    //最多接收数量
    private val mMaxReceiveCount = 1024F

    //上一个页面传过来的群聊ID
    @Autowired
    @JvmField
    var mTargetId = ""

    //上一个页面传过来的会话类型
    @Autowired
    @JvmField
    var mSessionTypeStr = ""

    override fun initView() {
        titleBar.setTitle(mActivity.getString(R.string.lucky_box_send))
            .setRightIcon(R.mipmap.icon_luckybox_list_black)
            .setOnRightClick { UserRouter.openLuckyBoxList() }

        // The button starts disabled. It turns on only once both fields hold values and each share
        // is worth at least 0.01, for example 1 over 200 shares gives 0.005 and stays off, while 2
        // over 200 gives 0.01 and turns on.
        binding.btnSubmit.isEnabled = false

        //vDBX
        binding.etCoinCount.filters = arrayOf<InputFilter>(InputFilterIntMinMax(1F, mCanUseMaxCount))
        // The hint shows 0 until getBalance returns the real balance.
        binding.etCoinCount.hint = mActivity.getString(R.string.can_use_number, "0")
        binding.etCount.filters =
            arrayOf<InputFilter>(InputFilterIntMinMax(1f, mMaxReceiveCount))

        // When either field is empty the check is skipped, so the button keeps whatever state it
        // last had.
        EditTextHelper.onTextChanged(binding.etCoinCount) { str ->
            val add = EditTextHelper.getText(binding.etCount)
            if (str.isNotEmpty() && add.isNotEmpty()) {
                binding.btnSubmit.isEnabled = str.toDouble() / add.toDouble() >= 0.01
            }
        }
        // This mirrors the listener above, with the count as the divisor.
        EditTextHelper.onTextChanged(binding.etCount) { str ->
            val add = EditTextHelper.getText(binding.etCoinCount)
            if (str.isNotEmpty() && add.isNotEmpty()) {
                binding.btnSubmit.isEnabled = add.toDouble() / str.toDouble() >= 0.01
            }
        }
        ViewUtils.onClick(binding.btnSubmit) {
            // A blank blessing falls back to the hint text, so the same string goes into both the
            // request title and the chat message.
            var good = EditTextHelper.getText(binding.etGood)
            if (TextUtils.isEmpty(good)) {
                good = binding.etGood.hint.toString()
            }

            val luckyBoxSendRequest = LuckyBoxSendRequest().apply {
                // Amount and count are sent as the raw strings typed by the user.
                token_num = EditTextHelper.getText(binding.etCoinCount)
                lucky_num = EditTextHelper.getText(binding.etCount)
                title = good
                user_id = UserManager.getUserId()
                group_id = mTargetId
            }
            // The dialog is closed in onFinish, while the screen closes only after the message is
            // handed off in onSuccess.
            showProgressDialog()
            // The session type string is upper-cased with Locale.US to match enum names, e.g.
            // "group" becomes GROUP. A name with no match makes valueOf throw, and so does a null
            // response id.
            HttpDataRequest.sendLuckyBox(
                mActivity.lifecycleScope, luckyBoxSendRequest,
                onSuccess = {
                    RongSendMessageManager.get().sendLuckyBoxMessage(
                        Conversation.ConversationType.valueOf(mSessionTypeStr.uppercase(Locale.US)),
                        UserManager.getUserId(),
                        it?.id!!,
                        mTargetId,
                        good
                    )
                    finish()
                },
                onFinish = {
                    dismissProgress()
                }
            )
        }
        getBalance()
    }

    /**
     * The balance is shown with trailing zeros removed, e.g. 100.50 becomes 100.5.
     */
    private fun getBalance() {
        HttpDataRequest.vDeboxBalance(
            mActivity.lifecycleScope,
            UserManager.getUserId(),
            onSuccess = {
                val balance = it?.balance
                if (balance != null) {
                    binding.etCoinCount.hint =
                        mActivity.getString(
                            R.string.can_use_number,
                            BigDecimal(balance).stripTrailingZeros().toPlainString()
                        )
                    // The cap is only ever lowered. A balance of 50 limits input to 1–50, while a
                    // balance of 20000 leaves the 10240 cap in place.
                    if (balance.toFloat() < mCanUseMaxCount)
                        binding.etCoinCount.filters =
                            arrayOf<InputFilter>(InputFilterIntMinMax(1F, balance.toFloat()))
                }
            }
        )
    }


    override fun getViewBind(inflater: LayoutInflater): ActivityLuckyBoxSendBinding =
        ActivityLuckyBoxSendBinding.inflate(inflater)
}
