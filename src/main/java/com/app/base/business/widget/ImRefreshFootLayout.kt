/*
 * Acts as a SmartRefreshLayout footer that only shows a fixed inflated layout. Every callback is
 * empty or returns a fixed value, so the footer never animates and never changes with the refresh
 * state. The refresh layout moves it in Translate style and finishes loading without delay.
 */
package com.app.base.business.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.app.base.business.databinding.ImFootRefreshBinding
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class ImRefreshFootLayout(ctx: Context) : FrameLayout(ctx), RefreshFooter {
    /**
     * Inflated without a parent and added as a child in init.
     */
    private var binding: ImFootRefreshBinding = ImFootRefreshBinding.inflate(LayoutInflater.from(ctx))

    init {
        addView(binding.root)
    }


    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun isSupportHorizontalDrag(): Boolean {
        // Reports that horizontal drag is not supported.
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Returns false whatever the flag is, and the view stays the same.
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        // Returns false and opens nothing.
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // A delay of zero, so the footer closes as soon as loading finishes, whatever the result.
        return 0
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate moves the footer along with the content as it is pulled.
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        // The refresh layout measures and places this frame layout itself.
        return this
    }

    /**
     * State changes are ignored, so the same content shows while loading and after it finishes.
     */
    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(
        percentX: Float,
        offsetX: Int,
        offsetMax: Int
    ) {
    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

}
