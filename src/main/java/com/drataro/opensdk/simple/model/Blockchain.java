/*
 * Describes one target chain as a network string plus a chain id, and instances go into the
 * blockchains list of BaseInfo.
 */
package com.drataro.opensdk.simple.model;

import com.drataro.opensdk.NoProguardBase;

public class Blockchain implements NoProguardBase {
    private String chainId;
    private String network;

    public Blockchain(){
    }

    /**
     * Leaves chainId null.
     */
    public Blockchain(String network){
        this.network = network;
    }

    /**
     * Takes network first and then chainId, the reverse of the field declaration order.
     */
    public Blockchain(String network, String chainId) {
        this.network = network;
        this.chainId = chainId;
    }

    public String getChainId() {
        return chainId;
    }

    public String getNetwork() {
        return network;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

}
