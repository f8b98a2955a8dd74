/*
 * Wraps a subclass's view binding inside a shared page layout and switches that page between
 * content, loading, empty and error states. onCreateView inflates the base page, gets the subclass
 * binding from getViewBind, nests its root in defaultView and binds a title bar to the page. Once
 * the view exists, the content state is shown. Each loading, empty or error call first hides every
 * state and then reveals one, and the error state's refresh button retries through lazyInit.
 */
package com.app.common.bt

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.app.common.databinding.BasePageBinding
import com.app.common.utils.NetworkUtils
import extension.onClick
import titlebar.TitleBar

abstract class BtFragment<VB : ViewBinding> : Fragment(), LifecycleOwner {
    lateinit var binding: VB
    lateinit var mActivity: FragmentActivity
    var TAG: String = javaClass.name
    var handler = Handler(Looper.getMainLooper())
    lateinit var titleBar: TitleBar
    private lateinit var _binding: BasePageBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        mActivity = context as FragmentActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        TAG = javaClass.name
        // Set again from requireActivity(), which throws if the fragment is not attached.
        mActivity = requireActivity()
        _binding = BasePageBinding.inflate(inflater, container, false)
        binding = getViewBind(inflater, container)
        // Nesting the subclass root in defaultView lets it hide and show with the content state.
        this._binding.defaultView.addView(binding.root)
        // The title bar's back action closes the hosting activity
        titleBar = TitleBar(mActivity).bind(_binding.root) { mActivity.finish() }
        // The wrapper root is returned, so the fragment's view is the whole page, not just
        // binding.root.
        return _binding.root
    }

    /**
     * A String goes through Color.parseColor, e.g. "#FF0000", and throws for unknown formats. An
     * Int is read as a color resource id. Any other type is ignored.
     */
    fun setBackgroundColor(color: Any) {
        if (color is String) {
            _binding.defaultView.setBackgroundColor(Color.parseColor(color))
            _binding.otherLayout.setBackgroundColor(Color.parseColor(color))
        } else if (color is Int) {
            _binding.defaultView.setBackgroundColor(ContextCompat.getColor(mActivity, color))
            _binding.otherLayout.setBackgroundColor(ContextCompat.getColor(mActivity, color))
        }
    }

    /**
     * The flag only reaches the title bar; both backgrounds turn black whether it is true or
     * false.
     */
    open fun setDarkStyle(isDarkStyle: Boolean) {
        titleBar.setDarkStyle(isDarkStyle)
        this._binding.defaultView.setBackgroundColor(
            ContextCompat.getColor(
                mActivity,
                com.app.common.R.color.black
            )
        )
        this._binding.otherLayout.setBackgroundColor(
            ContextCompat.getColor(
                mActivity,
                com.app.common.R.color.black
            )
        )
    }

    /**
     * Valid only after onCreateView, since reading an unset lateinit field throws.
     */
    val baseBinding: BasePageBinding
        get() = _binding

    abstract fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): VB


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        showDefaultView()
    }

    /**
     * Called here only by the error state's refresh button, after the loading view is shown.
     */
    abstract fun lazyInit()


    /**
     * Hides each overlay directly and shows defaultView.
     */
    open fun showDefaultView() {
        _binding.otherLayout.visibility = View.GONE
        _binding.loadingLayout.root.visibility = View.GONE
        _binding.errorLayout.root.visibility = View.GONE
        _binding.emptyLayout.root.visibility = View.GONE
        _binding.defaultView.visibility = View.VISIBLE
    }

    open fun showLoadingView() {
        // Clearing all states first leaves only the one chosen below visible.
        allViewGone()
        _binding.otherLayout.visibility = View.VISIBLE
        _binding.loadingLayout.root.visibility = View.VISIBLE
    }

    @JvmOverloads
    open fun showEmptyView(str: Any? = null) {
        allViewGone()
        _binding.otherLayout.visibility = View.VISIBLE
        _binding.emptyLayout.root.visibility = View.VISIBLE
        // Null keeps the current text. A String is shown as is, an Int is read as a string
        // resource id, and other types are ignored.
        if (str != null) {
            if (str is String) {
                _binding.emptyLayout.emptyTv.text = str
            } else if (str is Int) {
                _binding.emptyLayout.emptyTv.text = getString(str)
            }
        }
    }

    @JvmOverloads
    open fun showErrorView(str: Any? = null) {
        allViewGone()
        _binding.otherLayout.visibility = View.VISIBLE
        _binding.errorLayout.root.visibility = View.VISIBLE
        // When NetworkUtils.isConnect() is true the fail icon is shown, otherwise the network
        // icon.
        _binding.errorLayout.ivBaseError.setImageResource(if (NetworkUtils.isConnect()) com.app.common.R.mipmap.icon_default_fail else com.app.common.R.mipmap.icon_default_net)
        if (str != null) {
            if (str is String) {
                _binding.errorLayout.errorTv.text = str
            } else if (str is Int) {
                _binding.errorLayout.errorTv.text = getString(str)
            }
        }
        // A tap shows loading and calls lazyInit, so the subclass reloads and then picks the next
        // state.
        _binding.errorLayout.btnRefresh.onClick {
            showLoadingView()
            lazyInit()
        }
    }

    /**
     * Also hides defaultView, unlike showDefaultView, so callers must reveal exactly one part
     * afterwards.
     */
    private fun allViewGone() {
        _binding.otherLayout.visibility = View.GONE
        _binding.defaultView.visibility = View.GONE
        _binding.loadingLayout.root.visibility = View.GONE
        _binding.errorLayout.root.visibility = View.GONE
        _binding.emptyLayout.root.visibility = View.GONE
    }
}
