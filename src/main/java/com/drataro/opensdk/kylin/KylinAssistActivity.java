/*
 * Activity that forwards its launching intent to the KylinManager singleton in onCreate and then
 * finishes immediately, following the same flow as TPAssistActivity.
 */
package com.drataro.opensdk.kylin;

import android.app.Activity;
import android.os.Bundle;

public class KylinAssistActivity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KylinManager.getInstance().handleIntent(this.getIntent());
        finish();
    }
}
