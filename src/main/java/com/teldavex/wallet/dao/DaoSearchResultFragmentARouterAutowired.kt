/*
 * Copies the "search" string from the fragment's arguments into searchKeyword, and keeps the
 * field's current value when the key is missing.
 */
package com.teldavex.wallet.dao

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "search" argument into [DaoSearchResultFragment.searchKeyword]. */
class `DaoSearchResultFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DaoSearchResultFragment
    // The arguments bundle must be set before inject runs, or the !! throws.
    substitute.searchKeyword = substitute.arguments!!.getString("search", substitute.searchKeyword)
  }
}
