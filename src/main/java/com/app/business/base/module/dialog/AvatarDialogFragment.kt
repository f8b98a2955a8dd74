/*
 * Bottom dialog that lets the user pick an avatar face from a four-column grid, or switch to NFT
 * selection instead. initView wires the buttons and calls initList. initList fills the adapter
 * from the face list cached under "user_avatar_list", and only requests faces over HTTP when that
 * cache is blank, saving the response for later opens. A tapped face closes the dialog and is then
 * handed to onItemSelected, which the caller sets beforehand; the default does nothing.
 */
package com.app.business.base.module.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.app.base.business.network.entity.dao.AvatarFace
import com.app.base.business.network.request.HttpDataRequest
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentAvatarBinding
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.utils.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cache.CacheManager
import navigation.ImportNavigator
import extension.onClick
import image.ImageLoader
import com.app.common.utils.FastClickUtils

class AvatarDialogFragment : BaseBottomDialogFragment<DialogFragmentAvatarBinding>() {

    /**
     * Created in initList and null until then, so every use goes through a safe call.
     */
    private var adapter: ListItemAdapter? = null
    private var faces: List<AvatarFace> = ArrayList()
    var onItemSelected: ((face: AvatarFace) -> Unit) = {}

    override fun initView() {

        initList()

        binding.icClose.onClick { dismiss() }

        // This path closes the dialog without reporting any face to onItemSelected.
        binding.selectNFt.onClick {
            ImportNavigator.openNftSelect(mActivity, false, true, 0)
            this.dismiss()
        }

    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Taps that FastClickUtils flags as too quick are dropped, so one tap burst cannot deliver
        // a face twice.
        if (FastClickUtils.isFastClick()) {
            return
        }

        // Dismissal comes before the callback, so the callback runs while the dialog is already
        // closing.
        dismiss()
        onItemSelected.invoke(adapter.getItem(position) as AvatarFace)

    }

    fun initList() {
        binding.rvList.layoutManager = GridLayoutManager(mActivity, 4)
        // The check keeps a repeated initList call from stacking a second spacing decoration on
        // the same list.
        if (binding.rvList.itemDecorationCount == 0) {
            binding.rvList.addItemDecoration(GridSpacingItemDecoration(4, DisplayUtils.dp2px(mActivity, 10f), true))
        }

        adapter = ListItemAdapter()
        binding.rvList.adapter = adapter
        adapter?.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view1: View, position: Int ->
            this.onItemClick(
                adapter1, view1, position
            )
        }

        val json = CacheManager.get().getString("user_avatar_list")
        // A null or empty cached string yields an empty list, which falls through to the network
        // request below.
        val list = if (TextUtils.isEmpty(json)) ArrayList<AvatarFace>() else JSON.parseArray(json, AvatarFace::class.java)
        // A cache hit returns here, so faces are never refetched while the cache holds a non-empty
        // list.
        if (list.isNotEmpty()) {
            adapter?.setList(list)
            binding.rvList.visibility = View.VISIBLE
            binding.defaultLayout.visibility = View.GONE
            return
        }

        HttpDataRequest.face(
            mActivity.lifecycleScope,
            {
                // Caching the response makes later opens take the early return above.
                CacheManager.get().put("user_avatar_list", JSON.toJSONString(it))
                adapter?.setList(it)
                binding.rvList.visibility = View.VISIBLE
                binding.defaultLayout.visibility = View.GONE
            },
            { _, message ->
                binding.rvList.visibility = View.GONE
                binding.defaultLayout.visibility = View.VISIBLE
                binding.errorLayout.visibility = View.VISIBLE
                binding.errorTv.text = message
            },
            {
                // Runs after either outcome of the request, hiding the progress indicator.
                binding.progress.visibility = View.GONE
            }
        )
    }

    private inner class ListItemAdapter : BaseQuickAdapter<AvatarFace, BaseViewHolder>(
        R.layout.item_avatar_select,
    ) {
        override fun convert(holder: BaseViewHolder, item: AvatarFace) {
            // Each cell only loads the face's url image into ivIcon.
            ImageLoader.loadImage(mActivity, item.url, holder.getView(R.id.ivIcon))
        }

    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentAvatarBinding {
        return DialogFragmentAvatarBinding.inflate(inflater, container, false)
    }

}
