/*
 * Lets the user manage a personal list of GIF emoji in a four-column grid whose first tile is an
 * add button. Adding goes gallery pick, then upload, then server registration, then repository
 * insert, and the new item lands right after the add tile. The title button toggles edit mode;
 * turning it on enables tap-to-select, long-press drag and the delete bar. Turning it off sends
 * the new order to the server, but only if a drag happened. Each successful add, delete or reorder
 * posts an EmojiChangedEvent on LiveEventBus so other screens can reload.
 */
package io.rong.debox.ui.emoji

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.databinding.LayoutFootViewBinding
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.common.utils.DisplayUtils
import com.app.common.utils.ToastUtil
import com.app.common.utils.animBtmToTopShow
import com.app.common.utils.animTopToBtmHide
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia

import upload.MediaUploader
import emoji.EmojiRepository
import emoji.EmojiGifItem
import picture.PictureSelectorHelper
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityEmojiGifBinding
import io.rong.imkit.debox.databinding.LayoutEmojiGifRightBinding
import user.UserManager
import ui.ViewUtils
import event.EmojiChangedEvent

import java.util.Collections

@Route(path = "/im/EmojiGifActivity")
class EmojiGifActivity : BaseActivity<ActivityEmojiGifBinding>() {
    /**
     * Edit mode changes how taps act, whether long-press dragging is on, and how each cell is
     * drawn.
     */
    private var isEdit = false
    /**
     * Set by any successful drag; it is checked when edit mode ends to decide whether the sort
     * order must be sent.
     */
    private var isUpdate = false
    private var btnManager: TextView? = null
    var mListItemAdapter: ListItemAdapter? = null
    /**
     * Index 0 holds the add tile, so real emoji start at index 1 and match adapter positions one
     * to one.
     */
    var list: MutableList<EmojiGifItem> = arrayListOf()
    /**
     * Items marked for deletion; membership is matched by id, not by object identity.
     */
    var selectList: MutableList<EmojiGifItem> = arrayListOf()


    private fun addGifEmoji() {
        PictureSelectorHelper.openGallery(mActivity, arrayListOf(), false, SelectMimeType.ofImage(), 1, true, 300) { result: ArrayList<LocalMedia>? ->
            showProgressDialog()
            result?.forEach { localMedia ->
                if (TextUtils.isEmpty(localMedia.customData)) {
                    // When the picked image was cropped, the crop size replaces the original size,
                    // so the server gets the dimensions of the uploaded result.
                    var width = localMedia.width
                    var height = localMedia.height
                    if (localMedia.isCut) {
                        width = localMedia.cropImageWidth
                        height = localMedia.cropImageHeight
                    }

                    // Nested callbacks run upload, then emojiAdd, then repository add; each
                    // failure or trailing lambda dismisses the progress dialog opened above.
                    MediaUploader.getInstance().upload(mActivity, UserManager.getUserId(), UserManager.getMediaPath(localMedia), { _, serverUrl ->
                        HttpDaoRequest.emojiAdd(mActivity.lifecycleScope, serverUrl, width, height, { t ->
                            EmojiRepository.instance().add(t) { it ->
                                mListItemAdapter?.addData(1, it)
                                // Inserts at 1, matching the adapter insert, so the new emoji
                                // follows the add tile and list stays aligned with adapter
                                // positions.
                                list.add(1, it)
                                handler.postDelayed({
                                    sendEvent()
                                }, 500)
                            }
                        }) {
                            dismissProgress()
                        }
                    }, { _ ->
                        dismissProgress()
                        ToastUtil.showMessage(mActivity.getString(com.app.business.base.module.R.string.upload_img_failed))
                    }) {
                        dismissProgress()
                    }
                }
            }

        }
    }

    /**
     * Restyles the title button to match the new mode and slides the delete bar in or out over 200
     * ms.
     */
    private fun editMode() {
        if (isEdit) {
            btnManager?.setBackgroundResource(R.drawable.btn_default_bg)
            btnManager?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            btnManager?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            btnManager?.text = mActivity.getString(R.string.complete)
            binding.llDelete.animBtmToTopShow(200) {

            }
        } else {
            btnManager?.setBackgroundResource(0)
            btnManager?.setTextColor(ContextCompat.getColor(mActivity, R.color.color_000000))
            btnManager?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            btnManager?.text = mActivity.getString(R.string.management)
            binding.llDelete.animTopToBtmHide(200) {

            }
        }
        // Rebinding the whole list makes convert redraw every cell, showing or hiding check marks
        // and backgrounds for the new mode.
        mListItemAdapter?.setList(list)
    }

