/*
 * A single onboarding page that reads its GuideEntity from the arguments set by newInstance and
 * shows its icon, title and content.
 */
package com.teldavex.wallet.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.base.business.base.BaseFragment
import com.app.base.business.network.entity.GuideEntity
import com.teldavex.wallet.app.databinding.FragmentGuideBinding

class GuideFragment : BaseFragment<FragmentGuideBinding>() {
    private var entity:GuideEntity? = null

    override fun initView() {
        super.initView()
        // Relies on newInstance having set the "guide" argument; without it the non-null cast
        // throws instead of leaving entity null.
        entity = arguments?.getSerializable("guide") as GuideEntity
        binding.ivGuide.setImageResource(entity!!.iconId)
        binding.tvTitle.text = entity!!.title
        binding.tvContent.text = entity!!.content
    }

    /**
     * Nothing is deferred; all binding happens in initView.
     */
    override fun lazyInit() {

    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGuideBinding {
        return FragmentGuideBinding.inflate(inflater, container, false)
    }

    companion object {
        fun newInstance(info: GuideEntity): Fragment {
            val args = Bundle()
            // This key must match the one read back in initView.
            args.putSerializable("guide", info)
            val fragment = GuideFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
