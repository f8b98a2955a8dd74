/*
 * Shows one lucky box's details: a header with the sender, the blessing, the caller's own take and
 * a received/total summary, above a list of the users who received from it. initView builds the
 * title bar, inflates the header with placeholder text and shows a loading view. initData sets the
 * page size and calls onCallback, which requests the details for `id` and the current user. The
 * response fills the header and hands the receiver list to onHttpSuccess, and bindItemLayout draws
 * each row. `headBind` is assigned in initView and read in the response callback, so the header
 * must be inflated before a response arrives.
 */
package io.rong.debox.ui.redpack

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import router.UserRouter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListNotPullActivity
import com.app.base.business.network.entity.luckybox.LuckyBoxDetails
import com.app.base.business.network.entity.luckybox.LuckyBoxRecordList
import com.app.base.business.network.request.HttpDataRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.ImageLoader
import io.rong.imkit.debox.databinding.HeadLuckyBoxReceiveBinding
import io.rong.imkit.debox.R
import kotlin.jvm.JvmField
import text.ColorTextHelper
import user.UserManager

@Route(path = "/im/LuckyBoxReceiveActivity")
class LuckyBoxReceiveActivity : BaseListNotPullActivity<LuckyBoxRecordList>() {
    @Autowired
    @JvmField
    var id = ""
    private lateinit var headBind: HeadLuckyBoxReceiveBinding
    override fun initData() {
        // Set before the first request so that request already asks for 50 rows per page.
        pageSize = 50
        onCallback(page, pageSize)
    }

    override fun initView() {
        super.initView()
        setFitsImmersionBar(false)
        setBackgroundColor(R.color.white)
        titleBar.setStatusBarVisibility(0).setLeftIcon(R.mipmap.icon_back_white).setLineVisibility(8)
            .setBackgroundColor("#E13D33").setTitleColor(R.color.white)
            .setRightIcon(R.mipmap.icon_luckybox_list).setOnRightClick {
                UserRouter.openLuckyBoxList()
            }
        // The RecyclerView is passed as parent with attachToRoot false, so the header gets list
        // layout params while addHeadView does the attaching.
        headBind = HeadLuckyBoxReceiveBinding.inflate(
            LayoutInflater.from(mActivity),
            binding.listRv,
            false
        )
        addHeadView(headBind.getRoot())
        showLoadingView()
        // Placeholder header text that stays shown until the response replaces it: the name masked
        // as "**", all four counts as "0" and no expired marker.
        headBind.tvName.text = mActivity.getString(R.string.lucky_box_form, "**")
        headBind.tvReceiveTip.text = mActivity.getString(R.string.lucky_box_receive_info, "", "0", "0", "0", "0")
    }

    override fun onCallback(page: Int, pageSize: Int) {
        super.onCallback(page, pageSize)
        HttpDataRequest.getLuckyBoxDetails(
            mActivity.lifecycleScope,
            id,
            UserManager.getUserId(),
            page,
            pageSize,
            { data: LuckyBoxDetails? ->
                ImageLoader.loadImage(mActivity, data?.pic, headBind.rivAvatar)
                // An empty or null alias falls back to the real name, so a sender with alias ""
                // shows `name`.
                val name: String? = if (TextUtils.isEmpty(data?.alias_name)) {
                    data?.name
                } else {
                    data?.alias_name
                }
                headBind.tvName.text = mActivity.getString(R.string.lucky_box_form, name)
                ColorTextHelper.applyColors(headBind.tvName, mActivity, data?.colors, R.color.color_000000)
                headBind.tvBlessing.text = data?.title
                // The caller's own amount and its unit label appear only when `is_rob` is true. A
                // null response hides both.
                if (data != null && data.is_rob) {
                    headBind.tvCount.visibility = View.VISIBLE
                    headBind.tvVDBX.visibility = View.VISIBLE
                    headBind.tvCount.text = data.token_num
                } else {
                    headBind.tvCount.visibility = View.GONE
                    headBind.tvVDBX.visibility = View.GONE
                }
                // The same format string is used in both branches, and only the first argument
                // differs. An expired box puts the expired text there, and a live box puts "".
                if (data != null && data.is_expire) {
                    headBind.tvReceiveTip.text = mActivity.getString(
                        R.string.lucky_box_receive_info, mActivity.getString(
                            R.string.lucky_box_receive_info_expired
                        ), data.receive_num, data.total_num, data.receive_token_num, data.total_token_num
                    )
                } else {
                    headBind.tvReceiveTip.text = mActivity.getString(
                        R.string.lucky_box_receive_info, "", data?.receive_num, data?.total_num, data?.receive_token_num, data?.total_token_num
                    )
                }
                // The received count doubles as the total passed to onHttpSuccess. On a null
                // response or a null count the total is 0.
                onHttpSuccess(data?.receive_user, data?.receive_num?.toString()?.toInt() ?: 0)
            },
            { _: Int, msg: String -> onHttpFail(msg) }
        )
    }

    /**
     * Rows use the same item layout as the received-records fragment.
     */
    override fun getItemLayout(): Int {
        return R.layout.item_lucky_box_receive
    }

    /**
     * Binds one receiver row from a LuckyBoxRecordList entry, using the same alias-or-name rule as
     * the header.
     */
    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: LuckyBoxRecordList) {
        val imageView = holder.getView<ImageView>(R.id.rivAvatar)
        // The avatar falls back to `icon_avatar` and is requested at 100 by 100.
        ImageLoader.loadImage(
            mActivity, item.pic, imageView, R.mipmap.icon_avatar, 100, 100
        )
        holder.setText(
            R.id.tvName, if (TextUtils.isEmpty(item.alias_name)) item.name else item.alias_name
        )
        ColorTextHelper.applyColors(
            holder.getView<TextView>(R.id.tvName),
            mActivity,
            item.colors,
            R.color.color_000000
        )
        holder.setText(R.id.tvDate, item.time)
        // The amount is printed with a " vDBX" suffix, e.g. a token_num of 2.5 shows "2.5 vDBX".
        holder.setText(R.id.tvCount, item.token_num.toString() + " vDBX")
        // The best-luck badge is hidden unless `is_best` is true.
        holder.setGone(R.id.tvLuckyGood, !item.is_best)
    }

    override fun getTitleLabel(): String {
        return getString(R.string.lucky_box_details)
    }
}
