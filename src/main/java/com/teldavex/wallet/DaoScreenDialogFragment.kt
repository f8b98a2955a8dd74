/*
 * A bottom-sheet dialog that only inflates its layout and binds nothing, opened by passing its
 * class to the shared dialog launcher.
 */
package com.teldavex.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.teldavex.wallet.dao.databinding.DialogFragmentDaoScreenBinding

class DaoScreenDialogFragment :
    BaseBottomDialogFragment<DialogFragmentDaoScreenBinding>(){

    /**
     * Empty, so the layout shows exactly as inflated, with no listeners or data attached.
     */
    override fun initView() {

    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentDaoScreenBinding {
        return DialogFragmentDaoScreenBinding.inflate(inflater, container, false)
    }

    companion object {
        fun show(activity: FragmentActivity) {
            // The launcher gets the class rather than an instance, so no arguments reach the
            // dialog.
            BaseDialogFragment.showDialog(activity, DaoScreenDialogFragment::class.java)
        }
    }
}
