/*
 * Copies the launching intent's "bcId" long extra into the ImportMnemonicActivity passed to
 * inject, after fetching a SerializationService through ARouter.
 */
package com.teldavex.wallet.assets.activity.imports;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImportMnemonicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImportMnemonicActivity substitute = (ImportMnemonicActivity)target;
    // The field's current value is the default, so a missing extra leaves bcId as it was, 0 unless
    // set earlier.
    substitute.bcId = substitute.getIntent().getLongExtra("bcId", substitute.bcId);
  }
}
