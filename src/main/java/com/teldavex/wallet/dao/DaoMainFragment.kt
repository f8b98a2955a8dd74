/*
 * Hosts the community screen: a title bar with search and a "more" popup, a banner, and three
 * tabbed list pages for token, NFT and club groups. The view is set up first, while the tab pages
 * and the first-run guide are built in lazyInit, and the guide must come after the tabs because it
 * anchors to one of them. Loading the banner uses two flags shared by loadBanner,
 * onUserVisibleView and the list pages' callbacks, so a missing banner is retried but a loaded one
 * is never fetched again. The guide key "dao_gui_page" ties showGuide to the dismissals in the
 * three visibility hooks.
 */
package com.teldavex.wallet.dao

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseFragment
import com.app.base.business.network.entity.BannerEntity
import com.app.base.business.network.entity.GuideEntity
import com.app.base.business.network.request.HttpDataRequest
import com.app.base.business.widget.BannerViewAdapter
import com.app.business.base.module.dialog.CreateSmallGroupDialogFragment
import com.app.business.base.module.enums.SessionPopMoreType
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.dao.databinding.FragmentDaoBinding
import com.teldavex.wallet.dao.databinding.LayoutDaoMainRightBinding
import com.youth.banner.indicator.CircleIndicator
import link.LinkNavigator
import group.GroupSourceType
import extension.onClick
import launcher.AppLauncher
import guide.GuideHelper
import guide.GuideConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import event.GroupSelectEvent
import helper.GroupOpenHelper
import provider.DaoFragmentFactory
import popup.SessionPopMoreWindow
import scan.ScanHelper
import com.app.common.utils.FastClickUtils

@Route(path = "/dao/DaoMainFragment")
class DaoMainFragment : BaseFragment<FragmentDaoBinding>() {

    /**
     * Tag under which the delayed banner retry is scheduled in onUserVisibleView and cancelled in
     * onDestroy; both must use the same value.
     */
    private val loadBannerTag = "handler_load_banner"
    /**
     * True while a banner request is outstanding; only onUserVisibleView reads it, to avoid
     * scheduling a retry over a live request.
     */
    private var bannerRequesting = false
    /**
     * Set once a non-null banner result arrives, including an empty one, after which loadBanner
     * returns at once.
     */
    private var bannerLoaded = false
    /**
     * Pages index-aligned with the tab titles built in initFragment; also the targets that
     * onActivityResult forwards to.
     */
    private var fragments = mutableListOf<Fragment>()

