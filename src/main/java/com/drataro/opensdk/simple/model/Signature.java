/*
 * Signing request model: the constructor presets the action to "sign", and callers fill in the
 * message, sign type, memo and hash flag.
 */
package com.drataro.opensdk.simple.model;

import com.drataro.opensdk.NoProguardBase;

public class Signature extends BaseInfo implements NoProguardBase {
    /**
     * Defaults to false when setHash is never called.
     */
    private boolean hash;
    /**
     * Free-form string; no values are checked here.
     */
    private String signType;
    private String memo;
    private String message;

    public Signature() {
        setAction("sign");
    }

    public String getMemo() {
        return memo;
    }

    public String getMessage() {
        return message;
    }

    public String getSignType() {
        return signType;
    }

    public boolean isHash() {
        return hash;
    }

    public void setHash(boolean hash) {
        this.hash = hash;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
