/*
 * Activity that forwards its launching intent to the TPManager singleton in onCreate, then
 * finishes at once.
 */
package com.drataro.opensdk.base;

import android.app.Activity;
import android.os.Bundle;

public class TPAssistActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TPManager.getInstance().handleIntent(this.getIntent());
        finish();
    }
}
