/*
 * Shows a paged list of lucky boxes sent by the current user, under a header with the sent count,
 * the user's name and avatar, and the vDBX total. lazyInit inflates and attaches the header once.
 * onCallback requests each page with a fixed "1" argument, refreshes the header from every
 * response, and hands the list to the base class. The base class then calls bindItemLayout per
 * record to show name, date, amount and claim progress.
 */
package io.rong.debox.ui.redpack

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.luckybox.LuckyBoxRecordList
import com.app.base.business.network.request.HttpDataRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.HeadLuckyBoxRecordBinding
import java.math.BigDecimal
import user.UserManager
import image.ImageLoader
import text.ColorTextHelper

class LuckyBoxSentRecordFragment
    : BaseListPullLoadFragment<LuckyBoxRecordList>() {

    companion object {
        fun newInstance(): Fragment = LuckyBoxSentRecordFragment()
    }

    // onCallback's success handler writes to this, so lazyInit must have run first, otherwise
    // reading it throws UninitializedPropertyAccessException.
    private lateinit var headBind: HeadLuckyBoxRecordBinding

    override fun lazyInit() {
        super.lazyInit()
        // The list is passed as parent only for layout params. attachToRoot is false because
        // addHeadView2 does the attaching.
        headBind = HeadLuckyBoxRecordBinding.inflate(
            LayoutInflater.from(mActivity),
            binding.listRv,
            false
        )
        addHeadView2(headBind.root)

    }

    // Every page's response rewrites the whole header. The name prefers the non-empty alias, and a
    // null vdbx total shows as "0".
    override fun onCallback(page: Int, pageSize: Int) {
        HttpDataRequest.luckyBoxRecord(
            mActivity.lifecycleScope,
            UserManager.getUserId(),
            "1",
            page.toString(),
            pageSize.toString(),
            onSuccess = {
                headBind.tvTip.text = getString(R.string.lucky_box_sent_count, it?.num.toString())
                val userInfo = UserManager.getUserInfo(UserManager.getUserId())
                headBind.tvUserName.text = if (TextUtils.isEmpty(userInfo?.alias_name)) userInfo?.name else userInfo?.alias_name
                ImageLoader.loadImage(mActivity, userInfo?.pic, headBind.rivAvatar)

                headBind.tvCount.text =
                    it?.vdbx?.let { v -> BigDecimal(v).stripTrailingZeros().toPlainString() } ?: "0"

                onHttpSuccess(it?.list)
            },
            onFail = { code, message -> onHttpFail(message) }
        )
    }

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: LuckyBoxRecordList) {
        // As in the header, an empty alias falls back to the plain name, and the colour helper
        // gets black as its default.
        holder.setText(R.id.tvName, if (TextUtils.isEmpty(item.alias_name)) item.name else item.alias_name)
        ColorTextHelper.applyColors(
            holder.getView<TextView>(R.id.tvName),
            mActivity,
            item.colors,
            R.color.color_000000
        )
        holder.setText(R.id.tvDate, item.time)
        holder.setText(R.id.tvCount, "${item.token_num} vDBX")

        // The progress line is made visible for every row. Statuses 1, 2 and 3 each format
        // received over total with their own string, and other status values set no text here.
        holder.setGone(R.id.tvLuckyGood, false)
        when(item.status){
            1->{
                holder.setText(R.id.tvLuckyGood, mActivity.getString(R.string.lucky_box_sent_receive_over,item.receive_num,item.total_num))
            }
            2-> {
                holder.setText(R.id.tvLuckyGood, mActivity.getString(R.string.lucky_box_sent_receive_openedr,item.receive_num,item.total_num))
            }
            3-> {
                //已过期
                holder.setText(R.id.tvLuckyGood, mActivity.getString(R.string.lucky_box_sent_receive_outtime,item.receive_num,item.total_num))
            }
        }
    }

    override fun getItemLayout(): Int =
        R.layout.item_lucky_box_sent
}
