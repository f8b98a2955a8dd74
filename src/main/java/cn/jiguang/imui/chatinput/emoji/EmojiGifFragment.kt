/*
 * Shows a five-column grid of saved GIF emoticons with an add tile first, and passes taps to the
 * listener given to newInstance. initData builds the list. lazyInit runs it once the view is
 * shown, and after that an EmojiEvent from LiveEventBus or any resume runs it again. Tapping an
 * entry with id 0L opens the add-GIF screen through UserRouter instead of calling the listener.
 */
package cn.jiguang.imui.chatinput.emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import emoji.EmojiRepository

import cn.jiguang.imui.chatinput.R
import cn.jiguang.imui.chatinput.databinding.FragmentEmojiListBinding
import cn.jiguang.imui.chatinput.emoji.listener.EmoticonClickListener

import com.app.base.business.base.BaseFragment
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.common.utils.DisplayUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

import emoji.EmojiGifItem

import router.UserRouter

import event.EmojiEvent

class EmojiGifFragment : BaseFragment<FragmentEmojiListBinding>() {

    private lateinit var listener: EmoticonClickListener<EmojiGifItem>
    /**
     * The GridLayoutManager and the spacing decoration both use this column count, so changing it
     * here keeps them in step.
     */
    private var column: Int = 5
    /**
     * Set only after lazyInit has built the adapter, so onResume posts no reload before the first
     * load; nothing clears it again.
     */
    private var isBind = false
    inner class ItemListAdapter :
        BaseQuickAdapter<EmojiGifItem, BaseViewHolder>(R.layout.item_emoji_gif_list) {

        override fun convert(holder: BaseViewHolder, item: EmojiGifItem) {
            val itemLayout = holder.getView<ConstraintLayout>(R.id.itemLayout)
            val flItem = holder.getView<FrameLayout>(R.id.flItem)
            // Id 0L marks the add tile, which gets plain white backgrounds, a fixed add icon and
            // no Glide load. Every other item gets the bordered frame and click selector and loads
            // item.path, showing default_photo if the load fails.
            if (item.id == 0L) {
                itemLayout.setBackgroundResource(R.color.white)
                holder.setImageResource(R.id.ivIcon, R.drawable.chat_emoji_add)
                flItem.setBackgroundResource(R.color.white)
            } else {
                flItem.setBackgroundResource(R.drawable.round_white_line2)
                itemLayout.setBackgroundResource(R.drawable.white_click_selector)
                // 对ImageView赋值
                Glide.with(mActivity).load(item.path).error(R.mipmap.default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                    .into(holder.getView<ImageView>(R.id.ivIcon))
            }

        }
    }

    /**
     * Stays null until lazyInit runs, and initData reaches it through a safe call, so an
     * EmojiEvent or resume before then updates nothing.
     */
    private var mItemListAdapter: ItemListAdapter? = null

    override fun lazyInit() {
        binding.rvEmoji.layoutManager = GridLayoutManager(mActivity, column)
        mItemListAdapter = ItemListAdapter()
        binding.rvEmoji.adapter = mItemListAdapter
        // Uses 8dp converted to pixels as the gap, with edge spacing on.
        binding.rvEmoji.addItemDecoration(
            GridSpacingItemDecoration(
                column,
                DisplayUtils.dp2px(mActivity, 8f),
                true
            )
        )
        mItemListAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mItemListAdapter?.getItem(position) ?: return@setOnItemClickListener
            if (item.id == 0L) {
                UserRouter.startAddGifEmoji()
                return@setOnItemClickListener
            }
            // listener is lateinit and only set by newInstance; a recreated fragment has none.
            if (!::listener.isInitialized) return@setOnItemClickListener
            listener.onEmoticonClick(item, Constants.EMOTICON_CLICK_GIF, false)
        }

        initData()
        isBind = true
    }

    /**
     * Replaces the whole adapter list with the repository's list each time and inserts a new
     * EmojiGifItem at index 0, so the add tile stays first after every reload.
     */
    private fun initData() {
        val iterator = EmojiRepository.instance().list()
        // 首项为添加按钮
        iterator.add(0, EmojiGifItem())
        mItemListAdapter?.setList(iterator)
    }

    override fun initView() {
        super.initView()
        // initView is called from BaseFragment.onViewCreated, so this observer is registered
        // before lazyInit. The event key is the simple class name of EmojiEvent.
        LiveEventBus.get(EmojiEvent::class.simpleName.toString(), EmojiEvent::class.java)
            .observe(this) {
                initData()
            }
    }

    companion object {
        fun newInstance(
            listener: EmoticonClickListener<EmojiGifItem>
        ): EmojiGifFragment {
            val fragment = EmojiGifFragment()
            fragment.listener = listener
            return fragment
        }
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentEmojiListBinding {
        return FragmentEmojiListBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        if (isBind) {
            // Reloads 500 ms after each resume, for example on return from the add-GIF screen.
            // onDestroy removes the runnable if it is still pending.
            handler.postDelayed(runnable, 500)
        }
    }

    private val runnable = Runnable {
        initData()
    }

}