    fun initFragment() {
        val titles = mutableListOf<String>()
        titles.add(GroupSourceType.TOKEN.title())
        titles.add(GroupSourceType.NFT.title())
        titles.add(GroupSourceType.CLUB.title())
        // Each list page gets loadBanner as a callback, so a list page can trigger another banner
        // attempt; the bannerLoaded guard makes repeat calls harmless once loaded.
        fragments.add(DaoListFragment.newInstance(GroupSourceType.TOKEN.value.toString()) { loadBanner() })
        fragments.add(DaoListFragment.newInstance(GroupSourceType.NFT.value.toString()) { loadBanner() })
        fragments.add(DaoListFragment.newInstance(GroupSourceType.CLUB.value.toString()) { loadBanner() })
        binding.viewPager.adapter = TabViewPagerAdapter(childFragmentManager, fragments, titles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // With three pages this keeps every page alive, so switching tabs does not recreate the
        // lists.
        binding.viewPager.offscreenPageLimit = fragments.size
        // Index 2 is the third page added above, the club list, so the screen opens on that tab.
        binding.viewPager.currentItem = 2
        // Must run after setupWithViewPager, since showGuide reads tabLayout.getTabAt(2) and the
        // tabs only exist once the pager is attached.
        showGuide()
    }

    /**
     * Created once in initView and reused on every tap of the more icon.
     */
    private var morePopup: SessionPopMoreWindow? = null

    override fun initView() {
        super.initView()
        // Inflated without a parent so titleBar.setRightView can attach it.
        val layoutRight = LayoutDaoMainRightBinding.inflate(LayoutInflater.from(mActivity), null, false)
        titleBar.setTitle(mActivity.getString(R.string.community))
            .setLeftIcon(null)
            .setLeftVisibility(0)
            .setRightView(layoutRight.root)
            .setBackgroundColorRes(R.color.color_F7F7F7)
            .setLineVisibility(0, "#E7E7E7")
        layoutRight.ivSearch.onClick(SearchClickAction)
        morePopup = SessionPopMoreWindow(mActivity)
        layoutRight.ivMore.onClick {
            morePopup?.showAsDropDown(layoutRight.ivMore)
            // The listener is set again on every open, replacing the previous one; every
            // selection, even an unmatched code, ends in dismiss below.
            morePopup?.setOnSelectListener {
                when (it.code) {
                    SessionPopMoreType.CREATE_DAO.code -> {
                        DaoFragmentFactory.createDao()
                    }
                    SessionPopMoreType.SCAN.code -> {
                        // The scanned text is handed straight to the deep-link navigator.
                        ScanHelper.startScan(mActivity, {
                            LinkNavigator.openDeepLink(mActivity, it)
                        })
                    }
                    SessionPopMoreType.CREATE_SMALL_GROUP.code -> {
                        CreateSmallGroupDialogFragment.show(mActivity)
                    }
                }
                morePopup?.dismiss()
            }
        }
        binding.tvScreening.onClick(NoOpAction)
        // A group picked in the lists, made on the create screen or joined from its home page opens here.
        LiveEventBus.get(GroupSelectEvent::class.simpleName.toString(), GroupSelectEvent::class.java)
            .observe(this) { GroupOpenHelper.open(topActivity(), it) }
        // First banner attempt; if it yields null, bannerLoaded stays false and onUserVisibleView
        // retries.
        loadBanner()
    }

    override fun lazyInit() {
        initFragment()
    }

    override fun onUserVisibleView() {
        super.onUserVisibleView()
        // A retry is scheduled only when no request is running and nothing has loaded yet, and it
        // fires after a 1000 ms delay.
        if (!bannerRequesting && !bannerLoaded) {
            AppLauncher.of(loadBannerTag)
                .attach(mActivity)
                .delay(1000)
                .task { loadBanner() }
                .start()
        }
    }

    /**
     * Can be called from initView, the delayed retry and the list pages.
     */
    fun loadBanner() {
        if (bannerLoaded) return
        bannerRequesting = true
        HttpDataRequest.banner(mActivity.lifecycleScope, {
            // A null result leaves both visibility and bannerLoaded untouched, so the banner can
            // be requested again.
            if (it != null) {
                bannerLoaded = true
                // An empty list still counts as loaded but hides the banner, so no further
                // requests are made.
                if (it.isNotEmpty()) {
                    binding.banner.addBannerLifecycleObserver(this)
                        .setAdapter(BannerViewAdapter(mActivity, it))
                        .setIndicator(CircleIndicator(mActivity))
                    binding.banner.indicator.indicatorView.setVisibility(View.VISIBLE)
                    binding.banner.setOnBannerListener { data, _ ->
                        if (FastClickUtils.isFastClick()) return@setOnBannerListener
                        val bannerEntity: BannerEntity = data as BannerEntity
                        if (bannerEntity.id == 1) {
                            LinkNavigator.openLink(bannerEntity.url, bannerEntity.title)
                        } else {
                            LinkNavigator.openLink(bannerEntity.url, bannerEntity.title)
                        }
                    }
                    binding.banner.visibility = View.VISIBLE
                } else {
                    binding.banner.visibility = View.GONE
                }
            }
        }) {
            // The trailing callback clears the in-flight flag, which lets onUserVisibleView
            // schedule later attempts.
            bannerRequesting = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending delayed banner retry so it cannot run after the fragment is destroyed.
        AppLauncher.of(loadBannerTag).cancel()
    }

    /**
     * Shows two guide steps through GuideHelper under the key "dao_gui_page"; rlGuideView is made
     * visible first because it serves as the first step's anchor.
     */
    fun showGuide() {
        binding.rlGuideView.visibility = View.VISIBLE
        val guides = mutableListOf<GuideConfig>()
        guides.add(
            GuideConfig.Builder()
                .setAnchor(binding.rlGuideView)
                .setLayoutRes(R.layout.layout_guide_bottom)
                .setConfirmId(R.id.btn_ok)
                .setEntities(
                    GuideEntity(
                        0,
                        R.mipmap.icon_guide_dao1,
                        "DAO/NFT",
                        mActivity.getString(R.string.guide_dao_str_1)
                    ),
                    GuideEntity(
                        1,
                        R.mipmap.icon_guide_dao2,
                        "DAO/NFT",
                        mActivity.getString(R.string.guide_dao_str_2)
                    )
                )
                .setPosition(1)
                .setCancelable(false)
                .setArrow(false)
                .setOffsetX(10f)
                .setOffsetY(16f)
                .setRadius(100f)
                .build()
        )
        // Second step points at the third tab, the club tab; the !! relies on initFragment having
        // created the tabs.
        guides.add(
            GuideConfig.Builder()
                .setAnchor(binding.tabLayout.getTabAt(2)!!.view)
                .setLayoutRes(R.layout.layout_guide_bottom)
                .setConfirmId(R.id.btn_ok)
                .setEntities(
                    GuideEntity(
                        0,
                        R.mipmap.icon_guide_dao3,
                        "Club",
                        mActivity.getString(R.string.guide_dao_str_3)
                    ),
                    GuideEntity(
                        1,
                        R.mipmap.icon_guide_dao4,
                        "Club",
                        mActivity.getString(R.string.guide_dao_str_4)
                    )
                )
                .setPosition(1)
                .setCancelable(false)
                .setArrow(false)
                .setOffsetX(-6f)
                .setOffsetY(20f)
                .build()
        )
        // When the guide finishes, the anchor view is hidden again.
        GuideHelper.show(mActivity, "dao_gui_page", guides) {
            binding.rlGuideView.visibility = View.GONE
        }
    }

    /**
     * This and the next two overrides close the guide whenever the fragment stops being shown,
     * each covering a different way it can be hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            activity?.let { GuideHelper.dismiss(it, "dao_gui_page") }
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (!menuVisible) {
            activity?.let { GuideHelper.dismiss(it, "dao_gui_page") }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            activity?.let { GuideHelper.dismiss(it, "dao_gui_page") }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reaching this fragment are passed on to every tab page, since the list pages are
        // children of it.
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Inflated without the container; the base class decides how the root is attached.
     */
    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentDaoBinding {
        return FragmentDaoBinding.inflate(inflater)
    }
}