    private fun initRv() {
        // Column count 4 explains why drag flags in EmojiItemTouchHelper allow all four
        // directions.
        binding.listRv.layoutManager = GridLayoutManager(mActivity, 4)
        mListItemAdapter = ListItemAdapter()
        binding.listRv.adapter = mListItemAdapter

        mListItemAdapter?.setOnItemClickListener { _, _, position ->
            val item = mListItemAdapter?.getItem(position)
            item?.apply {
                // The add tile opens the gallery only outside edit mode; in edit mode a tap on it
                // does nothing.
                if (this.id == 0L) {//加号
                    if (!isEdit) addGifEmoji()
                    return@setOnItemClickListener
                }
                if (isEdit) {
                    toggleSelection(position, this)
                }
            }
        }

        //占位
        val footerBinding = LayoutFootViewBinding.inflate(LayoutInflater.from(mActivity), binding.listRv, false)
        //宽度全屏展开
        val lp = footerBinding.footView.layoutParams
        // The footer is padding at the end of the grid and sits at adapter position list.size.
        lp.width = DisplayUtils.getDisplayPxWidth()
        lp.height = DisplayUtils.dp2px(mActivity, 60f)
        footerBinding.footView.layoutParams = lp
        mListItemAdapter?.addFooterView(footerBinding.root)


        // Runs after the adapter and footer exist so setList has a target.
        initRvData()

        val callback = EmojiItemTouchHelper()
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.listRv)
    }

    /**
     * Reloads from the repository, so it also serves as the refresh after deletion.
     */
    fun initRvData() {
        list = EmojiRepository.instance().list()
        // The count is taken before the add tile is inserted, so it shows only real emoji: five
        // stored items give "5" while the list holds six.
        titleBar.setTitle(mActivity.getString(R.string.emojis, list.size.toString()))
        list.add(0, EmojiGifItem())
        mListItemAdapter?.setList(list)
    }

    /**
     * Linear scan by id, returning the position in selectList or -1.
     */
    private fun selectedIndexOf(item: EmojiGifItem): Int {
        for (i in 0..<selectList.size) {
            if (item.id == selectList[i].id) {
                return i
            }
        }
        return -1
    }

    inner class ListItemAdapter : BaseQuickAdapter<EmojiGifItem, BaseViewHolder>(R.layout.item_emoji_manager) {
        override fun convert(holder: BaseViewHolder, item: EmojiGifItem) {
            val itemLayout = holder.getView<ConstraintLayout>(R.id.itemLayout)
            val itemIvLayout = holder.getView<FrameLayout>(R.id.itemIvLayout)
            val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
            // An item with id 0 is drawn as the add tile, never shows a check mark, and always
            // keeps its fixed icon and backgrounds.
            if (item.id == 0L) {
                //加号
                ivSelect.visibility = View.GONE
                itemLayout.setBackgroundResource(R.color.transparent)
                holder.setImageResource(R.id.ivIcon, R.drawable.chat_emoji_add)
                itemIvLayout.setBackgroundResource(R.color.white)
            } else {
                if (isEdit) {
                    itemLayout.setBackgroundResource(R.drawable.white_click_selector_tran)
                } else {
                    itemLayout.setBackgroundResource(R.color.transparent)
                }
                itemIvLayout.setBackgroundResource(R.drawable.round_white_line2)
                Glide.with(mActivity).load(item.path)
                    .error(R.mipmap.default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(holder.getView<ImageView>(R.id.ivIcon))
                ivSelect.visibility = if (isEdit) View.VISIBLE else View.GONE
                // Selection state is derived from selectList on every bind, so a rebind after
                // toggleSelection updates the mark.
                ivSelect.isSelected = selectedIndexOf(item) >= 0
            }
        }

    }

    inner class EmojiItemTouchHelper : ItemTouchHelper.Callback() {

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Position 0 gets no flags, so the add tile can never be picked up.
            return if (viewHolder.layoutPosition == 0) {
                makeMovementFlags(0, 0)
            } else {
                val dragFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                // Swipe flags are 0, so onSwiped is never reached with real work.
                makeMovementFlags(dragFlag, 0)
            }
        }

        override fun isLongPressDragEnabled(): Boolean {
            return isEdit
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // More than two entries means at least two real emoji besides the add tile; otherwise
            // there is nothing to reorder.
            if (list.size > 2) {
                // Keeps parent views from taking the gesture while an item is being dragged.
                recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                val fromPosition = viewHolder.layoutPosition
                val toPosition = target.layoutPosition
                //不能移动第一个
                if (fromPosition == 0 || toPosition == 0 || fromPosition >= list.size || toPosition >= list.size) {
                    return false
                }
                // Adjacent swaps shift the items in between by one. Moving 1 to 3 swaps (1,2) then
                // (2,3): the dragged item ends at 3, and the old 2 and 3 move to 1 and 2.
                if (fromPosition < toPosition) {
                    var i = fromPosition
                    while (i < toPosition) {
                        Collections.swap(list, i, i + 1)
                        mListItemAdapter?.data?.let { Collections.swap(it, i, i + 1) }
                        i++
                    }
                } else {
                    var i = fromPosition
                    while (i > toPosition) {
                        Collections.swap(list, i, i - 1)
                        mListItemAdapter?.data?.let { Collections.swap(it, i, i - 1) }
                        i--
                    }
                }
                isUpdate = true
                // A single move notification matches the step-by-step shift and keeps the drag
                // animation smooth.
                mListItemAdapter?.notifyItemMoved(fromPosition, toPosition)


                return true
            }
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }

    fun sendEvent() {
        // Uses the class's simple name as the channel key; subscribers must use the same key to
        // receive it.
        LiveEventBus.get(EmojiChangedEvent::class.simpleName.toString(), EmojiChangedEvent::class.java).post(EmojiChangedEvent())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Shows a zero count until initRvData sets the real one.
        titleBar.setTitle(mActivity.getString(R.string.emojis, "0"))
        // This local binding shadows the activity's binding, which is why the activity's own views
        // are reached through this@EmojiGifActivity below.
        val binding = LayoutEmojiGifRightBinding.inflate(LayoutInflater.from(mActivity), null, false)
        btnManager = binding.btnManager
        titleBar.setRightView(binding.root)
        btnManager?.setBackgroundResource(0)
        btnManager?.setTextColor(ContextCompat.getColor(mActivity, R.color.color_000000))
        btnManager?.let { btn ->
            ViewUtils.onClick(btn) {
                isEdit = !isEdit
                editMode()
                // The order is sent only when leaving edit mode after a drag, so a single request
                // covers all moves made in that session.
                if (!isEdit && isUpdate) {
                    // Ids follow the current list order, which is the order shown in the grid.
                    val ids = arrayListOf<Int>()
                    list.forEach {
                        ids.add(it.id.toInt())
                    }
                    HttpDaoRequest.emojiSort(lifecycleScope, ids, {
                        // Once the server accepts the order, local sort values are renumbered from
                        // 1 in list order before saving, so the repository matches the server.
                        var order = 1
                        list.forEach {
                            it.sort = order++
                        }
                        EmojiRepository.instance().save(list)
                        sendEvent()
                    })
                }
            }
        }

        ViewUtils.onClick(this@EmojiGifActivity.binding.llDelete) {
            // A tap on the delete bar with no selection does nothing.
            if (selectList.size == 0) return@onClick
            AlertBtmDialog.showConfirmCancel(mActivity, getString(R.string.delete_emoji_gif), {
                showProgressDialog(mActivity)
                val ids = arrayListOf<Int>()
                selectList.forEach {
                    ids.add(it.id.toInt())
                }
                HttpDaoRequest.emojiDelete(lifecycleScope, ids, {
                    // Repository delete runs before selectList is cleared, since it needs the
                    // selected items.
                    EmojiRepository.instance().delete(selectList)
                    selectList.clear()
                    sendEvent()
                    // Reloading from the repository drops the deleted items and refreshes the
                    // title count.
                    initRvData()
                }) {
                    dismissProgress()
                }
            })
        }

        initRv()
        // The uploader is set up here, and uploads can only start later from a tap on the add
        // tile.
        MediaUploader.getInstance().init(mActivity, UserManager.getUserId(), UserManager.getToken())
    }

    fun toggleSelection(position: Int, item: EmojiGifItem) {
        // Finds the item's place in the selection by id, then either removes it or appends it.
        val index = selectedIndexOf(item)
        if (selectedIndexOf(item) >= 0) {
            //已经存在
            selectList.removeAt(index)
        } else {
            //不存在
            selectList.add(item)
        }
        // Rebinding this position redraws its check mark from the updated selectList.
        mListItemAdapter?.setData(position, item)
    }

    /**
     * Supplies the view binding that BaseActivity exposes as binding.
     */
    override fun getViewBind(inflater: LayoutInflater): ActivityEmojiGifBinding {
        return ActivityEmojiGifBinding.inflate(inflater)
    }

}
