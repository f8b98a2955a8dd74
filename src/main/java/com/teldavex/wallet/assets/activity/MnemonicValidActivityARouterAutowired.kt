/*
 * Router injector that sets MnemonicValidActivity.wallet from the intent's serializable extra
 * stored under the key "wallet".
 */
package com.teldavex.wallet.assets.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import entity.WalletEntity
import com.alibaba.android.arouter.launcher.ARouter

class `MnemonicValidActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as MnemonicValidActivity
		// A missing extra leaves the field null, which initView treats as a failure, and an extra
		// of another type throws ClassCastException.
		substitute.wallet = substitute.intent.getSerializableExtra("wallet") as WalletEntity?
	}
}
