/*
 * Shows a fixed list of emoji icons in an eight-column grid and passes each tapped EmojiBean to
 * the listener with the text click type. newInstance stores the list and the listener. lazyInit,
 * which BaseFragment runs once the fragment is shown, builds the grid from them.
 */
package cn.jiguang.imui.chatinput.emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import cn.jiguang.imui.chatinput.R
import cn.jiguang.imui.chatinput.databinding.FragmentEmojiListBinding
import cn.jiguang.imui.chatinput.emoji.listener.EmoticonClickListener

import com.app.base.business.base.BaseFragment
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.common.utils.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder


import image.ImageLoader

class EmojiViewFragment:BaseFragment<FragmentEmojiListBinding>() {

    /**
     * Stays an empty list unless newInstance sets it, which gives an empty grid.
     */
    private  var list: List<EmojiBean> = ArrayList()
    private lateinit var listener: EmoticonClickListener<EmojiBean>
    private var column: Int = 8



    inner class ItemListAdapter :
        BaseQuickAdapter<EmojiBean, BaseViewHolder>(R.layout.item_emoji_list) {

        override fun convert(holder: BaseViewHolder, item: EmojiBean) {
            ImageLoader.loadImage(mActivity, item.icon,holder.getView<ImageView>(R.id.ivIcon) )

        }
    }

    override fun lazyInit() {
        binding.rvEmoji.layoutManager = GridLayoutManager(mActivity, column)
        // The adapter is local to lazyInit; it receives the list once and is never reloaded.
        val mItemListAdapter = ItemListAdapter()
        // Uses 4dp as the gap, with edge spacing on, and the same column count as the layout
        // manager.
        binding.rvEmoji.addItemDecoration(
            GridSpacingItemDecoration(
                column,
                DisplayUtils.dp2px(mActivity, 4f),
                true
            )
        )
        binding.rvEmoji.adapter = mItemListAdapter
        mItemListAdapter.setList(list)
        mItemListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mItemListAdapter.getItem(position)
            listener.onEmoticonClick(item, Constants.EMOTICON_CLICK_TEXT, false)
        }
    }

    companion object {
        fun newInstance(list: List<EmojiBean>,
                    listener: EmoticonClickListener<EmojiBean>
        ): EmojiViewFragment {
            val fragment = EmojiViewFragment()
            // toList makes a new list, so later changes to the caller's list do not reach this
            // grid.
            fragment.list = list.toList()
            fragment.listener = listener
            return fragment
        }
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentEmojiListBinding {
        return FragmentEmojiListBinding.inflate(inflater, container, false)
    }


}
