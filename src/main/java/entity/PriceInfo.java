/*
 * Serializable value object in which price is a string but usdPrice is a double, so the two need
 * different parsing and rounding.
 */
package entity;

import java.io.Serializable;

/**
 * The price of one asset (RmTokenTicker): in the selected fiat currency (price, symbol) and in USD.
 */
public class PriceInfo implements Serializable {
    private long assetId = 0;
    private String price = "";
    /**
     * A double may not hold a decimal price exactly; multiply through BigDecimal when exact values
     * matter.
     */
    private double usdPrice = 0;
    private String symbol = "";
    private long updateTime = 0;

    public long getAssetId() {
        return assetId;
    }

    public void setAssetId(long assetId) {
        this.assetId = assetId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getUsdPrice() {
        return usdPrice;
    }

    public void setUsdPrice(double usdPrice) {
        this.usdPrice = usdPrice;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
