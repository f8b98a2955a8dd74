// Stand-in for RongCloud IMLib's io.rong.common.ParcelUtils: null-safe Parcel read/write helpers used by message contents.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    private static final int EXIST = 1;
    private static final int NULL = 0;

    public static void writeToParcel(Parcel out, String value) {
        if (value == null) {
            out.writeInt(NULL);
        } else {
            out.writeInt(EXIST);
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (value == null) {
            out.writeInt(NULL);
        } else {
            out.writeInt(EXIST);
            out.writeInt(value);
        }
    }

    public static void writeToParcel(Parcel out, Long value) {
        if (value == null) {
            out.writeInt(NULL);
        } else {
            out.writeInt(EXIST);
            out.writeLong(value);
        }
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T value) {
        if (value == null) {
            out.writeInt(NULL);
        } else {
            out.writeInt(EXIST);
            out.writeParcelable(value, 0);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readString() : null;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == EXIST ? in.<T>readParcelable(cls.getClassLoader()) : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readInt() : null;
    }

    public static Long readLongFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readLong() : null;
    }
}
