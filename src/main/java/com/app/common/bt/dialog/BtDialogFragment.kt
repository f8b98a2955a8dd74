/*
 * Adds view binding to BaseDialogFragment: onCreateView inflates through getViewBind, stores the
 * result in binding, then calls initView, so initView can already use binding.
 */
package com.app.common.bt.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BtDialogFragment<VB : ViewBinding> : BaseDialogFragment() {
    lateinit var binding :VB
    abstract fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initView()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getViewBind(inflater,container)
        initView()
        return binding.root
    }
}
