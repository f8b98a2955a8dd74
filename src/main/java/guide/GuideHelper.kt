/*
 * Builds coach-mark sequences: callers describe each step with GuideConfig.Builder, then show
 * records the key in SharedPreferences and adds a GuideOverlay to the window's decor view. The
 * overlay draws a dim layer with a cleared hole over the anchor and places the inflated card above
 * or below it on every layout pass. Steps chain through the confirm view, which swaps the current
 * overlay for the next; back, an outside tap or dismiss end the whole guide through the same close
 * action.
 */
package guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.base.business.R
import com.app.base.business.network.entity.GuideEntity
import com.app.base.business.widget.BannerGuideAdapter
import com.youth.banner.Banner

/** One step of a guide: the view it points at and the tip card shown next to it. */
class GuideConfig private constructor(builder: Builder) {
    /**
     * Values are copied from the builder at build time, so setters called afterwards on the same
     * builder don't change this config.
     */
    val anchor: View? = builder.anchor
    val layoutRes: Int = builder.layoutRes
    val confirmId: Int = builder.confirmId
    val entities: List<GuideEntity> = builder.entities
    val position: Int = builder.position
    val cancelable: Boolean = builder.cancelable
    val outsideCancelable: Boolean = builder.outsideCancelable
    val arrow: Boolean = builder.arrow
    val offsetX: Float = builder.offsetX
    val offsetY: Float = builder.offsetY
    val radius: Float = builder.radius
    val margin: Float = builder.margin

    class Builder {
        internal var anchor: View? = null
        internal var layoutRes = 0
        internal var confirmId = 0
        internal var entities: List<GuideEntity> = emptyList()
        /**
         * Defaults: card below the anchor, closable by back and outside tap, with an arrow and no
         * offsets, rounding or margin.
         */
        internal var position = 1
        internal var cancelable = true
        internal var outsideCancelable = true
        internal var arrow = true
        internal var offsetX = 0f
        internal var offsetY = 0f
        internal var radius = 0f
        internal var margin = 0f

        /** The highlighted view. */
        fun setAnchor(view: View) = apply { anchor = view }

        /** The tip card's layout; it may hold a Banner with id banner for [setEntities]. */
        fun setLayoutRes(res: Int) = apply { layoutRes = res }

        /** The view in the card that moves on to the next step. */
        fun setConfirmId(id: Int) = apply { confirmId = id }

        /** Pages of the card's banner. */
        fun setEntities(vararg list: GuideEntity) = apply { entities = list.toList() }

        /** 1 puts the card below the anchor, 0 above it. */
        fun setPosition(value: Int) = apply { position = value }

        /** Whether back closes the guide. */
        fun setCancelable(value: Boolean) = apply { cancelable = value }

        /** Whether a tap outside the card closes the guide. */
        fun setOutsideCancelable(value: Boolean) = apply { outsideCancelable = value }

        /** Whether a small arrow points from the card to the anchor. */
        fun setArrow(value: Boolean) = apply { arrow = value }

        /** Card shift in dp, sideways and away from the anchor. */
        fun setOffsetX(value: Float) = apply { offsetX = value }
        /**
         * Gap in dp between the anchor and the card edge; the arrow's base sits on that edge too.
         */
        fun setOffsetY(value: Float) = apply { offsetY = value }

        /** Corner radius in dp of the highlight around the anchor. */
        fun setRadius(value: Float) = apply { radius = value }

        /** Card margin in dp from the screen's sides. */
        fun setMargin(value: Float) = apply { margin = value }

        fun build() = GuideConfig(this)
    }
}

/**
 * One-time coach marks: dims the screen except the anchor of each step, shows the step's card
 * next to it, and moves on with the card's confirm button. A guide shown once under a key is
 * not shown again.
 */
object GuideHelper {

    private const val PREFS = "guide_helper"

