// Stand-in for the external wallet app that com.drataro.opensdk talks to: it opens on
// "tpoutside://pull.activity?param={json}", answers as the wallet app would (the user approving)
// and returns the answer to the calling app's TPAssistActivity in the extra "result".
package com.drataro.wallet;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.nio.charset.StandardCharsets;

/**
 * Parses the param JSON and builds an answer carrying the request's actionId. It sends that answer
 * by starting the caller's TPAssistActivity, then finishes. login gives the address, the first
 * chain id ("1" when there is none) and the public key. sign gives a 65-byte r, s, v signature,
 * and any other action gets result 2. The key is created on first use and kept as hex in private
 * preferences, so the address stays the same across launches.
 */
public class ExternalWalletActivity extends Activity {
    private static final String PREFS = "external_wallet";
    private static final String KEY = "private_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String param = data == null ? null : data.getQueryParameter("param");
        if (param != null) {
            JSONObject request = JSON.parseObject(param);
            answer(request.getString("callbackPackage"), handle(request));
        }
        finish();
    }

    /** Answers a request: authorize gives the wallet's address, sign signs the message (personal sign). */
    private JSONObject handle(JSONObject request) {
        JSONObject answer = new JSONObject();
        answer.put("actionId", request.getString("actionId"));
        ECKeyPair keyPair = keyPair();
        String address = Numeric.prependHexPrefix(Keys.getAddress(keyPair));
        String action = request.getString("action");
        if ("login".equals(action)) {
            JSONObject wallet = new JSONObject();
            wallet.put("wallet", address);
            wallet.put("chainId", chainId(request));
            wallet.put("publickey", Numeric.toHexStringWithPrefixZeroPadded(keyPair.getPublicKey(), 128));
            wallet.put("action", action);
            wallet.put("actionId", request.getString("actionId"));
            answer.put("result", 1);
            answer.put("data", wallet.toJSONString());
        } else if ("sign".equals(action)) {
            String message = request.getString("message");
            byte[] bytes = message.startsWith("0x") ? Numeric.hexStringToByteArray(message) : message.getBytes(StandardCharsets.UTF_8);
            Sign.SignatureData signature = Sign.signPrefixedMessage(bytes, keyPair);
            byte[] joined = new byte[65];
            System.arraycopy(signature.getR(), 0, joined, 0, 32);
            System.arraycopy(signature.getS(), 0, joined, 32, 32);
            joined[64] = signature.getV()[0];
            answer.put("result", 1);
            answer.put("data", Numeric.toHexString(joined));
        } else {
            answer.put("result", 2);
            answer.put("message", "Unsupported action: " + action);
        }
        return answer;
    }

    private String chainId(JSONObject request) {
        JSONArray chains = request.getJSONArray("blockchains");
        return chains == null || chains.isEmpty() ? "1" : chains.getJSONObject(0).getString("chainId");
    }

    /** The wallet's own key, made once. */
    private ECKeyPair keyPair() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        String key = prefs.getString(KEY, null);
        if (key == null) {
            try {
                key = Numeric.toHexStringNoPrefixZeroPadded(Keys.createEcKeyPair().getPrivateKey(), 64);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            prefs.edit().putString(KEY, key).apply();
        }
        return ECKeyPair.create(Numeric.toBigInt(key));
    }

    private void answer(String callbackPackage, JSONObject answer) {
        if (callbackPackage == null) return;
        Intent intent = new Intent();
        intent.setClassName(callbackPackage, "com.drataro.opensdk.base.TPAssistActivity");
        intent.putExtra("result", answer.toJSONString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
