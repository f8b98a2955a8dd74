/*
 * Builds the shared title bar view and lets a page configure it through chained setters. bind must
 * be called first, because every other method uses the binding it creates. The bar starts hidden:
 * setting a title, a left or right icon, right text or a right view shows it. Once setVisibility
 * has been called, the page controls visibility and those setters leave it alone. On the right, an
 * icon, text or custom view each hide the others.
 */
package titlebar

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.common.R
import com.app.common.databinding.LayoutTitleBarBinding
import com.bumptech.glide.Glide

/**
 * The common title bar: back button on the left, a title, and an icon, text or custom view on
 * the right. It is added at the top of the container it is bound to, hidden until the page sets
 * it up (a title, an icon or a right view). Setters return the bar so calls can be chained.
 */
class TitleBar(private val activity: Activity) {

    /**
     * Assigned in bind; calling any other method before bind throws, because the property is not
     * yet initialized.
     */
    private lateinit var binding: LayoutTitleBarBinding
    /** Set once the page chooses the bar's visibility itself; a later title or icon no longer shows it. */
    private var visibilitySet = false

    /** Adds the bar at the top of [container]; the back button runs [onBack] (nothing when null). */
    fun bind(container: ViewGroup, onBack: (() -> Unit)? = null): TitleBar {
        // Inflated without attaching, then inserted at index 0, so it sits above the container's
        // existing children.
        binding = LayoutTitleBarBinding.inflate(LayoutInflater.from(activity), container, false)
        binding.root.visibility = View.GONE
        // Adding the same bar to a second container fails, because the root would already have a
        // parent.
        container.addView(binding.root, 0)
        // The listener is on the whole left area, not only the icon.
        binding.rLayoutLeft.setOnClickListener { onBack?.invoke() }
        return this
    }

    /** [title] is a String or a string resource id. */
    fun setTitle(title: Any?): TitleBar {
        binding.tvTitle.text = when (title) {
            is Int -> activity.getString(title)
            null -> ""
            else -> title.toString()
        }
        // Even a null title shows the bar, unless setVisibility was called earlier.
        return show()
    }

    /** [color] is a colour string such as "#FFFFFF" or a colour resource id. */
    fun setTitleColor(color: Any): TitleBar {
        // An argument that is neither String nor Int leaves the colour unchanged.
        parseColor(color)?.let { binding.tvTitle.setTextColor(it) }
        return this
    }

    /** The back icon; null hides it. */
    fun setLeftIcon(iconRes: Int?): TitleBar {
        if (iconRes == null) {
            binding.ivLeft.visibility = View.GONE
        } else {
            binding.ivLeft.setImageResource(iconRes)
            binding.ivLeft.visibility = View.VISIBLE
            // Hiding the icon with null does not hide the bar.
            show()
        }
        return this
    }

    fun setLeftVisibility(visibility: Int): TitleBar {
        binding.rLayoutLeft.visibility = visibility
        return this
    }

    /** Replaces the back action given to [bind]. */
    fun setOnBackClick(action: () -> Unit): TitleBar {
        binding.rLayoutLeft.setOnClickListener { action() }
        return this
    }

    /** The right icon; null hides it. */
    fun setRightIcon(iconRes: Int?): TitleBar {
        if (iconRes == null) {
            binding.ivRight.visibility = View.GONE
        } else {
            binding.ivRight.setImageResource(iconRes)
            binding.ivRight.visibility = View.VISIBLE
            // Icon and text share the right area, so showing one hides the other.
            binding.tvTitleRight.visibility = View.GONE
            show()
        }
        return this
    }

    /** The right icon loaded from a URL. */
    fun setRightIconPath(url: String): TitleBar {
        // Glide loads asynchronously, so the icon is visible but empty until the image arrives.
        Glide.with(activity).load(url).into(binding.ivRight)
        binding.ivRight.visibility = View.VISIBLE
        binding.tvTitleRight.visibility = View.GONE
        return show()
    }

    fun setRightText(text: String): TitleBar {
        binding.tvTitleRight.text = text
        binding.tvTitleRight.visibility = View.VISIBLE
        binding.ivRight.visibility = View.GONE
        return show()
    }

    /**
     * Reads whatever text was last set, even while the text view is hidden.
     */
    fun getRightText(): String = binding.tvTitleRight.text.toString()

    fun setRightTextColor(colorRes: Int): TitleBar {
        binding.tvTitleRight.setTextColor(ContextCompat.getColor(activity, colorRes))
        return this
    }

