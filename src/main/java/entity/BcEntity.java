/*
 * Serializable value object for a chain, with plain getters and setters and no checks; every
 * string starts empty rather than null.
 */
package entity;

import java.io.Serializable;

/**
 * One supported block chain (RmBlockChainWork) with its name in the current language
 * (RmBlockChainName); id is the chain id the wallets refer to as bcId.
 */
public class BcEntity implements Serializable {
    private long id = 0;
    private String chain = "";
    private String name = "";
    private String symbol = "";
    private String chainType = "";
    private String icon = "";
    /**
     * Both links are kept as given; nothing here builds a link for a transaction or address.
     */
    private String txUrl = "";
    private String explorerUrl = "";
    /**
     * Nothing here limits how many instances can have selected set at once.
     */
    private boolean selected = false;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getChainType() {
        return chainType;
    }

    public void setChainType(String chainType) {
        this.chainType = chainType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTxUrl() {
        return txUrl;
    }

    public void setTxUrl(String txUrl) {
        this.txUrl = txUrl;
    }

    public String getExplorerUrl() {
        return explorerUrl;
    }

    public void setExplorerUrl(String explorerUrl) {
        this.explorerUrl = explorerUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
