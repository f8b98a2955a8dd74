/*
 * Base fragment that runs lazyInit once per view and offers a progress dialog like BaseActivity's.
 * setMenuVisibility, setUserVisibleHint and onHiddenChanged each record their flag and call
 * loadLazyInit, which loads only when a view exists. A runnable posted 200 ms after onViewCreated
 * checks the same flags again. onDestroyView resets isLoaded and clears tagged requests, and
 * onPause dismisses the dialog.
 */
package com.app.base.business.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.app.base.business.R
import com.app.common.bt.BtFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.ActivityUtils
import com.app.common.widget.progress.ProgressDialogFragment

import request.RequestTags

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base fragment with lazy loading. lazyInit runs at most once per created view, when the view exists
 * and some visibility signal says the fragment is shown.
 */
abstract class BaseFragment<VB : ViewBinding> : BtFragment<VB>() {
    var isViewInitiated: Boolean = false
    var isUserVisible: Boolean = false
    var isLoaded: Boolean = false

    /**
     * Starts false and changes only in onHiddenChanged, so it stays false in a fragment that is
     * never hidden or shown that way.
     */
    var isNotHidden: Boolean = false
    var mMenuVisible = false

    open fun initView() {}
    private var mProgressDialog: ProgressDialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        isViewInitiated = true
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Catches signals that arrived before the view existed. For example,
        // setMenuVisibility(true) with no view skips loading but leaves mMenuVisible true, so this
        // runnable loads 200 ms after onViewCreated.
        handler.postDelayed(run, 200)
    }

    private val run = Runnable {
        if (!isLoaded && (mMenuVisible || isUserVisible || isNotHidden)) {
            // 加载数据的操作
            loadLazyInit(true)
        }
    }

    override fun onHiddenChanged(hide: Boolean) {
        super.onHiddenChanged(hide)
        isNotHidden = !hide
        loadLazyInit(isNotHidden)
    }


    private fun loadLazyInit(isCanLoadData: Boolean) {
        if (view != null) {
            // Runs on every call that has a view, including hide signals where isCanLoadData is
            // false.
            this.onUserVisibleView()

        }
        // The view check stops lazyInit from running before onViewCreated or after onDestroyView.
        if (view != null && isCanLoadData && !isLoaded) {
            lazyInit()
            // isLoaded is reset in onDestroyView, so a recreated view runs lazyInit again.
            isLoaded = true
        }

    }

    open fun onUserVisibleView() {}

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending lazy-load check so it does not run after destruction.
        handler.removeCallbacks(run)
        RequestTags.RequestTagHandle(TAG).clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RequestTags.RequestTagHandle(TAG).clear()
        isLoaded = false
    }

    override fun onPause() {
        super.onPause()
        dismissProgress()
    }

    fun showProgressDialog() {
        showProgressDialog(topActivity(), getString(R.string.load_waiting))
    }

    fun showProgressDialog(activity: FragmentActivity) {
        showProgressDialog(activity, getString(R.string.load_waiting))
    }

    fun showProgressDialog(activity: FragmentActivity?, content: String) {
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            val bundle = Bundle()
            bundle.putString("content", content)
            dismissProgress()
            mProgressDialog = BaseDialogFragment.showDialog(
                activity,
                ProgressDialogFragment::class.java,
                bundle
            ) as ProgressDialogFragment
        }

    }

    fun dismissProgress() {
        // Clears the reference after dismissing, so a second call does nothing.
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
    }

    fun topActivity(): FragmentActivity {
        val topActivity = ActivityUtils.get().topActivity()
        return topActivity ?: mActivity
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.mMenuVisible = menuVisible
        loadLazyInit(menuVisible)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isUserVisible = isVisibleToUser
        loadLazyInit(isVisibleToUser)
    }

}
