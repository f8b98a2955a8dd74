/*
 * Base for the app's dialog fragments. It keeps a reference to the host activity and sizes the
 * dialog window in onStart by the subclass's gravityStyle. It can also show or dismiss a
 * ProgressDialogFragment on top. The companion's showDialog builds a dialog by reflection from its
 * class, hands it the arguments and activity, and adds it through a fragment transaction. The
 * tagged variant keeps each instance in a static map, so a dialog that is already added is
 * returned instead of a second copy.
 */
package com.app.common.bt.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.app.common.R
import com.app.common.utils.ActivityUtils
import com.app.common.widget.progress.ProgressDialogFragment
import java.util.HashMap

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * 窗口宣示的位置
     *
     * @return
     */
    abstract val gravityStyle: Int
    /**
     * Set in onAttach, in onCreate, and by showDialog before the fragment is added.
     */
    lateinit var mActivity: FragmentActivity
    /**
     * Holds only the latest progress dialog; showProgressDialog dismisses it before replacing it.
     */
    private var mProgressDialog: ProgressDialogFragment? = null
    /**
     * 获取消息句柄对象
     *
     * @return
     */
    var handler = Handler()
    var TAG = this.javaClass.name

    /**
     * alpha goes to dimAmount (0 means no dim, 1 means fully dark) and FLAG_DIM_BEHIND is set;
     * nothing happens before the dialog window exists.
     */
    open fun dialogTransparent(alpha: Float) {
        val window = dialog?.window
        if (window != null) {
            val lp = window.attributes
            lp.dimAmount = alpha
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = lp
        }
    }

    /**
     * Exceptions from dismiss are printed and swallowed; the field is not cleared afterwards.
     */
    fun dismissProgress() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a FragmentActivity, otherwise this cast throws ClassCastException.
        mActivity = context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        if (activity != null) {
            mActivity = activity
        }
        // setStyle only takes effect before the dialog is created, so it runs here; the left and
        // right subclasses call it again after super to swap in their own theme.
        setStyle(STYLE_NO_TITLE, R.style.DialogCustomerStyle)
    }

    override fun onPause() {
        super.onPause()
        // Closes any progress dialog when the page pauses.
        dismissProgress()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            //去掉Dialog默认的padding
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = window.attributes
            // Width fills the screen and height follows the content; the left and right subclasses
            // overwrite these values after calling super.
            lp.gravity = gravityStyle
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        // Touching outside the window cancels the dialog.
        dialog?.setCanceledOnTouchOutside(true)
    }

    fun showProgressDialog() {
        // Shows over whichever activity ActivityUtils reports as topmost, which may not be this
        // fragment's host.
        val activity = ActivityUtils.get().topActivity()
        val content = getString(R.string.load_waiting)
        showProgressDialog(activity, content)
    }

    fun showProgressDialog(activity: FragmentActivity) {
        val content = getString(R.string.load_waiting)
        showProgressDialog(activity, content)
    }

    fun showProgressDialog(activity: FragmentActivity?, content: String) {
        // Does nothing when the activity is null, destroyed or finishing.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            val bundle = Bundle()
            bundle.putString("content", content)
            dismissProgress()
            mProgressDialog = showDialog(activity,
                    ProgressDialogFragment::class.java, bundle) as ProgressDialogFragment
        }
    }
    /**
     * 判断是否正在显示
     *
     * @return true时显示,否则不显示
     */
    open val isShowing: Boolean
        get() = dialog != null && dialog!!.isShowing

    companion object {
        /**
         * Static map from caller tag to dialog instance, kept for the life of the process; nothing
         * in this class removes entries.
         */
        private var map = HashMap<String, BaseDialogFragment?>()

        /**
         * 弹出框
         *
         * @param activity     当前页面
         * @param dialogClass  弹框
         * @param args         传入弹框的参数
         */
        @JvmOverloads
        fun showDialog(activity: FragmentActivity, dialogClass: Class<out BaseDialogFragment>, args: Bundle? = null): BaseDialogFragment? {
            var dialog: BaseDialogFragment? = null
            try {
                // Reflection needs a public no-argument constructor; on IllegalAccessException or
                // InstantiationException the error is printed and null is returned.
                dialog = dialogClass.newInstance()
                if (args != null && dialog != null) {
                    dialog.arguments = args
                }
                if (dialog != null) {
                    dialog.mActivity = activity
                }
                val transaction = activity.supportFragmentManager.beginTransaction()
                // The class name is used as the fragment tag, so two dialogs of one class share a
                // tag.
                transaction.add(dialog!!, dialogClass.name)
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state.
                transaction.commitAllowingStateLoss()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
            return dialog
        }

        fun showDialog(tag: String, activity: FragmentActivity, dialogClass: Class<out BaseDialogFragment>, args: Bundle?): BaseDialogFragment? {
            var dialog: BaseDialogFragment? = null
            try {
                dialog = if (map.containsKey(tag)) {
                    map[tag]
                } else {
                    dialogClass.newInstance()
                }
                // If the dialog is already added, it is returned as is and args are ignored, so
                // repeated calls with one tag do not stack a second copy.
                if (dialog != null && dialog.isAdded) {
                    return dialog
                }
                if (args != null && dialog != null) {
                    dialog.arguments = args
                }
                if (dialog != null) {
                    dialog.mActivity = activity
                }
                val transaction = activity.supportFragmentManager.beginTransaction()
                // The fragment tag is still the class name; the tag argument only keys the map.
                transaction.add(dialog!!, dialogClass.name)
                transaction.commitAllowingStateLoss()
                map[tag] = dialog
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
            return dialog
        }
    }
}
