/*
 * Holds shared numeric limits and an interval as public static final constants, so callers read
 * them without creating an instance.
 */
package io.rong.debox.common;

public class Constant {
    public static final int GROUP_NAME_MIN_LENGTH       = 2;
    public static final int GROUP_NAME_EMOJI_MIN_LENGTH = 4;
    public static final int GROUP_NAME_MAX_LENGTH       = 10;
    public static final int GROUP_NOTICE_MAX_LENGTH     = 100;
    public static final int POKE_MESSAGE_MEX_LENGTH     = 20;
    /**
     * The lowercase long suffix makes the product 60000 a long, not an int.
     */
    public static final long POKE_MESSAGE_INTERVAL  = 60 * 1000l;
}
