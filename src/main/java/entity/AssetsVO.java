/*
 * Serializable value object for one wallet asset, with plain getters and setters and no logic.
 * Every field starts non-null, so a fresh instance reads as a coin of no chain with a "0" balance
 * and zero values.
 */
package entity;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * One asset row of a wallet (RmAssets): the chain's main coin (mainCoin) or a token by its contract
 * address, with its balance; totalValue is balance x price, filled by the asset list. assetType and
 * nftType are "0" for a coin or token and "1" for an NFT; usdValue is the same in USD.
 */
public class AssetsVO implements Serializable {
    private long id = 0;
    private long walletId = 0;
    private long bcId = 0;
    private String chain = "";
    private String symbol = "";
    private String name = "";
    private String icon = "";
    private String address = "";
    /**
     * balance and decimals are strings, so any arithmetic must parse them first, for example into
     * BigDecimal; decimals start at "0".
     */
    private String balance = "0";
    private String decimals = "0";
    private boolean mainCoin = false;
    /**
     * assetType and nftType are strings, so compare them with equals and not ==.
     */
    private String assetType = "0";
    private String nftType = "0";
    /**
     * Both values start at BigDecimal.ZERO, so sums over a list need no null checks unless a
     * setter stores null.
     */
    private BigDecimal totalValue = BigDecimal.ZERO;
    private BigDecimal usdValue = BigDecimal.ZERO;
    private long updateTime = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }

    public long getBcId() {
        return bcId;
    }

    public void setBcId(long bcId) {
        this.bcId = bcId;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Stores the string as given, with no parsing or checking of the number.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDecimals() {
        return decimals;
    }

    public void setDecimals(String decimals) {
        this.decimals = decimals;
    }

    public boolean isMainCoin() {
        return mainCoin;
    }

    public void setMainCoin(boolean mainCoin) {
        this.mainCoin = mainCoin;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getNftType() {
        return nftType;
    }

    public void setNftType(String nftType) {
        this.nftType = nftType;
    }

    public BigDecimal getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(BigDecimal totalValue) {
        this.totalValue = totalValue;
    }

    public BigDecimal getUsdValue() {
        return usdValue;
    }

    public void setUsdValue(BigDecimal usdValue) {
        this.usdValue = usdValue;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
