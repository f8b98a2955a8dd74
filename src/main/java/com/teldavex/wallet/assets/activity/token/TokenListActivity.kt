/*
 * Lists the tokens of categoryId from TokenRepository under a search header and marks each token
 * that the wallet walletId already holds. The debounced search input and the pull-load callback
 * read and write the same searchKeyword, so a reload keeps the current filter. When selectMode is
 * above 0, the add icons are hidden and tapping a row returns its address to the caller and closes
 * the screen.
 */
package com.teldavex.wallet.assets.activity.token

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListPullLoadActivity
import com.app.business.base.module.databinding.HeadSearchTopBinding
import com.app.business.base.module.realm.table.RmToken
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.assets.R
import image.ImageLoader
import edittext.EditTextHelper
import kotlin.jvm.JvmField
import repository.AssetRepository
import repository.ChainRepository
import repository.TokenRepository
import ui.ViewUtils

@Route(path = "/wallet/TokenListActivity")
class TokenListActivity : BaseListPullLoadActivity<RmToken>() {

    @Autowired
    @JvmField
    var categoryId: Long = 0


    @Autowired
    @JvmField
    var walletId: Long = 0

    @Autowired
    @JvmField
    var selectMode = 0

    /**
     * Empty means no filter: the typed text is stored here so onCallback can repeat the same
     * query.
     */
    private var searchKeyword = ""

    override fun getItemLayout(): Int {
        return R.layout.item_token_list
    }

    override fun getTitleLabel(): String? {
        return null
    }

    override fun initView() {
        super.initView()

        val inflate = HeadSearchTopBinding
            .inflate(
                LayoutInflater.from(mActivity),
                this.binding.listRv,
                false
            )
        ViewUtils.onClick(
            inflate.tvCancel
        ) { finish() }

        EditTextHelper
            .setOnDebounceListener(
                inflate.etInput,
                { keyword ->
                    searchKeyword = keyword
                    // Clearing the input reloads the whole category; any other text searches
                    // within it, and the result is passed straight to onHttpSuccess.
                    if (TextUtils.isEmpty(keyword)) {
                        onHttpSuccess(
                            TokenRepository.getInstance().getTokens(this.categoryId)
                        )
                    } else {
                        onHttpSuccess(
                            TokenRepository.getInstance().searchTokens(this.categoryId, keyword)
                        )
                    }
                })
        addHeaderLayout(inflate.root)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItemLayout(holder: BaseViewHolder, pos: Int, data: RmToken) {

        // A null result means the wallet does not hold this token, which picks the unchecked icon
        // below.
        val assetsEntity = AssetRepository
            .getInstance()
            .findAsset(
                this.walletId,
                data.address
            )
        // For a held main coin the chain icon is looked up by categoryId, and the add icon and
        // address are both hidden.
        if (assetsEntity != null && assetsEntity.isMainCoin) {
            //添加了主币
            val chainVO =
                ChainRepository
                    .getInstance()
                    .getChain(categoryId)
            ImageLoader
                .loadImage(
                    mActivity,
                    chainVO?.icon!!,
                    holder.getView(R.id.rivLogo)
                )
            holder.setGone(R.id.ivAdd, true)
            //地址不显示
            holder.setGone(R.id.mTokenAddress, true)
        } else {
            //其余代币的显示
            ImageLoader
                .loadImage(
                    mActivity,
                    data.icon,
                    holder.getView(R.id.rivLogo)
                )
            holder.setGone(R.id.ivAdd, false)
            holder.setGone(R.id.mTokenAddress, false)
            //是否添加过
            assetsEntity?.let {
                holder.setImageResource(
                    R.id.ivAdd,
                    R.mipmap.icon_token_checked
                )
            } ?: kotlin.run {
                holder.setImageResource(
                    R.id.ivAdd,
                    R.mipmap.icon_token_normal
                )
            }
        }

        // Runs after the branches above, so it sets the add icon's final visibility: shown when
        // selectMode is 0 or less, otherwise hidden.
        holder.setVisible(R.id.ivAdd, selectMode <= 0)
        holder.setText(R.id.mTokenName, data.name)
        holder.setText(R.id.mTokenAddress, data.address)

        ViewUtils.onClick(
            holder.getView(R.id.ivAdd),
        ) {

        }
    }

    override fun onAdapterItemClick(pos: Int, data: RmToken) {
        super.onAdapterItemClick(pos, data)

        // Outside select mode a tap does nothing beyond the base handling.
        if (selectMode > 0) {
            val intent = Intent()
            // The caller reads the chosen token address under the "intent_contact_address" key
            // together with RESULT_OK.
            intent.putExtra("intent_contact_address", data.address)
            setResult(Activity.RESULT_OK, intent)

            this.finish()
        }
    }


    /**
     * limit and skip are not used: a non-empty keyword repeats the full search for the category,
     * and an empty one calls onEmptySearch.
     */
    override fun onCallback(limit: Int, skip: Int) {
        if (TextUtils.isEmpty(searchKeyword)) {
            onEmptySearch()
        } else {
            onHttpSuccess(
                TokenRepository.getInstance()
                    .searchTokens(this.categoryId, searchKeyword)
            )
        }
    }

    private fun onEmptySearch() {

    }
}
