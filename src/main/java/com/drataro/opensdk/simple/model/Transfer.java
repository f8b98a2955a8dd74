/*
 * Transfer request model: the constructor presets the action to "transfer", and the fields
 * describe sender, receiver, amount, token symbol and contract, memo and a description. All fields
 * are plain storage, and no method checks or converts them.
 */
package com.drataro.opensdk.simple.model;

import com.drataro.opensdk.NoProguardBase;

public class Transfer extends BaseInfo implements NoProguardBase {
    private String from;
    private String to;
    /**
     * A double with default 0.0, and nothing in this class scales it by precision or decimal.
     */
    private double amount;
    private String memo;
    /**
     * precision and decimal are separate ints that both default to 0, and neither setter relates
     * one to the other.
     */
    private int precision;
    private int decimal;
    private String symbol;
    private String contract;
    private String desc;

    public Transfer() {
        setAction("transfer");
    }

    public double getAmount() {
        return amount;
    }

    public String getContract() {
        return contract;
    }

    public int getDecimal() {
        return decimal;
    }

    public String getDesc() {
        return desc;
    }

    public String getFrom() {
        return from;
    }

    public String getMemo() {
        return memo;
    }

    public int getPrecision() {
        return precision;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTo() {
        return to;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setDecimal(int decimal) {
        this.decimal = decimal;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
