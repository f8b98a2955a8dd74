/*
 * Shared state for the request models: action name, action id, expiry, dapp name and icon,
 * protocol, version, callback URL and target chains. Each subclass sets action in its constructor,
 * and everything else is a plain field with a getter and setter. No method here validates or
 * transforms a value.
 */
package com.drataro.opensdk.simple.model;

import com.drataro.opensdk.NoProguardBase;

import java.util.List;

/**
 * Cannot be instantiated directly; each concrete subclass shown calls setAction in its constructor
 * to fix its own action name.
 */
public abstract class BaseInfo implements NoProguardBase {
    private String action;
    private String actionId;
    /**
     * Stays 0 unless setExpired is called; this class implies no unit for it.
     */
    private long expired;
    private String dappName;
    private String dappIcon;
    /**
     * Defaults to "DrataRo" unless the caller overrides it.
     */
    private String protocol = "DrataRo";
    /**
     * Preset to "1.2.0" on every instance; setVersion replaces it.
     */
    private String version = "1.2.0";
    private String callbackUrl;
    /**
     * Single-chain field kept beside blockchains; the two are independent, and setting one does
     * not touch the other.
     */
    @Deprecated
    private String blockchain;
    /**
     * Holds the list reference passed to setBlockchains and stays null until then.
     */
    private List<Blockchain> blockchains;


    public String getAction() {
        return action;
    }

    public String getActionId() {
        return actionId;
    }

    /**
     * Deprecated, use {@link #getBlockchains()} instead.
     */
    @Deprecated
    public String getBlockchain() {
        return blockchain;
    }

    public List<Blockchain> getBlockchains() {
        return blockchains;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getDappIcon() {
        return dappIcon;
    }

    public String getDappName() {
        return dappName;
    }

    public long getExpired() {
        return expired;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getVersion() {
        return version;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    /**
     * Deprecated. 使用 {@link #setBlockchains(List)} 代替。
     */
    @Deprecated
    public void setBlockchain(String blockchain) {
        this.blockchain = blockchain;
    }

    public void setBlockchains(List<Blockchain> blockchains) {
        this.blockchains = blockchains;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setDappIcon(String dappIcon) {
        this.dappIcon = dappIcon;
    }

    public void setDappName(String dappName) {
        this.dappName = dappName;
    }

    public void setExpired(long expired) {
        this.expired = expired;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
