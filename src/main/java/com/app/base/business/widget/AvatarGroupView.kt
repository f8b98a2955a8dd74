/*
 * Shows either one avatar image or a nine-cell image grid inside a single inflated layout, and
 * makes the other view GONE. Every public setter picks one of the two by its input: a non-empty
 * list of pictures, or a small-group source, gives the grid, and anything else gives the single
 * image. URLs load through ImageLoader with the default avatar as placeholder. A single avatar can
 * also open a full-screen preview through the current top activity. DaoList input adds a local
 * notice icon for notice sessions.
 */
package com.app.base.business.widget

import ninegrid.GridImageAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.app.base.business.R
import com.app.base.business.databinding.AvatarGroupViewBinding
import com.app.base.business.network.entity.dao.DaoList
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.entity.dao.GroupInfoMember
import com.app.common.utils.ActivityUtils
import com.luck.picture.lib.entity.LocalMedia
import group.GroupSourceType
import extension.onClick
import image.ImageLoader
import picture.PictureSelectorHelper

class AvatarGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    val binding: AvatarGroupViewBinding
    /**
     * Context kept from construction and used for every image load.
     */
    var ctx: Context = context

    init {
        // Attached to this frame layout, so the inflated root is its child.
        binding = AvatarGroupViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // At most the first nine member avatars go into the grid
    private fun collectPics(members: List<GroupInfoMember>?): List<String> {
        val pics = mutableListOf<String>()
        // Null or empty members give an empty list, which leaves the grid with no images.
        if (members.isNullOrEmpty()) return pics
        // With 12 members, indices 0 to 8 pass the check and 9 URLs are returned.
        for (i in members.indices) {
            if (i < 9) {
                pics.add(members[i].pic)
            }
        }
        return pics
    }

    private fun showAvatarUrl(pic: String, previewOnClick: Boolean) {
        binding.rivGridImage.visibility = GONE
        binding.rivAvatar.visibility = VISIBLE
        ImageLoader.loadImage(ctx, pic, binding.rivAvatar, R.mipmap.icon_avatar, 100, 100)
        if (previewOnClick) {
            binding.rivAvatar.onClick {
                // The preview takes a list of LocalMedia, so the one URL fills every path field of
                // a single item shown at index 0.
                val preList = ArrayList<LocalMedia>()
                val m = LocalMedia()
                m.customData = pic
                m.path = pic
                m.realPath = pic
                m.originalPath = pic
                preList.add(m)
                // If there is no top activity the tap does nothing.
                ActivityUtils.get().topActivity()?.let {
                    PictureSelectorHelper.preview(it, preList, 0, null, false)
                }
            }
        }
    }

    private fun showGridImages(images: List<String>, radius: Float) {
        binding.rivAvatar.visibility = GONE
        binding.rivGridImage.visibility = VISIBLE
        // A new adapter is set on each call so that it carries the given corner radius.
        binding.rivGridImage.setAdapter(GridImageAdapter<String>(radius))
        binding.rivGridImage.setImagesData(images)
    }

    private fun showResourceAvatar(resId: Int) {
        binding.rivGridImage.visibility = GONE
        binding.rivAvatar.visibility = VISIBLE
        binding.rivAvatar.setImageResource(resId)
    }

    fun setData(pic: String?) {
        // A null pic becomes the text "null" through toString, and that text is what the loader
        // receives.
        showAvatarUrl(pic.toString(), true)
    }

    /**
     * Grid with radius 30 when images has entries; otherwise a single avatar without preview.
     */
    fun bindAvatar(pic: String?, images: List<String>?) {
        if (!images.isNullOrEmpty()) {
            showGridImages(images, 30F)
        } else {
            showAvatarUrl(pic.toString(), false)
        }
    }

    fun setData(groupInfo: GroupInfo?) {
        // Uses a grid radius of 40 and enables preview for the single icon.
        bindGroupInfo(groupInfo, 40F)
    }

    fun bindGroupInfo(groupInfo: GroupInfo?, smallRadius: Float) {
        // A null groupInfo does not match the small-group value here and falls to the single icon.
        if (groupInfo?.source == GroupSourceType.SMALL_GROUP.value) {
            showGridImages(collectPics(groupInfo.member), smallRadius)
        } else {
            showAvatarUrl(groupInfo?.groupIcon.toString(), true)
        }
    }

    /**
     * Same choice as bindGroupInfo, except that tapping the single icon opens no preview.
     */
    fun bindGroupInfoAvatar(groupInfo: GroupInfo?, smallRadius: Float) {
        if (groupInfo?.source == GroupSourceType.SMALL_GROUP.value) {
            showGridImages(collectPics(groupInfo.member), smallRadius)
        } else {
            showAvatarUrl(groupInfo?.groupIcon.toString(), false)
        }
    }

    fun setData(pics: List<String>?) {
        if (!pics.isNullOrEmpty()) {
            showGridImages(pics, 30F)
        } else {
            // Empty input shows the bundled default avatar directly, with no URL load.
            binding.rivGridImage.visibility = GONE
            binding.rivAvatar.visibility = VISIBLE
            binding.rivAvatar.setImageResource(R.mipmap.icon_avatar)
        }
    }

    fun setData(resId: Int) {
        showResourceAvatar(resId)
    }

    fun bindDaoList(daoList: DaoList, withBorder: Boolean) {
        // The grid is used only for small groups that are not notices
        val useGrid = daoList.info?.source != GroupSourceType.NOTICE.value && !withBorder && daoList.info?.source == GroupSourceType.SMALL_GROUP.value
        if (useGrid) {
            // A null pic_sudoku gives an empty grid.
            showGridImages(daoList.info!!.pic_sudoku.orEmpty(), 30F)
        } else {
            // A small group drawn with a border reaches this branch and shows its pic as a single
            // avatar.
            if (daoList.info?.source == GroupSourceType.NOTICE.value) {
                binding.rivGridImage.visibility = GONE
                binding.rivAvatar.visibility = VISIBLE
                binding.rivAvatar.setImageResource(R.mipmap.icon_session_notice)
            } else {
                showAvatarUrl(daoList.info?.pic.toString(), false)
            }
        }
    }
}
