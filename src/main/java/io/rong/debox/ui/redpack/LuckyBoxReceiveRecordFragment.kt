/*
 * Lists the lucky boxes the current user has received, page by page, under a header that
 * summarizes the count and total vDBX. lazyInit inflates the header and adds it to the list. Each
 * onCallback requests the record page for the current user, passing the page and page size as
 * strings. The response fills the header, then passes the record list to onHttpSuccess. `headBind`
 * is set in lazyInit and read in the response callback. This fragment is the first tab of
 * LuckyBoxRecordActivity.
 */
package io.rong.debox.ui.redpack

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.dao.UserInfoEntity
import com.app.base.business.network.entity.luckybox.LuckyBoxRecord
import com.app.base.business.network.entity.luckybox.LuckyBoxRecordList
import com.app.base.business.network.request.HttpDataRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.ImageLoader
import io.rong.imkit.debox.databinding.HeadLuckyBoxRecordBinding
import io.rong.imkit.debox.R
import java.math.BigDecimal
import text.ColorTextHelper
import user.UserManager

class LuckyBoxReceiveRecordFragment : BaseListPullLoadFragment<LuckyBoxRecordList>() {
    companion object {
        fun newInstance(): Fragment {
            return LuckyBoxReceiveRecordFragment()
        }
    }

    private lateinit var headBind: HeadLuckyBoxRecordBinding
    /**
     * The header is created here rather than at construction, so the list view in `binding`
     * already exists when it is used as the inflation parent.
     */
    override fun lazyInit() {
        super.lazyInit()
        headBind = HeadLuckyBoxRecordBinding.inflate(
            LayoutInflater.from(mActivity),
            binding.listRv,
            false
        )
        addHeadView2(headBind.getRoot())
    }

    override fun onCallback(page: Int, pageSize: Int) {
        HttpDataRequest.luckyBoxRecord(
            mActivity.lifecycleScope,
            UserManager.getUserId(),
            "0",
            java.lang.String.valueOf(page),
            java.lang.String.valueOf(pageSize),
            { luckyBoxRecord: LuckyBoxRecord? ->
                headBind.tvTip.text = getString(
                    R.string.lucky_box_receive_count, java.lang.String.valueOf(luckyBoxRecord?.num)
                )
                // The header's name and avatar come from UserManager's locally held info for the
                // current user, not from the response. A missing entry leaves the name null and
                // the avatar unset.
                val userInfoEntity: UserInfoEntity? = UserManager.getUserInfo(UserManager.getUserId())
                headBind.tvUserName.text = if (TextUtils.isEmpty(userInfoEntity?.alias_name)) userInfoEntity?.name else userInfoEntity?.alias_name
                ImageLoader.loadImage(mActivity, userInfoEntity?.pic, headBind.rivAvatar)
                // Trailing zeros are stripped and plain notation is kept, e.g. "12.500" shows as
                // 12.5 and "1E+2" as 100. A null vdbx shows as 0.
                headBind.tvCount.text = luckyBoxRecord?.vdbx?.let { BigDecimal(it).stripTrailingZeros().toPlainString() } ?: "0"
                // Unlike the details screen, no total count is passed here, only the page's list.
                onHttpSuccess(luckyBoxRecord?.list)
            },
            { _: Int, msg: String -> onHttpFail(msg) }
        )
    }

    override fun getItemLayout(): Int {
        return R.layout.item_lucky_box_receive
    }

    /**
     * Row binding matches LuckyBoxReceiveActivity. It shows alias or name, a colored name, the
     * date, the amount with " vDBX", and the badge only for `is_best`.
     */
    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: LuckyBoxRecordList) {
        val imageView = holder.getView<ImageView>(R.id.rivAvatar)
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
        holder.setText(R.id.tvCount, item.token_num.toString() + " vDBX")
        holder.setGone(R.id.tvLuckyGood, !item.is_best)
    }
}
