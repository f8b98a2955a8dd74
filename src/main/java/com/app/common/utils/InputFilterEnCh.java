package com.app.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilterEnCh implements InputFilter {
    public  String    regEx      = "[\\u4e00-\\u9fa5]";
    /**
     * Limit picked by the latest filter call; it is overwritten on every call.
     */
    public  int       mMaxLength = 0;
    public  int       MAX_EN;
    public  int       MAX_CN;
    public  int       HAS_CN;
    /**
     * Called on every filter pass with no null check, so it must be non-null.
     */
    private onCallBackListener listener;

    public InputFilterEnCh(int MAX_EN, int MAX_CN, int HAS_CN, onCallBackListener listener) {
        this.MAX_EN = MAX_EN;
        this.MAX_CN = MAX_CN;
        this.HAS_CN = HAS_CN;
        this.listener = listener;
    }

    public interface onCallBackListener{
        void call(int maxLength, int curLength);
    }

    /**
     * @return 获得字符串中中文个数
     */
    private int getChineseCount(String str) {
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        int count = 0;
        // The pattern has no groups, so groupCount() is 0 and the inner loop adds exactly one per
        // match; "ab中文" gives 2.
        while (matcher.find()) {
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // Both counts and lengths cover the whole existing text and the whole source, not only the
        // start..end or dstart..dend ranges.
        int destCount = getChineseCount(dest.toString());
        int sourceCount = getChineseCount(source.toString());
        int destLen = dest.toString().length();
        int sourceLen = source.toString().length();

        new StringBuilder().append("已经存在中文个数:").append(destCount).append("    新加入中文个数:")
                .append(sourceCount).append("       全部：").append(destLen).append("      新加：").append(sourceLen);

        // Example: MAX_EN 20, MAX_CN 10, HAS_CN 1: one such character anywhere switches the limit
        // from 20 to 10.
        if ((destCount + sourceCount) >= HAS_CN) {
            mMaxLength = MAX_CN;
        } else {
            mMaxLength = MAX_EN;
        }

        if (destLen + sourceLen <= mMaxLength) {
            listener.call(mMaxLength, destLen + sourceLen);
            return source;
        } else {
            // This branch means destLen + sourceLen exceeds the limit, so mMax is below sourceLen
            // and substring stays in bounds. Limit 10, existing length 7, source "abcdef": mMax 3
            // returns "abc" and reports 10. If mMax is 0 or less, "" rejects the insertion.
            int mMax = mMaxLength - destLen;
            if (mMax > 0) {
                //substring 包左不包右
                String subS = source.toString().substring(0, mMax);
                listener.call(mMaxLength, destLen + subS.length());
                return subS;
            }else {
                listener.call(mMaxLength, destLen);
                return "";
            }
        }
    }
}
