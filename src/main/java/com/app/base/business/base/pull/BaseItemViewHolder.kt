/*
 * Open view holder subclass that adds nothing to BaseViewHolder's behavior.
 */
package com.app.base.business.base.pull

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseItemViewHolder(view: View) : BaseViewHolder(view) {





}
