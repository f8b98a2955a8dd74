/*
 * Keeps a map from actionId to listener, guarded by synchronized blocks. send registers the
 * listener and launches the wallet app; handleIntent removes the listener for the answer's
 * actionId and dispatches by result code. The authorize, signature and transfer calls differ only
 * in the model they pass.
 */
package com.drataro.opensdk.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drataro.opensdk.simple.model.Authorize;
import com.drataro.opensdk.simple.model.BaseInfo;
import com.drataro.opensdk.simple.model.Signature;
import com.drataro.opensdk.simple.model.Transfer;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends requests (authorize, sign, transfer) to the external wallet app and hands its answers to
 * the listener of each request. A request opens "tpoutside://pull.activity?param={json}" with the
 * model as JSON plus the package to answer to; the wallet app answers by starting TPAssistActivity
 * with the extra "result": {"actionId", "result": 1 success / 0 cancel / 2 error, "data",
 * "message"}.
 */
public class TPManager {
    public static final String SCHEME = "tpoutside://pull.activity";
    public static final String EXTRA_RESULT = "result";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_CANCEL = 0;

    private static final TPManager INSTANCE = new TPManager();

    /**
     * Pending requests by actionId; every read and write locks on the map itself.
     */
    private final Map<String, TPListener> listeners = new HashMap<>();

    public static TPManager getInstance() {
        return INSTANCE;
    }

    public void authorize(Context context, Authorize authorize, TPListener listener) {
        send(context, authorize, listener);
    }

    public void signature(Context context, Signature signature, TPListener listener) {
        send(context, signature, listener);
    }

    public void transfer(Context context, Transfer transfer, TPListener listener) {
        send(context, transfer, listener);
    }

    /** Reads the wallet app's answer and calls the listener of its request once. */
    public void handleIntent(Intent intent) {
        // Intents without the result extra are ignored, so every incoming intent can be passed
        // here.
        if (intent == null || intent.getStringExtra(EXTRA_RESULT) == null) return;
        JSONObject answer = JSON.parseObject(intent.getStringExtra(EXTRA_RESULT));
        TPListener listener;
        synchronized (listeners) {
            // remove rather than get, so a second answer with the same actionId, or one with an
            // unknown id, finds no listener and is dropped.
            listener = listeners.remove(answer.getString("actionId"));
        }
        if (listener == null) return;
        // getIntValue gives 0 for a missing result, so such an answer is reported as a cancel; any
        // value other than 1 or 0 goes to onError.
        int result = answer.getIntValue("result");
        if (result == RESULT_SUCCESS) {
            listener.onSuccess(answer.getString("data"));
        } else if (result == RESULT_CANCEL) {
            listener.onCancel(answer.getString("message"));
        } else {
            listener.onError(answer.getString("message"));
        }
    }

    private void send(Context context, BaseInfo info, TPListener listener) {
        // An actionId set by the caller is kept; otherwise the current time in ms becomes the key.
        if (info.getActionId() == null) info.setActionId(String.valueOf(System.currentTimeMillis()));
        JSONObject param = (JSONObject) JSON.toJSON(info);
        // The model's JSON plus callbackPackage is URI-encoded as the single param query value.
        param.put("callbackPackage", context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SCHEME + "?param=" + Uri.encode(param.toJSONString())));
        // NEW_TASK lets a non-Activity context, such as the application, start the wallet app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The listener is registered before startActivity, so an answer cannot arrive ahead of
            // it.
            synchronized (listeners) {
                listeners.put(info.getActionId(), listener);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            synchronized (listeners) {
                listeners.remove(info.getActionId());
            }
            listener.onError(e.getMessage());
        }
    }
}
