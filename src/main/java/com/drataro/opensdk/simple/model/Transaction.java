/*
 * Transaction request model: the constructor presets the action to "pushTransaction" and adds
 * three string fields for payload, actions and transaction data.
 */
package com.drataro.opensdk.simple.model;

import com.drataro.opensdk.NoProguardBase;

public class Transaction extends BaseInfo implements NoProguardBase {
    /**
     * All three start as empty strings, so their getters return "" rather than null until set.
     */
    private String payload = "";
    private String actions = "";
    private String txData = "";

    public Transaction()
    {
        setAction("pushTransaction");
    }

    public String getActions()
    {
        return actions;
    }

    public String getPayload()
    {
        return payload;
    }

    public String getTxData()
    {
        return txData;
    }

    public void setActions(String actions)
    {
        this.actions = actions;
    }

    public void setPayload(String payload)
    {
        this.payload = payload;
    }

    public void setTxData(String txData)
    {
        this.txData = txData;
    }
}
