/*
 * Shows the read-receipt detail screen for one group message. initView takes the Message that
 * start puts in the "message" extra, closes the screen when it is missing, and otherwise builds
 * one tab holding a GroupReadReceiptFragment for that message.
 */
package io.rong.debox.ui.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.app.base.business.base.BaseActivity
import com.app.common.widget.viewpager.TabViewPagerAdapter
import io.rong.imkit.debox.databinding.ActivityGroupReadReceiptDetailBinding
import io.rong.imkit.debox.R
import io.rong.imlib.model.Message

/**
 * 群消息已读回执详情界面
 */
class GroupReadReceiptDetailActivity: BaseActivity<ActivityGroupReadReceiptDetailBinding>() {

    //消息体
    private var mTargetMessage: Message? = null

    /**
     * titles and fragments are parallel lists: the title at index i labels the fragment at index i
     * in the tab layout.
     */
    private val titles= mutableListOf<String>()
    private val fragments= mutableListOf<Fragment>()

    /**
     * 填充Fragment
     */
    private fun initFragment() {
        titles.add("已读(1)")

        fragments.add(GroupReadReceiptFragment.newInstance(1,mTargetMessage!!))

        binding.viewPager.adapter = TabViewPagerAdapter(supportFragmentManager,fragments, titles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        //设置缓存View数
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = 0
    }

    override fun initView() {
        titleBar.setTitle(R.string.seal_conversation_read_receipt_detail)
        mTargetMessage = intent.getParcelableExtra("message")

        // initFragment dereferences the message with !!, so it must only run after this check
        // passes.
        if (mTargetMessage == null) {
            finish()
            return
        }

        initFragment()
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityGroupReadReceiptDetailBinding =
            ActivityGroupReadReceiptDetailBinding.inflate(inflater)


   companion object {

        fun start(context: Context, message: Message) {
            val intent = Intent(context, GroupReadReceiptDetailActivity::class.java).putExtra("message", message)
            // A non-Activity context has no task to start into, so the new activity needs its own
            // task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

}