    /** Text size in sp. */
    fun setRightTextSize(size: Int): TitleBar {
        binding.tvTitleRight.textSize = size.toFloat()
        return this
    }

    fun setRightTextBold(bold: Boolean): TitleBar {
        binding.tvTitleRight.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        return this
    }

    fun rightTextView(): TextView = binding.tvTitleRight

    /** The tappable right area. */
    fun rightLayout(): View = binding.rLayoutRight

    /** The view the right area shows (icon, text or custom view), e.g. to anchor a popup. */
    fun getRightView(): View = binding.rLayoutRight

    fun setOnRightClick(action: () -> Unit): TitleBar {
        binding.rLayoutRight.setOnClickListener { action() }
        return this
    }

    /** Shows [view] in the right area in place of the icon and text. */
    fun setRightView(view: View): TitleBar {
        binding.ivRight.visibility = View.GONE
        binding.tvTitleRight.visibility = View.GONE
        (view.parent as? ViewGroup)?.removeView(view)
        // Any earlier custom view is removed, so the area holds exactly one.
        binding.rLayoutContentRight.removeAllViews()
        binding.rLayoutContentRight.addView(view)
        binding.rLayoutContentRight.visibility = View.VISIBLE
        return show()
    }

    /** The line under the bar, optionally in [color] (a colour string). */
    fun setLineVisibility(visibility: Int, color: String? = null): TitleBar {
        binding.lineView.visibility = visibility
        // A null colour keeps the line's current background.
        if (color != null) binding.lineView.setBackgroundColor(Color.parseColor(color))
        return this
    }

    /** [color] is a colour string such as "#E13D33". */
    fun setBackgroundColor(color: String): TitleBar {
        binding.root.setBackgroundColor(Color.parseColor(color))
        return this
    }

    fun setBackgroundColorRes(colorRes: Int): TitleBar {
        binding.root.setBackgroundColor(ContextCompat.getColor(activity, colorRes))
        return this
    }

    /** Shows or hides the strip above the bar that takes the status bar's height. */
    fun setStatusBarVisibility(visibility: Int): TitleBar {
        if (visibility == View.VISIBLE) {
            // The status bar height is read from the platform's dimension resource; when it is not
            // found, the strip keeps its layout height.
            val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (id > 0) {
                // The params are reassigned so the view sees the height change and lays out again.
                binding.topView.layoutParams = binding.topView.layoutParams.also {
                    it.height = activity.resources.getDimensionPixelSize(id)
                }
            }
        }
        // Hiding the strip skips the height lookup entirely.
        binding.topView.visibility = visibility
        return this
    }

    fun setVisibility(visibility: Int): TitleBar {
        binding.root.visibility = visibility
        // From here on, show() no longer changes the bar's visibility, even for a GONE bar.
        visibilitySet = true
        return this
    }

    private fun show(): TitleBar {
        // Only makes the bar visible, never hides it.
        if (!visibilitySet) binding.root.visibility = View.VISIBLE
        return this
    }

    /** Black bar with white title and back icon; false restores the white bar. */
    fun setDarkStyle(isDarkStyle: Boolean = true): TitleBar {
        if (isDarkStyle) {
            setBackgroundColorRes(R.color.black)
            // The colour is passed as a resource id, which parseColor resolves through
            // ContextCompat.
            setTitleColor(R.color.white)
            binding.ivLeft.setImageResource(R.mipmap.icon_back_white)
        } else {
            setBackgroundColorRes(R.color.white)
            setTitleColor(R.color.black)
            binding.ivLeft.setImageResource(R.mipmap.icon_back)
        }
        return this
    }

    /** A positive count shows the unread badge with the number; otherwise the badge is hidden. */
    fun setUnreadCount(count: Int): TitleBar {
        // Counts of zero or below become -1, so 3 shows "3" while 0 hides the badge.
        binding.tvMsgCount.setUnReadNum(if (count > 0) count else -1)
        return this
    }

    /** 0 shows the unread dot, -1 hides it. */
    fun setUnreadState(state: Int): TitleBar {
        // The state goes through unchanged, so a positive value is treated as a count.
        binding.tvMsgCount.setUnReadNum(state)
        return this
    }

    /**
     * A String is parsed as a colour, an Int is resolved as a colour resource; Color.parseColor
     * throws on an unknown string.
     */
    private fun parseColor(color: Any): Int? = when (color) {
        is String -> Color.parseColor(color)
        is Int -> ContextCompat.getColor(activity, color)
        else -> null
    }
}
