/*
 * Request model whose constructor presets the action to "login"; beyond the shared BaseInfo fields
 * it adds only a memo string.
 */
package com.drataro.opensdk.simple.model;

import com.drataro.opensdk.NoProguardBase;

public class Authorize extends BaseInfo implements NoProguardBase {
    private String memo;

    public Authorize() {
        setAction("login");
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
