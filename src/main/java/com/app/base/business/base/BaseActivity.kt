/*
 * Base activity that adds route injection, a loadBindData hook run on create and on refresh, a
 * single progress dialog and keyboard height tracking. Both keyboard callbacks keep the largest
 * height seen in keyHeight and store it in CacheManager under "keyboard_height". They also pass
 * every height they receive to keyboardStatusListener. finish clears the requests registered under
 * the activity's tag.
 */
package com.app.base.business.base

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.app.base.business.R
import com.app.common.bt.BtActivity
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.ActivityUtils
import com.app.common.widget.progress.ProgressDialogFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar

import cache.CacheManager

import request.RequestTags

import com.alibaba.android.arouter.launcher.ARouter

abstract class BaseActivity<VB : ViewBinding> : BtActivity<VB>() {
    private var mProgressDialog: ProgressDialogFragment? = null
    /**
     * Largest keyboard height reported so far. It starts at 0, so the first positive height is
     * always cached.
     */
    var keyHeight = 0

    open fun keyboardStatusListener(height: Int) {

    }


    override fun finish() {
        super.finish()
        RequestTags.RequestTagHandle(tag).clear()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and loadBindData, so injected fields are already
        // set when loadBindData runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // 需要自定义的初始化，可以现在loadBindData中进行  ！！！
        loadBindData()
    }

    open fun loadBindData() {
    }

    override fun onRefresh() {
        loadBindData()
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
            // Dismisses any earlier dialog first, so only the newest one stays open.
            dismissProgress()
            mProgressDialog = BaseDialogFragment.showDialog(activity, ProgressDialogFragment::class.java, bundle) as ProgressDialogFragment
        }
    }

    fun dismissProgress() {
        // An exception from dismiss is caught and printed, and the field keeps its reference.
        try {
            mProgressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun topActivity(): FragmentActivity {
        val topActivity = ActivityUtils.get().topActivity()
        // Uses this activity's mActivity when ActivityUtils reports no top activity.
        return topActivity ?: mActivity
    }

    override fun setImmersionBar(immersionBar: ImmersionBar) {
        super.setImmersionBar(immersionBar)
        mImmersionBar.setOnKeyboardListener { isKeyboardVisible, keyboardHeight ->
            if (keyboardHeight > keyHeight) {
                CacheManager.get().put("keyboard_height", keyboardHeight)
                keyHeight = keyboardHeight
            }
            keyboardStatusListener(keyboardHeight)
        }
        // A second source of keyboard heights that feeds the same cache-and-notify steps as the
        // ImmersionBar callback.
        KeyboardUtils.registerSoftInputChangedListener(mActivity) { height ->
            if (height > keyHeight) {
                CacheManager.get().put("keyboard_height", height)
                keyHeight = height
            }
            keyboardStatusListener(height)
        }
    }

}
