/*
 * Shows one ticket and its replies for the given id and mTargetId. loadBindData shows the loading
 * view and calls loadHttp; on success the result is stored in mTicketDetails, the author, text and
 * images are bound, the reply tab is built if the reply list is present, and the default view is
 * shown; on failure the error message goes to the error view. The single reply tab is backed by
 * ticketCommentFragment: the submit button hands the typed text to it, and the reply count it
 * returns relabels the tab. Tapping any ticket image opens a full-screen preview through
 * lookImage.
 */
package io.rong.debox.ui.ticket

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dao.TicketDetails
import com.app.base.business.network.request.HttpDaoRequest
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.business.base.module.adapter.PhotoAdapter
import com.app.common.utils.DisplayUtils
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import picture.PictureSelectorHelper
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityTicketDetailsBinding
import io.rong.imkit.widget.linkExpandableTextViewMovementMethod
import kotlin.jvm.JvmField
import router.UserRouter
import ui.ViewUtils
import image.ImageLoader
import edittext.EditTextHelper
@Route(path = "/im/TicketDetailsActivity")
class TicketDetailsActivity : BaseActivity<ActivityTicketDetailsBinding>() {
    @JvmField
    @Autowired
    var id = ""

    @JvmField
    @Autowired
    var mTargetId = ""

    @JvmField
    @Autowired
    var isAdmin = false

    /**
     * Set only by initFragment, so it stays null when the response has no reply list, and the
     * submit button then does nothing.
     */
    private var ticketCommentFragment: TicketCommentFragment? = null

    /**
     * Last successful response, later read by initFragment for the reply list and by the user-info
     * click for the publisher id.
     */
    private var mTicketDetails: TicketDetails? = null

    private var titles: MutableList<String> = ArrayList()
    private var fragments: MutableList<TicketCommentFragment> = ArrayList()