    /**
     * An already-seen key or an empty list calls onDismiss at once, so callers can chain what
     * follows the guide either way.
     */
    fun show(activity: Activity, key: String, guides: List<GuideConfig>, onDismiss: () -> Unit = {}) {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(key, false) || guides.isEmpty()) {
            onDismiss()
            return
        }
        // Marked before the first step appears, so a guide left unfinished, for example by closing
        // the screen, is not shown again.
        prefs.edit().putBoolean(key, true).apply()
        // The decor view covers the whole window, so the overlay sits above the activity's
        // content.
        val root = activity.window.decorView as ViewGroup
        showStep(activity, root, guides, 0, onDismiss, key)
    }

    /** Takes the guide shown under [key] off [activity]'s screen, as closing it does. */
    fun dismiss(activity: Activity, key: String) {
        (activity.window.decorView.findViewWithTag<View>(key) as? GuideOverlay)?.close?.invoke()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showStep(activity: Activity, root: ViewGroup, guides: List<GuideConfig>, index: Int, onDismiss: () -> Unit, key: String) {
        // Reached after the confirm view of the last step, where onDismiss runs for the finished
        // guide.
        if (index >= guides.size) {
            onDismiss()
            return
        }
        val config = guides[index]
        val overlay = GuideOverlay(activity, config)
        // Ends the whole guide from any step; the remaining steps are skipped.
        val close = {
            root.removeView(overlay)
            onDismiss()
        }
        val card = LayoutInflater.from(activity).inflate(config.layoutRes, overlay, false)
        card.findViewById<Banner<GuideEntity, BannerGuideAdapter>>(R.id.banner)
            ?.setAdapter(BannerGuideAdapter(activity, config.entities))
        // Confirm removes this step's overlay and builds the next one without calling close, so
        // onDismiss waits for the end.
        card.findViewById<View>(config.confirmId)?.setOnClickListener {
            root.removeView(overlay)
            showStep(activity, root, guides, index + 1, onDismiss, key)
        }
        // An empty listener consumes taps on the card so they don't reach the overlay's
        // outside-tap handler.
        card.setOnClickListener { }
        // The tag lets dismiss find this overlay by key.
        overlay.tag = key
        overlay.close = close
        overlay.addView(card)
        overlay.setOnClickListener { if (config.outsideCancelable) close() }
        // Focus lets the key listener see back; back is consumed on key up even when not
        // cancelable, so the activity does not handle it while the guide shows.
        overlay.isFocusableInTouchMode = true
        overlay.setOnKeyListener { _, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.action == android.view.KeyEvent.ACTION_UP) {
                if (config.cancelable) close()
                true
            } else {
                false
            }
        }
        root.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay.requestFocus()
    }

    /** Dimmed full-screen layer with a clear hole over the anchor; lays the card out next to it. */
    private class GuideOverlay(context: Context, val config: GuideConfig) : FrameLayout(context) {
        private val dim = Paint().apply { color = Color.parseColor("#99000000") }
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        private val hole = RectF()
        var close: (() -> Unit)? = null

        init {
            // FrameLayout skips onDraw by default; without this the screen would not dim.
            setWillNotDraw(false)
            // A software layer gives the view its own bitmap, so the CLEAR paint erases only the
            // dim drawn here and the content beneath shows through the hole.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            val anchor = config.anchor
            // Both positions are window coordinates; subtracting the overlay's own gives the hole
            // in overlay coordinates, e.g. a 100 by 50 anchor at (40, 300) over an overlay at (0,
            // 0) gives (40, 300, 140, 350). Without an anchor the hole keeps its last value, empty
            // at first.
            val self = IntArray(2).also { getLocationInWindow(it) }
            if (anchor != null) {
                val loc = IntArray(2).also { anchor.getLocationInWindow(it) }
                hole.set(
                    (loc[0] - self[0]).toFloat(), (loc[1] - self[1]).toFloat(),
                    (loc[0] - self[0] + anchor.width).toFloat(), (loc[1] - self[1] + anchor.height).toFloat()
                )
            }
            val card = getChildAt(0) ?: return
            val margin = dp(config.margin).toInt()
            // The card is measured here, not in onMeasure: exactly the width less both margins, at
            // most the overlay's height.
            card.measure(
                MeasureSpec.makeMeasureSpec(width - 2 * margin, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            )
            val x = margin + dp(config.offsetX).toInt()
            // With density 2 and offsetY 8, a card below a hole ending at 350 starts at 366; above
            // a hole starting at 300, a 200-pixel card starts at 84.
            val y = if (config.position == 1) {
                (hole.bottom + dp(config.offsetY)).toInt()
            } else {
                (hole.top - dp(config.offsetY) - card.measuredHeight).toInt()
            }
            card.layout(x, y, x + card.measuredWidth, y + card.measuredHeight)
        }

        /**
         * Children draw after onDraw, so the card sits on top of the dim; the hole is cleared
         * after the dim so the content shows through.
         */
        override fun onDraw(canvas: Canvas) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dim)
            val r = dp(config.radius)
            // A radius of 0 gives square corners.
            canvas.drawRoundRect(hole, r, r, clear)
            if (config.arrow) {
                // An 8 dp white triangle centred on the hole, its base on the card's edge and its
                // tip pointing at the anchor.
                val size = dp(8f)
                val cx = hole.centerX()
                val path = android.graphics.Path()
                if (config.position == 1) {
                    val y = hole.bottom + dp(config.offsetY)
                    path.moveTo(cx, y - size); path.lineTo(cx - size, y); path.lineTo(cx + size, y)
                } else {
                    val y = hole.top - dp(config.offsetY)
                    path.moveTo(cx, y + size); path.lineTo(cx - size, y); path.lineTo(cx + size, y)
                }
                path.close()
                canvas.drawPath(path, arrowPaint)
            }
        }
    }
}
