/*
 * Each constant carries a negative int, read through getCode, which keeps these codes apart from
 * 0, the code Resource.success uses.
 */
package io.rong.debox.common;

/**
 * Local error codes for IM calls that fail; the network codes of the SDK map to NETWORK_ERROR, the rest to
 * IM_ERROR.
 */
public enum ErrorCode {
    NETWORK_ERROR(-1),
    IM_ERROR(-2);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
