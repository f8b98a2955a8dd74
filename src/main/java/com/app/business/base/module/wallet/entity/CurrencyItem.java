/*
 * Holds one currency option, with a code, name, symbol, an int flag and a selection mark, and can
 * travel in a Parcel between Android components. getCurrencyText formats an amount through
 * BalanceUtils and appends the currency code. The Parcel constructor must read the fields in the
 * same order that writeToParcel writes them.
 */
package com.app.business.base.module.wallet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.business.base.module.wallet.utils.BalanceUtils;

public class CurrencyItem implements Parcelable {
    private String name;
    private String code;
    private final String symbol;
    /**
     * The -1 initializer is always overwritten, because both constructors assign flag.
     */
    private int flag = -1;
    /**
     * Public, so it can be changed directly as well as through setSelected.
     */
    public boolean isSelected;
    public CurrencyItem(String code, String name, String symbol, int flag)
    {
        this.code = code;
        this.name = name;
        this.symbol = symbol;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order is name, code, symbol, flag, then isSelected as 1 or 0; the Parcel
        // constructor must read in this same order.
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(symbol);
        dest.writeInt(flag);
        dest.writeInt(isSelected?1:0);
    }
    public CurrencyItem(Parcel in)
    {
        name = in.readString();
        code = in.readString();
        symbol = in.readString();
        flag = in.readInt();
        // Only the value 1 restores true; any other int reads back as false.
        isSelected = in.readInt()==1;
    }
    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<CurrencyItem> CREATOR = new Creator<CurrencyItem>()
    {
        @Override
        public CurrencyItem createFromParcel(Parcel in)
        {
            return new CurrencyItem(in);
        }

        @Override
        public CurrencyItem[] newArray(int size)
        {
            return new CurrencyItem[size];
        }
    };

    public String getCode()
    {
        return code;
    }

    public String getCurrencyText(double value)
    {
        String typeCode;
        typeCode = getCode();
        String valueTxt = BalanceUtils.genCurrencyString(value, "");
        // Joins the formatted amount and the code with one space, so a null code ends the text
        // with "null".
        return valueTxt + " " + typeCode;
    }

    public int getFlag()
    {
        return flag;
    }

    public String getName()
    {
        return name;
    }

    public String getSymbol()
    {
        return symbol;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

}