    /**
     * Each visibility is set explicitly in every branch, so a second call with different data
     * never leaves a stale view showing.
     */
    private fun bindData(ticketDetails: TicketDetails) {
        binding.tvDatetime.text = ticketDetails.ticket?.ticket?.create_time_str
        ImageLoader.loadAvatar(mActivity, ticketDetails.ticket?.user_pic, binding.rivAvatar,R.mipmap.icon_avatar)
        binding.tvUserName.text = ticketDetails.ticket?.user_name

        val content: String? = ticketDetails.ticket?.ticket?.content
        binding.imageTextView.tvContentImageText.run {
            if (TextUtils.isEmpty(content)){
                visibility = View.GONE
            }else{
                visibility = View.VISIBLE
                setTextIsSelectable(true)
                linkExpandableTextViewMovementMethod(this, content, -1, 1, null)
            }
        }
        binding.line.visibility = View.VISIBLE
        val rivImage: ImageView = binding.imageTextView.rivImage
        val rvImage = binding.imageTextView.rvImage
        val picList: List<String>? = ticketDetails.ticket?.ticket?.pic
        // Picture layout: an empty list hides both views, exactly one picture uses the single
        // large image, and anything else goes to the three-column grid.
        if (picList != null && picList.isEmpty()) {
            rivImage.visibility = View.GONE
            rvImage.visibility = View.GONE
        } else {
            if (picList != null && picList.size == 1) {
                rivImage.visibility = View.VISIBLE
                rvImage.visibility = View.GONE
                ImageLoader.loadImage(mActivity,picList[0],rivImage)
                ViewUtils.onClick(rivImage) {
                    lookImage(picList, 0, null)
                }
            } else {
                rivImage.visibility = View.GONE
                rvImage.visibility = View.VISIBLE
                val adapter = PhotoAdapter()
                val layoutManager = GridLayoutManager(mActivity, 3)
                rvImage.layoutManager = layoutManager
                rvImage.adapter = adapter
                // bindData can run once per successful load, so the spacing decoration is added
                // only once rather than stacking up.
                if (rvImage.itemDecorationCount == 0) rvImage.addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        DisplayUtils.dp2px(mActivity, 10f),
                        false
                    )
                )
                adapter.setList(picList)
                // The position is the grid index, so the preview opens on the tapped picture; for
                // example, tapping the third cell passes 2.
                adapter.setOnItemClickListener { _, _, position ->
                    if (picList != null) {
                        lookImage(picList, position, rvImage)
                    }
                }
            }
        }
    }

    /**
     * Both lists are cleared first, so a repeated call rebuilds one tab instead of adding another;
     * count sets the tab label, e.g. 5 replies formats reply_count with "5".
     */
    private fun initFragment(count: Int) {
        titles.clear()
        titles.add(mActivity.getString(R.string.reply_count, count.toString()))
        fragments.clear()
        ticketCommentFragment =
            TicketCommentFragment.newInstance(id, mTargetId, mTicketDetails?.ticket_reply_list)
        fragments.add(ticketCommentFragment!!)
        binding.viewPager.adapter = TabViewPagerAdapter(supportFragmentManager, fragments,titles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Equals the fragment count (one here), so no page is dropped while off screen.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = 0
    }

    private fun loadHttp() {
        HttpDaoRequest.ticketDetails(mActivity.lifecycleScope,
            id,
            mTargetId,
            { data ->
                if (data != null) {
                    mTicketDetails = data
                    bindData(data)
                    // With a null reply list the tab and its fragment are never created.
                    data.ticket_reply_list?.let { initFragment(it.size) }
                    showDefaultView()
                }
            }, { code, msg -> showErrorView(msg) })
    }

    /**
     * Converts picture URLs for the preview, writing the same URL into every path field of each
     * LocalMedia; the list order is kept, so position indexes it directly.
     */
    private fun lookImage(
        pic: List<String>,
        position: Int,
        rvImage: RecyclerView?
    ) {
        val data = ArrayList<LocalMedia>()
        for (item in pic) {
            val localMedia = LocalMedia()
            localMedia.customData = item
            localMedia.path = item
            localMedia.realPath = item
            localMedia.originalPath = item
            data.add(localMedia)
        }
        // rvImage is the grid the tap came from and is null for the single-image layout.
        PictureSelectorHelper.preview(mActivity, data, position, rvImage, false)
    }

    /**
     * Called with the count returned after a reply is posted; getTabAt is null-safe, so nothing
     * happens if the tab was never set up.
     */
    fun setCommentCount(count: Int) {
        binding.tabLayout.getTabAt(0)?.setText(
            mActivity.getString(
                R.string.reply_count,
                count.toString()
            )
        )
    }

    override fun initView() {
        titleBar.setTitle(mActivity.getString(R.string.details))

        EditTextHelper.onTextChanged(binding.etComment) {
            // Submitting is allowed only while the field holds text.
            binding.btnSubmit.isEnabled = !TextUtils.isEmpty(it)
        }

        ViewUtils.onClick(binding.btnSubmit) {

            KeyboardUtils.hideSoftInput(binding.etComment)
            // The callback runs with the new reply count, then the tab label is updated and the
            // input cleared.
            ticketCommentFragment?.comment(EditTextHelper.getText(binding.etComment)) {
                setCommentCount(it)
                binding.etComment.setText("")
                keyboardStatusListener(0)
            }
        }

        ViewUtils.onClick(binding.userInfoLayout) {
            // Without a loaded ticket or publisher id the tap is ignored.
            mTicketDetails?.ticket?.ticket?.publish_user_id?.let {
                UserRouter.openUser(it)
            }

        }
    }

    override fun loadBindData() {
        super.loadBindData()
        showLoadingView()
        loadHttp()
    }

    override fun setImmersionBar(immersionBar: ImmersionBar) {
        super.setImmersionBar(immersionBar)
        // Lets the layout react to the soft keyboard so the comment field can stay reachable.
        mImmersionBar.keyboardEnable(true)
        mImmersionBar.fitsSystemWindows(false)
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityTicketDetailsBinding = ActivityTicketDetailsBinding.inflate(inflater)
}
