/*
 * Supplies GuideEntity pages to a banner. Each page is inflated from layout_guide_banner and shows
 * an image loaded from iconId, with title and content text. The banner library calls
 * onCreateHolder to make a page and onBindView to fill it. The holder looks up its three views
 * once.
 */
package com.app.base.business.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.business.R
import com.app.base.business.network.entity.GuideEntity
import com.youth.banner.adapter.BannerAdapter
import image.ImageLoader

class BannerGuideAdapter(private val context: Context, banners: List<GuideEntity>) :
    BannerAdapter<GuideEntity, BannerGuideAdapter.BannerViewHolder>(banners) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_guide_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, entity: GuideEntity?, position: Int, pageSize: Int) {
        // The !! throws if the banner hands over a null item, so the list must hold no nulls.
        ImageLoader.loadImage(context, entity!!.iconId, holder.image)

        holder.title.text = entity.title
        holder.content.text = entity.content
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout must contain all three ids, or building the holder throws.
         */
        var image: ImageView = view.findViewById<ImageView>(R.id.ivBanner)!!
        var title: TextView = view.findViewById<TextView>(R.id.tvTitle)!!
        var content: TextView = view.findViewById<TextView>(R.id.tvContent)!!
    }
}
