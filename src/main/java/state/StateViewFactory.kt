/*
 * Each method inflates a fresh layout binding, fills in the label and picture, and returns its
 * root view for the caller to attach.
 */
package state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.app.common.databinding.LayoutEmptyBinding
import com.app.common.databinding.LayoutErrorBinding

/** Placeholder views that lists show when they have no data, failed to load or are offline. */
object StateViewFactory {

    /** [label] under the [drawableId] picture. */
    fun createEmptyView(context: Context, drawableId: Int, label: String): View {
        // Inflated without a parent, so the caller supplies layout params when adding the view.
        val binding = LayoutEmptyBinding.inflate(LayoutInflater.from(context))
        binding.emptyTv.text = label
        // The picture sits above the text, because the second of the four arguments is the top
        // drawable.
        binding.emptyTv.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0)
        return binding.root
    }

    fun createErrorView(context: Context, drawableId: Int, label: String): View {
        val binding = LayoutErrorBinding.inflate(LayoutInflater.from(context))
        binding.ivBaseError.setImageResource(drawableId)
        binding.errorTv.text = label
        // The list retries by pull-to-refresh; the layout's own button has no action here.
        binding.btnRefresh.visibility = View.GONE
        return binding.root
    }

    /** The error layout with its own picture and [label]. */
    fun createNetErrorView(context: Context, label: String): View {
        val binding = LayoutErrorBinding.inflate(LayoutInflater.from(context))
        binding.errorTv.text = label
        // The refresh button is hidden here too, as in createErrorView.
        binding.btnRefresh.visibility = View.GONE
        return binding.root
    }
}
