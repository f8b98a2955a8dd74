/*
 * Lists the tickets for mTargetId in two tabs, each a TicketListFragment with its own type.
 * Non-managers get a publish button that opens the publish screen for a result; when it returns
 * RESULT_OK under publishRequestCode, every fragment refreshes, so the new ticket shows in both
 * tabs.
 */
package io.rong.debox.ui.ticket

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.widget.viewpager.TabViewPagerAdapter
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityTicketListBinding
import kotlin.jvm.JvmField
import router.UserRouter
import ui.ViewUtils
@Route(path = "/im/TicketListActivity")
class TicketListActivity : BaseActivity<ActivityTicketListBinding>() {
    /**
     * Tags the publish screen's result so onActivityResult reacts only to it.
     */
    private val publishRequestCode = 100

    @JvmField
    @Autowired
    var mTargetId = ""

    @JvmField
    @Autowired
    var isManager = false
    /**
     * Kept as a field so onActivityResult can refresh each tab.
     */
    private var fragments: MutableList<TicketListFragment> = ArrayList()

    private fun initFragment() {
        val titles: MutableList<String> = ArrayList()
        titles.add(mActivity.getString(R.string.ongoing))
        titles.add(mActivity.getString(R.string.all))
        // type 1 backs the "ongoing" tab, type 0 the "all" tab
        fragments.add(TicketListFragment.newInstance(1, mTargetId, isManager))
        fragments.add(TicketListFragment.newInstance(0, mTargetId, isManager))
        binding.viewPager.adapter = TabViewPagerAdapter(supportFragmentManager, fragments,titles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Both tabs stay in memory, so a refresh reaches a tab that is not visible.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = 0
    }

    override fun initView() {
        titleBar.setTitle(getString(R.string.ticket)).setLineVisibility(View.GONE)
        initFragment()

        // Managers never see the publish button; other users open the publish screen with request
        // code publishRequestCode.
        binding.ivPush.visibility = if (isManager) View.GONE else View.VISIBLE
        ViewUtils.onClick(binding.ivPush) {
            UserRouter.startTicketPublish(mActivity, mTargetId, publishRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another code, or a cancelled publish, leave the lists untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == publishRequestCode) {
            for (fragment in fragments) {
                fragment.refresh()
            }
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityTicketListBinding = ActivityTicketListBinding.inflate(inflater)
}
