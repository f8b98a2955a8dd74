/*
 * A Serializable tier whose fields are fixed by the constructor, except check, the only one with a
 * setter. Nothing here keeps just one tier checked, so whoever sets check must clear the others.
 */
package com.app.business.base.module.ov;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * One gas price tier offered for a DApp transaction: its name, the gas price in wei, about how many
 * seconds it takes, and whether it is the chosen one.
 */
public class GasFee implements Serializable {
    private int id;
    private String name;
    /**
     * A BigInteger, so wei values beyond the long range fit.
     */
    private BigInteger fee;
    private long time;
    private boolean check;

    public GasFee(int id, String name, BigInteger fee, long time, boolean check) {
        this.id = id;
        this.name = name;
        this.fee = fee;
        this.time = time;
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigInteger getFee() {
        return fee;
    }

    public long getTime() {
        return time;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
