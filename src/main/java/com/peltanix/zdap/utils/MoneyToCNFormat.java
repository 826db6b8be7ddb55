/*
 * Converts a double amount to Chinese uppercase money text: the amount is rounded to fen, its sign
 * becomes a "负" prefix, the yuan part is written as a 万 group plus a units group via section(),
 * and 角/分 follow with the zero rules of written amounts.
 */
package com.peltanix.zdap.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额转中文大写，例如 1005.3 → 壹仟零伍元叁角，100000 → 壹拾万元整，-0.05 → 负伍分。
 * 四舍五入到分；绝对值达到一亿时返回 {@link #OVER_LIMIT}。
 */
public class MoneyToCNFormat {
    /** 超出上限时的返回值，调用方按这个字符串判断 */
    public static final String OVER_LIMIT = "金额超出最大金额亿";

    private static final String[] NUM = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNIT = {"", "拾", "佰", "仟"};
    private static final BigDecimal MAX = new BigDecimal("100000000");

    public static String formatToCN(double money) {
        // valueOf goes through the double's shortest decimal text, so 1.005 rounds to 1.01; NaN or
        // infinity make it throw NumberFormatException.
        BigDecimal amount = BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP);
        String sign = amount.signum() < 0 ? "负" : "";
        amount = amount.abs();
        // Checked after rounding, so 99999999.995 already counts as over the limit.
        if (amount.compareTo(MAX) >= 0) {
            return OVER_LIMIT;
        }
        // Cannot throw here: below the limit fen is under 10^10 with no fraction left.
        long fen = amount.movePointRight(2).longValueExact();
        if (fen == 0) {
            return "零元整";
        }
        int yuan = (int) (fen / 100);
        int jiao = (int) (fen / 10 % 10);
        int f = (int) (fen % 10);

        StringBuilder sb = new StringBuilder(sign);
        if (yuan > 0) {
            int high = yuan / 10000;
            int low = yuan % 10000;
            if (high > 0) {
                sb.append(section(high)).append("万");
                // A 万 group followed by a units group under 1000 needs one 零 between them: 10050 →
                // 壹万零伍拾元整.
                if (low > 0 && low < 1000) {
                    sb.append("零");
                }
            }
            if (low > 0) {
                sb.append(section(low));
            }
            sb.append("元");
        }
        if (jiao == 0 && f == 0) {
            sb.append("整");
            return sb.toString();
        }
        if (jiao > 0) {
            sb.append(NUM[jiao]).append("角");
        } else if (yuan > 0) {
            // 有元无角有分：壹元零伍分
            sb.append("零");
        }
        if (f > 0) {
            sb.append(NUM[f]).append("分");
        }
        return sb.toString();
    }

    /**
     * 0 < n < 10000 的四位一节，中间的连续零只读一个"零"，末尾的零不读。
     */
    private static String section(int n) {
        StringBuilder sb = new StringBuilder();
        boolean pendingZero = false;
        for (int i = 3; i >= 0; i--) {
            int d = n / (int) Math.pow(10, i) % 10;
            if (d == 0) {
                // Zeros before the first non-zero digit leave pendingZero false, so 50 yields 伍拾
                // and 10 yields 壹拾 with no leading 零.
                pendingZero = sb.length() > 0;
            } else {
                if (pendingZero) {
                    sb.append("零");
                    pendingZero = false;
                }
                sb.append(NUM[d]).append(UNIT[i]);
            }
        }
        return sb.toString();
    }
}
