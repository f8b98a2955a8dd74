/*
 * Describes one fiat currency for display, as MonetaryUnitStore builds it: title and symbol in the
 * device language, ISO code, icon resource and whether it is the saved choice.
 */
package currency;

import java.io.Serializable;

/**
 * A fiat currency values can be shown in: its name, ISO code, symbol, icon and whether it is the
 * selected one.
 */
public class MonetaryUnit implements Serializable {
    private String title;
    private String code;
    private String symbol;
    /**
     * Drawable resource id; MonetaryUnitStore gives every currency the same default logo.
     */
    private int icon;
    private boolean selected;

    public MonetaryUnit(String title, String code, String symbol, int icon, boolean selected) {
        this.title = title;
        this.code = code;
        this.symbol = symbol;
        this.icon = icon;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this object; MonetaryUnitStore.setSelectedUnit is what saves the choice.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
