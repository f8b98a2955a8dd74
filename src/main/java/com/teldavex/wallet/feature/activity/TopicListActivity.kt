/*
 * Shows a single TopicListFragment for the routed page type, moment id and topic content, hosted
 * in a tab pager under a collapsing app bar. initView builds the fragment, puts the topic text in
 * both title views and wires the back button. It then installs the app bar offset listener.
 * Activity results are passed on to every fragment in the list.
 */
package com.teldavex.wallet.feature.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.enums.FeaturePageType
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.feature.databinding.ActivityTopicListBinding
import com.teldavex.wallet.feature.fragment.TopicListFragment
import com.google.android.material.appbar.AppBarLayout
import io.rong.imkit.debox.R
import helper.ColorUtils
import kotlin.math.abs
import extension.onClick
import pagetype.PageTypeMapper

@Route(path = "/feature/TopicListActivity")
class TopicListActivity : BaseActivity<ActivityTopicListBinding>() {
    /**
     * titles and fragments are parallel lists given to the pager adapter, and index 0 holds the
     * only page, which has an empty title.
     */
    private var titles: MutableList<String> = ArrayList()
    private var fragments: MutableList<Fragment> = ArrayList()

    @Autowired(name = "type")
    @JvmField
    var pageType: Int = FeaturePageType.PUBLIC.code

    @Autowired
    @JvmField
    var momentId: String = ""

    @Autowired
    @JvmField
    var content: String = ""

    override fun initView() {
        setFitsImmersionBar(true)
        initFragments()
        binding.tvTopTopic.text = content
        binding.tvTitleTopic.text = content
        binding.ivBack.onClick {
            finish()
        }
        initLayout()
    }

    /**
     * Passes each result on to the hosted fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initFragments() {
        // This guard stops a second call from adding another fragment and adapter.
        if (fragments.size > 0) {
            return
        }
        val discoverTopicFragment = TopicListFragment.newInstance(PageTypeMapper.fromCode(pageType), momentId, content)
        fragments.add(discoverTopicFragment)
        titles.add("")
        // These casts work only because both lists are created as ArrayList where they are
        // declared.
        val tabAdapter = TabViewPagerAdapter(supportFragmentManager, fragments as java.util.ArrayList<Fragment>, titles as java.util.ArrayList<String>)
        tabAdapter.title = titles
        binding.viewPager.adapter = tabAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Setting the limit to the fragment count keeps every page alive off screen.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = 0
    }

    /**
     * verticalOffset runs from 0 down to minus totalScrollRange. For example, an offset of -150
     * with a range of 300 gives a blend fraction of 0.5.
     */
    fun initLayout() {
        // Fade the toolbar in while collapsing and show the top title past the halfway point
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.toolbar.setBackgroundColor(
                ColorUtils.blend(
                    ContextCompat.getColor(mActivity, R.color.white),
                    abs(verticalOffset * 1.0f) / (appBarLayout.totalScrollRange)
                )
            )
            // With a range of 300, the top title stays hidden while the app bar has collapsed by
            // 150 or less, and shows once it has collapsed further.
            if (verticalOffset * -1 <= appBarLayout.totalScrollRange / 2) {
                binding.tvTopTopic.visibility = View.GONE
            } else {
                binding.tvTopTopic.visibility = View.VISIBLE
            }
        })
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityTopicListBinding = ActivityTopicListBinding.inflate(inflater)

}
