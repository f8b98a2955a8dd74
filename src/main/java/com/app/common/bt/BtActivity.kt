/*
 * Gives every screen a shared page that wraps the subclass layout with a title bar and overlay
 * states for loading, error and empty. onCreate builds this in a fixed order and then calls the
 * subclass hooks getViewBind and initView, and the show methods switch which part is visible.
 * Status bar style goes through one ImmersionBar instance that the setters change and onCreate
 * applies at the end.
 */
package com.app.common.bt

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.app.common.R
import com.app.common.databinding.BasePageBinding
import com.app.common.utils.ActivityUtils
import com.app.common.utils.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import ui.ViewUtils
import titlebar.TitleBar

abstract class BtActivity<VB : ViewBinding> : FragmentActivity(), LifecycleOwner {

    lateinit var binding: VB
    lateinit var _binding: BasePageBinding
    lateinit var mActivity: FragmentActivity
    /**
     * Replaced in onCreate by the runtime class name plus "_tag".
     */
    open var tag: String = this.javaClass.name
    lateinit var titleBar: TitleBar
    lateinit var mImmersionBar: ImmersionBar
    /**
     * Uses the main looper, so posted work runs on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Starts with a transparent bar, light font and no system-window fitting, then lets subclasses
     * adjust it; the default setStatusBarWhite later in onCreate sets all three again.
     */
    private fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(mActivity)
        mImmersionBar.statusBarColor(R.color.transparent)
        mImmersionBar.statusBarDarkFont(false)
        mImmersionBar.fitsSystemWindows(false)
        setImmersionBar(mImmersionBar)
    }


    open fun setImmersionBar(immersionBar: ImmersionBar) {

    }


    /**
     * Order matters: mActivity must exist before the ImmersionBar is built from it, the base page
     * must be the content view before the subclass root goes into defaultView, and titleBar and
     * binding must exist before initView. init() runs last so choices made by the status bar
     * setters and initView take effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        tag = mActivity.javaClass.name + "_tag"
        initImmersionBar()
        _binding = BasePageBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        binding = getViewBind(layoutInflater)
        _binding.defaultView.addView(binding.root)
        // The title bar's back action finishes the activity.
        titleBar = TitleBar(mActivity).bind(_binding.root) {
            mActivity.finish()
        }
        ActivityUtils.get().addActivity(this)
        showDefaultView()
        setStatusBarWhite()
        initView()
        mImmersionBar.init()
    }

    abstract fun getViewBind(inflater: LayoutInflater): VB
    abstract fun initView()

    override fun onResume() {
        super.onResume()
        ActivityUtils.get().addActivity(this)
    }

    override fun finish() {
        super.finish()
        // In the shown code the activity leaves ActivityUtils only here, so it stays listed until
        // finish is called.
        ActivityUtils.get().remove(this)
    }


    /**
     * 白色状态栏
     */
    open fun setStatusBarWhite() {
        mImmersionBar.statusBarColor(R.color.white)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.fitsSystemWindows(true)
    }

    /**
     * 黑色状态栏
     */
    open fun setStatusBarDark() {
        mImmersionBar.statusBarColor(R.color.black)
        mImmersionBar.statusBarDarkFont(false)
        mImmersionBar.fitsSystemWindows(true)
    }

    /**
     * 沉浸式状态栏颜色
     */
    open fun setFitsImmersionBar(color: Int) {
        mImmersionBar.statusBarColor(color)
        mImmersionBar.statusBarDarkFont(false)
        mImmersionBar.fitsSystemWindows(false)
    }

    /**
     * 沉浸式状态栏
     */
    open fun setFitsImmersionBar() {
        setFitsImmersionBar(true)
    }

    /**
     * 沉浸式状态栏颜色
     */
    open fun setFitsImmersionBar(boo: Boolean) {
        mImmersionBar.statusBarColor(R.color.transparent)
        mImmersionBar.statusBarDarkFont(boo)
        mImmersionBar.fitsSystemWindows(false)
    }

    /**
     * 黑色风格
     */
    open fun setDarkStyle() {
        setStatusBarDark()
        titleBar.setDarkStyle()
        _binding.defaultView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black))
        _binding.otherLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black))
    }

    /**
     * 背景
     */
    fun setBackgroundColor(color: Any) {
        // A String is parsed with Color.parseColor, such as "#000000", which throws on an
        // unparsable value; an Int is a color resource id, not a raw color; any other type changes
        // nothing.
        if (color is String) {
            _binding.defaultView.setBackgroundColor(Color.parseColor("$color"))
            _binding.otherLayout.setBackgroundColor(Color.parseColor("$color"))
        } else if (color is Int) {
            _binding.defaultView.setBackgroundColor(ContextCompat.getColor(mActivity, color))
            _binding.otherLayout.setBackgroundColor(ContextCompat.getColor(mActivity, color))
        }
    }

    /**
     * 页面背景
     */
    fun setPageBgColor(color: Any) {
        // Same String or resource-id rule as setBackgroundColor, applied to the outer page
        // container.
        if (color is String) {
            _binding.fBasePage.setBackgroundColor(Color.parseColor("$color"))
        } else if (color is Int) {
            _binding.fBasePage.setBackgroundColor(ContextCompat.getColor(mActivity, color))
        }
    }

    /**
     * 内容显示
     */
    open fun showDefaultView() {
        _binding.otherLayout.visibility = View.GONE
        _binding.loadingLayout.root.visibility = View.GONE
        _binding.errorLayout.root.visibility = View.GONE
        _binding.emptyLayout.root.visibility = View.GONE
        _binding.defaultView.visibility = View.VISIBLE
    }

    /**
     * 全部ViewGone
     */
    private fun allViewGone() {
        _binding.otherLayout.visibility = View.GONE
        _binding.defaultView.visibility = View.GONE
        _binding.loadingLayout.root.visibility = View.GONE
        _binding.errorLayout.root.visibility = View.GONE
        _binding.emptyLayout.root.visibility = View.GONE
    }

    /**
     * 加载中
     */
    open fun showLoadingView() {
        allViewGone()
        // Each state view lives inside otherLayout, so the container must be shown along with the
        // chosen child.
        _binding.otherLayout.visibility = View.VISIBLE
        _binding.loadingLayout.root.visibility = View.VISIBLE
    }

    /**
     * 加载失败，重试
     */
    open fun showErrorView() {
        showErrorView(null)
    }

    abstract fun onRefresh()

    /**
     * 加载失败，重试
     */
    open fun showErrorView(msg: Any?) {
        // The icon reflects network state at call time. A null msg, or one that is neither String
        // nor Int, keeps the previous text; an Int is a string resource id.
        allViewGone()
        _binding.otherLayout.visibility = View.VISIBLE
        _binding.errorLayout.root.visibility = View.VISIBLE
        _binding.errorLayout.ivBaseError.setImageResource(
            if (!NetworkUtils.isConnect())  //没有网络
                R.mipmap.icon_default_net
            else
                R.mipmap.icon_default_fail
        )
        if (msg != null)
            when (msg) {
                is String -> {
                    _binding.errorLayout.errorTv.text = msg
                }
                is Int -> {
                    _binding.errorLayout.errorTv.text = getString(msg)
                }
            }
        // Retry calls the subclass onRefresh; the listener is set again on each call.
        ViewUtils.onClick(_binding.errorLayout.btnRefresh) {
            onRefresh()
        }
    }

    /**
     * 加载数据为空
     */
    open fun showEmptyView() {
        showEmptyView(null)
    }

    /**
     * 加载数据为空
     */
    open fun showEmptyView(msg: Any?) {
        allViewGone()
        _binding.otherLayout.visibility = View.VISIBLE
        _binding.emptyLayout.root.visibility = View.VISIBLE
        // As with the error view, a null msg keeps the current text and an Int is a string
        // resource id.
        if (msg != null)
            when (msg) {
                is String -> {
                    _binding.emptyLayout.emptyTv.text = msg
                }
                is Int -> {
                    _binding.emptyLayout.emptyTv.text = getString(msg)
                }
            }
    }


}
