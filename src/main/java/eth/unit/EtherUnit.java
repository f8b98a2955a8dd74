/*
 * decimals is the power of ten from one unit down to wei: GWEI at 9 means 1 GWEI = 10^9 wei.
 */
package eth.unit;

/**
 * Units of ether with the number of decimals each is below WEI's scale.
 */
public enum EtherUnit {
    WEI(0),
    GWEI(9),
    ETHER(18);

    private final int decimals;

    EtherUnit(int decimals) {
        this.decimals = decimals;
    }

    public int getDecimals() {
        return decimals;
    }
}
