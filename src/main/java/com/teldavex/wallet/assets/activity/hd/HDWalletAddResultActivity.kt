/*
 * Shows the networks just added to an HD wallet, as a grid of chain logos. It first finishes the
 * details and add screens still on the stack. It then reads the list PasswordConfirmAction stored
 * under "intent_list_block_chain_work", and closes itself if that entry is missing. One horizontal
 * LinearLayout is built for every columnCount items, and each row is filled with its slice of
 * logos. For example, 10 chains give 3 rows holding 4, 4 and 2 logos.
 */
package com.teldavex.wallet.assets.activity.hd

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.utils.ActivityUtils
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityCreateHdWalletResultBinding
import com.teldavex.wallet.assets.databinding.ItemHdWalletResultBinding
import entity.BlockChainWorkVO
import cache.CacheStore
import extension.onClick
import image.ImageLoader

@Route(path = "/wallet/HDWalletAddResultActivity")
class HDWalletAddResultActivity : BaseActivity<ActivityCreateHdWalletResultBinding>() {
    /**
     * Number of logos per row.
     */
    private val columnCount = 4
    override fun getViewBind(inflater: LayoutInflater): ActivityCreateHdWalletResultBinding {
        return ActivityCreateHdWalletResultBinding.inflate(inflater)
    }

    override fun initView() {
        titleBar.setTitle(R.string.generate_wallet)
        // Closes the earlier screens by class name, so Back from here does not return to them.
        ActivityUtils.get().finishActivity(HDWalletDetailsActivity::class.java.name)
        ActivityUtils.get().finishActivity(HDWalletAddActivity::class.java.name)
        if (!CacheStore.contains("intent_list_block_chain_work")) {
            finish()
            return
        }
        // The cast is unchecked; the stored value must be a List of BlockChainWorkVO or indexing
        // fails later.
        val bcList = CacheStore.get("intent_list_block_chain_work") as List<BlockChainWorkVO>
        val viewList: MutableList<LinearLayout> = ArrayList()
        //创建横向集合View
        var i = 0
        val length = bcList.size
        // Adds a row at each index divisible by 4, giving ceil(n/4) rows: 5 items make 2 rows, and
        // 0 items make none.
        while (i < length) {
            if (i % columnCount == 0) {
                val ll = LinearLayout(this)
                ll.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                ll.orientation = LinearLayout.HORIZONTAL
                viewList.add(ll)
            }
            i++
        }

        //数据放到横向集合View
        i = 0
        val xLength = viewList.size
        while (i < xLength) {
            var j = 0
            val yLength = bcList.size
            // Every item index is scanned, and only those in [4i, 4i+4) go to row i; for row 1,
            // that is items 4 to 7.
            while (j < yLength) {
                if (j >= i * columnCount && j < (i + 1) * columnCount) {
                    // Inflated with the root for layout params but not attached; it is added to
                    // its row instead.
                    val bind = ItemHdWalletResultBinding.inflate(LayoutInflater.from(mActivity), binding.root, false)
                    ImageLoader.loadImage(mActivity, bcList[j].logoUrl, bind.ivLogo)
                    viewList[i].addView(bind.root)
                }
                j++
            }
            binding.dataLayout.addView(viewList[i])
            i++
        }
        binding.btnSubmit.onClick { finish() }
    }
}
