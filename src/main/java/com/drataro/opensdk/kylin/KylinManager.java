/*
 * Forwards every intent it is given, unchanged, to TPManager's handleIntent through one shared
 * instance that is created when the class loads. It keeps no state of its own.
 */
package com.drataro.opensdk.kylin;

import android.content.Intent;

import com.drataro.opensdk.base.TPManager;

/**
 * The wallet app's answers that arrive through KylinAssistActivity: the same answer format as
 * TPAssistActivity, so they go to the listener of the request in TPManager.
 */
public class KylinManager {
    private static final KylinManager INSTANCE = new KylinManager();

    public static KylinManager getInstance() {
        return INSTANCE;
    }

    public void handleIntent(Intent intent) {
        TPManager.getInstance().handleIntent(intent);
    }
}
