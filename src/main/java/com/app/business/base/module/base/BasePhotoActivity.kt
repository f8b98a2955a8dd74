/*
 * Base of compose pages that attach pictures: initView wires the title bar, builds the picture
 * grid and the gallery button, then calls the subclass's initViews. Picked files reach upLoad,
 * which adds them to the grid at once and uploads those without a URL, storing each returned URL
 * in the file's customData. Subclasses read the result through listPhoto or getListMediaPhoto and
 * decide, through setCompleteViewEnabled and onCompleteSubmit, when the page can be sent.
 */
package com.app.business.base.module.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.base.business.base.BaseActivity
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import image.ImageLoader
import picture.PictureSelectorHelper
import upload.MediaUploader
import user.UserManager

/**
 * A compose page with pictures: the title bar shows titleText and a complete button
 * (completeText, onCompleteSubmit); photoClickView opens the gallery, picked images are uploaded
 * at once and shown in rvPhoto (tap to preview or delete). Each uploaded picture keeps its URL in
 * customData; listPhoto is the URLs of the uploaded pictures, in order.
 */
abstract class BasePhotoActivity<VB : ViewBinding> : BaseActivity<VB>() {

    /**
     * Null until initView creates the adapter; upLoad, listPhoto and getListMediaPhoto each fall
     * back while it is null.
     */
    var photoItemAdapter: BaseQuickAdapter<LocalMedia, BaseViewHolder>? = null

    /** The URLs of the uploaded pictures, in the order shown. */
    val listPhoto: List<String>
        get() = photoItemAdapter?.data?.mapNotNull { it.customData?.takeIf { url -> url.isNotEmpty() } } ?: emptyList()

    abstract fun initViews()
    abstract fun onCompleteSubmit()
    abstract fun completeText(): String
    abstract fun titleText(): String
    abstract fun photoClickView(): View
    abstract fun rvPhoto(): RecyclerView
    /**
     * Read once in initView to set the complete button's first state.
     */
    abstract fun initCompleteViewEnabled(): Boolean

    /**
     * Return true to keep the page open when the title bar's back is tapped.
     */
    open fun interceptLeftBack(): Boolean = false

    override fun initView() {
        titleBar.setTitle(titleText())
            .setRightText(completeText())
            .setOnRightClick {
                // onCompleteSubmit runs only while the button is enabled, as
                // setCompleteViewEnabled left it.
                if (titleBar.getRightView().isEnabled) onCompleteSubmit()
            }
            .setOnBackClick {
                if (!interceptLeftBack()) finish()
            }
        setCompleteViewEnabled(initCompleteViewEnabled())

        val adapter = object : BaseQuickAdapter<LocalMedia, BaseViewHolder>(0) {
            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val image = SquareImageView(parent.context)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return createBaseViewHolder(image)
            }

            override fun convert(holder: BaseViewHolder, item: LocalMedia) {
                // The local path is shown until the upload sets customData, so a picture appears
                // while it is still uploading.
                ImageLoader.loadImage(context, item.customData ?: item.availablePath, holder.itemView as ImageView)
            }
        }
        adapter.setOnItemClickListener { _, view, position ->
            PictureSelectorHelper.preview(mActivity, adapter.data, position, view.parent as? View, true) {
                // position was taken at the tap; the size check keeps removeAt in range if the
                // list shrank meanwhile.
                if (position < adapter.data.size) adapter.removeAt(position)
                // The grid is hidden again once the last picture is gone.
                rvPhoto().visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        photoItemAdapter = adapter
        rvPhoto().layoutManager = GridLayoutManager(mActivity, SPAN_COUNT)
        rvPhoto().adapter = adapter
        // Hidden until upLoad adds the first pictures.
        rvPhoto().visibility = View.GONE

        photoClickView().setOnClickListener {
            // Room left under MAX_PHOTOS: 7 pictures leave 2; at 9 or more the gallery does not
            // open.
            val left = MAX_PHOTOS - adapter.data.size
            if (left <= 0) return@setOnClickListener
            PictureSelectorHelper.openGallery(mActivity, null, false, SelectMimeType.ofImage(), left, true, COMPRESS_KB) { picked ->
                if (!picked.isNullOrEmpty()) upLoad(picked)
            }
        }
        // Called last so subclasses find the adapter, grid and title bar already set up.
        initViews()
    }

    /**
     * Enables or disables the title bar's complete button.
     */
    fun setCompleteViewEnabled(enabled: Boolean) {
        val view = titleBar.getRightView()
        view.isEnabled = enabled
        // A disabled button is drawn at half opacity.
        view.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Adds files to the pictures and uploads those without a URL yet; a file whose upload fails
     * is removed again.
     */
    fun upLoad(files: List<LocalMedia>) {
        // Nothing happens before initView has created the adapter.
        val adapter = photoItemAdapter ?: return
        // All files are shown at once, including those that already have a URL; only the pending
        // ones are uploaded.
        adapter.addData(files)
        rvPhoto().visibility = View.VISIBLE
        val pending = files.filter { it.customData.isNullOrEmpty() }
        if (pending.isEmpty()) return
        showProgressDialog()
        // Counts uploads still running: with 3 pending, the dialog closes and the grid refreshes
        // only after the third callback has run for all 3.
        var left = pending.size
        pending.forEach { media ->
            MediaUploader.getInstance().upload(mActivity, UserManager.getUserId(), media.availablePath, { _, url ->
                media.customData = url
            }, { msg ->
                ToastUtil.showMessage(msg)
                // A failed file is dropped from the grid, so it never appears in listPhoto.
                adapter.remove(media)
                rvPhoto().visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
            }, {
                left--
                if (left == 0) {
                    dismissProgress()
                    // Rebinds every cell so pictures now load from their URLs.
                    adapter.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * The pictures as picked (with their URLs in customData), or null before the list exists.
     */
    fun getListMediaPhoto(): MutableList<LocalMedia>? = photoItemAdapter?.data

    /** As tall as it is wide. */
    private class SquareImageView(context: Context) : AppCompatImageView(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }

    companion object {
        /**
         * Cap on the pictures of one page; SPAN_COUNT is the grid's column count.
         */
        private const val MAX_PHOTOS = 9
        private const val SPAN_COUNT = 3
        private const val COMPRESS_KB = 500
    }
}
