/*
 * Supplies BannerEntity pages to a banner. Each page is inflated from layout_banner and shows one
 * image loaded from the entity's img field.
 */
package com.app.base.business.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.business.R
import com.app.base.business.network.entity.BannerEntity
import com.youth.banner.adapter.BannerAdapter
import image.ImageLoader

class BannerViewAdapter(private val context: Context, banners: List<BannerEntity>) :
    BannerAdapter<BannerEntity, BannerViewAdapter.BannerViewHolder>(banners) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerEntity?, position: Int, size: Int) {
        // FIT_XY stretches the image to fill the page without keeping its aspect ratio; the scale
        // type is set again on every bind.
        holder.image.scaleType = ImageView.ScaleType.FIT_XY
        // A null item passes a null img to the loader.
        ImageLoader.loadImage(context, data?.img, holder.image)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout must contain banner_riv, or building the holder throws.
         */
        var image: ImageView = view.findViewById<ImageView>(R.id.banner_riv)!!

    }
}
