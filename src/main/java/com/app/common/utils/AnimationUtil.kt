/*
 * View animation helpers. Most show and hide effects go through slide, a TranslateAnimation
 * measured in fractions of the view's own size that can run an action at its end. The expand and
 * collapse pair goes through animateHeight, which changes real layout height so a RecyclerView row
 * resizes with it. Show helpers make the view VISIBLE before starting, while hide helpers change
 * visibility only in the end action.
 */
package com.app.common.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView

/** Slide, shake and rotate animations for showing and hiding views. */
class AnimationUtil private constructor() {

    /** Shakes [view] sideways, e.g. to point at a field that needs input. */
    fun animTran(view: View) {
        // The move is in pixels, not fractions. CycleInterpolator(4f) turns the 0-to-20 move into
        // four sine swings, so the view moves between -20 and +20 px and is back at 0 after 500
        // ms.
        val shake = TranslateAnimation(0f, 20f, 0f, 0f)
        shake.interpolator = CycleInterpolator(4f)
        shake.duration = 500
        view.startAnimation(shake)
    }

    /** Shows [view] sliding up from below into place. */
    fun btmMoveToViewLocation(view: View, duration: Long) {
        view.visibility = View.VISIBLE
        // fromY 1f begins one full view height below the resting place.
        view.startAnimation(slide(0f, 0f, 1f, 0f, duration))
    }

    /** Slides [view] up out of place, then hides it. */
    fun topMoveToViewHide(view: View, duration: Long) {
        // Without fillAfter the view would be drawn back in place at the end; setting GONE in the
        // end action keeps it hidden.
        view.startAnimation(slide(0f, 0f, 0f, -1f, duration) { view.visibility = View.GONE })
    }

    /** Shows [view] sliding in from the right into place. */
    fun rightMoveToLeftLocation(view: View, duration: Long) {
        view.visibility = View.VISIBLE
        view.startAnimation(slide(1f, 0f, 0f, 0f, duration))
    }

    /** Slides [view] out to the right, hides it, then runs [onEnd]. */
    fun leftMoveRightToGone(view: View, duration: Long, onEnd: (() -> Unit)? = null) {
        // onEnd runs after GONE is set, so it sees the view already hidden.
        view.startAnimation(slide(0f, 1f, 0f, 0f, duration) {
            view.visibility = View.GONE
            onEnd?.invoke()
        })
    }

    companion object {
        private val instance = AnimationUtil()

        @JvmStatic
        fun get(): AnimationUtil = instance
    }
}

/** Default length of the show/hide slides that take no duration. */
private const val SLIDE_DURATION = 300L

/** A slide by fractions of the view's own size, running [onEnd] when it finishes. */
internal fun slide(fromX: Float, toX: Float, fromY: Float, toY: Float, duration: Long, onEnd: (() -> Unit)? = null): Animation {
    // RELATIVE_TO_SELF makes each value a multiple of the view's size: 1f on X is one full width,
    // -1f on Y is one full height upwards, and 0f is the resting place.
    val animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
        Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
    )
    animation.duration = duration
    // The listener is attached only when there is an end action; its other two callbacks stay
    // empty.
    if (onEnd != null) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) = onEnd()
        })
    }
    return animation
}

/** Slides the view in from the right, starting after [delay] ms. */
fun View.animRightToLeft(delay: Int) {
    val animation = slide(1f, 0f, 0f, 0f, SLIDE_DURATION)
    // The int delay becomes the start offset in ms, and the 300 ms slide runs after it.
    animation.startOffset = delay.toLong()
    startAnimation(animation)
}

/** Slides the view down from above into place; it ends with [visibility]. */
fun View.animTopToBtm(visibility: Int) {
    this.visibility = View.VISIBLE
    startAnimation(slide(0f, 0f, -1f, 0f, SLIDE_DURATION) { this.visibility = visibility })
}

/** Slides the view up out of place; it ends with [visibility]. */
fun View.animBtmToTop(visibility: Int) {
    // The view keeps its current visibility while sliding, and the given value is applied at the
    // end.
    startAnimation(slide(0f, 0f, 0f, -1f, SLIDE_DURATION) { this.visibility = visibility })
}

/** Shows the view sliding up from below, then runs [onEnd]. */
fun View.animBtmToTopShow(duration: Long, onEnd: () -> Unit) {
    visibility = View.VISIBLE
    startAnimation(slide(0f, 0f, 1f, 0f, duration, onEnd))
}

/** Slides the view down out of place, hides it, then runs [onEnd]. */
fun View.animTopToBtmHide(duration: Long, onEnd: () -> Unit) {
    startAnimation(slide(0f, 0f, 0f, 1f, duration) {
        visibility = View.GONE
        onEnd()
    })
}

/** Turns the view about its centre from [from] to [to] degrees and keeps it there. */
fun View.animRotate(from: Float, to: Float) {
    val rotate = RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    rotate.duration = SLIDE_DURATION
    // fillAfter keeps the end angle drawn after the 300 ms run; the view's own rotation property
    // is not changed.
    rotate.fillAfter = true
    startAnimation(rotate)
}

/** Opens the view to its full height, growing it when [animate]; the row of [holder] follows. */
fun View.animExpandable(animate: Boolean, holder: RecyclerView.ViewHolder) {
    visibility = View.VISIBLE
    if (!animate) {
        // Reassigning layoutParams after setting WRAP_CONTENT makes the view request a new layout.
        layoutParams = layoutParams.also { it.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT }
        return
    }
    // Measures the natural height with width at most the row's width and height unbounded. For
    // example, text wrapping to three lines in that width yields three lines' height as
    // measuredHeight, the target of the grow.
    val widthSpec = View.MeasureSpec.makeMeasureSpec(holder.itemView.width, View.MeasureSpec.AT_MOST)
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    animateHeight(this, 0, measuredHeight, holder) {
        // Returns to WRAP_CONTENT at the end, so later content changes resize the view instead of
        // keeping the last animated height.
        layoutParams = layoutParams.also { it.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT }
    }
}

/** Closes the view to no height, shrinking it when [animate]; the row of [holder] follows. */
fun View.animExpandableClose(animate: Boolean, holder: RecyclerView.ViewHolder) {
    if (!animate) {
        visibility = View.GONE
        return
    }
    // Starts from the current laid-out height; a view not yet laid out has height 0, so only the
    // end step has any effect.
    animateHeight(this, height, 0, holder) {
        visibility = View.GONE
        // Height is reset after hiding, so the view is not left at the 0 set by the last frame.
        layoutParams = layoutParams.also { it.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT }
    }
}

private fun animateHeight(view: View, from: Int, to: Int, holder: RecyclerView.ViewHolder, onEnd: () -> Unit) {
    val animator = ValueAnimator.ofInt(from, to)
    animator.duration = SLIDE_DURATION
    animator.addUpdateListener {
        view.layoutParams = view.layoutParams.also { lp -> lp.height = it.animatedValue as Int }
        // Also asks the row's itemView for a new layout on each frame, so the row height tracks
        // the animated value.
        holder.itemView.requestLayout()
    }
    animator.addListener(object : android.animation.AnimatorListenerAdapter() {
        // A cancelled ValueAnimator also calls onAnimationEnd, so onEnd runs on cancel too.
        override fun onAnimationEnd(animation: android.animation.Animator) = onEnd()
    })
    animator.start()
}
