package com.peltanix.zdap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.peltanix.zdap.utils.Calculate;
import com.peltanix.zdap.utils.DateUtils;
import com.peltanix.zdap.utils.MoneyToCNFormat;
import com.peltanix.zdap.utils.TimeUtil;

import org.junit.Test;

import java.util.Date;

/**
 * The rules of the utils as their callers use them: the amount keypads (MoneyToCNFormat), the calculator
 * popup (Calculate, fed the keypad's × ÷ % and its own earlier results) and the server's time strings
 * (TimeUtil, DateUtils).
 */
public class UtilsRulesTest {

    @Test
    public void moneyIsSpelledInChineseCapitals() {
        // zeros inside a section and between 万 and the rest read as one 零
        assertEquals("壹仟零伍元叁角", MoneyToCNFormat.formatToCN(1005.3));
        assertEquals("壹万零伍拾元整", MoneyToCNFormat.formatToCN(10050));
        assertEquals("壹佰零壹万元整", MoneyToCNFormat.formatToCN(1010000));
        assertEquals("壹仟万零壹佰元整", MoneyToCNFormat.formatToCN(10000100));
        assertEquals("壹仟贰佰叁拾肆万壹仟贰佰叁拾肆元整", MoneyToCNFormat.formatToCN(12341234));
        // whole yuan end in 整
        assertEquals("壹拾万元整", MoneyToCNFormat.formatToCN(100000));
        // Double.parseDouble("12.") is 12.0, so keypad text ending in a point reads as whole yuan.
        assertEquals("壹拾贰元整", MoneyToCNFormat.formatToCN(Double.parseDouble("12.")));
        assertEquals("零元整", MoneyToCNFormat.formatToCN(0));
        // jiao and fen
        assertEquals("伍角", MoneyToCNFormat.formatToCN(0.5));
        assertEquals("伍分", MoneyToCNFormat.formatToCN(0.05));
        assertEquals("壹元零伍分", MoneyToCNFormat.formatToCN(1.05));
        assertEquals("叁元贰角伍分", MoneyToCNFormat.formatToCN(3.25));
        assertEquals("壹拾万元零伍分", MoneyToCNFormat.formatToCN(100000.05));
        // rounded half up to the fen
        assertEquals("壹角叁分", MoneyToCNFormat.formatToCN(0.125));
        // As a double, 1.005 lies just below 1.005. The expected 壹分 shows that rounding goes by
        // the decimal value.
        assertEquals("壹元零壹分", MoneyToCNFormat.formatToCN(1.005));
        assertEquals("零元整", MoneyToCNFormat.formatToCN(0.004));
        // negative
        assertEquals("负伍分", MoneyToCNFormat.formatToCN(-0.05));
        assertEquals("负壹仟贰佰元整", MoneyToCNFormat.formatToCN(-1200));
        // the largest amount, and over it the exact text the keypads compare with
        assertEquals("玖仟玖佰玖拾玖万玖仟玖佰玖拾玖元玖角玖分", MoneyToCNFormat.formatToCN(99999999.99));
        assertEquals("金额超出最大金额亿", MoneyToCNFormat.formatToCN(100000000));
        // 99999999.995 rounds up to 100000000.00, which is over the limit.
        assertEquals("金额超出最大金额亿", MoneyToCNFormat.formatToCN(99999999.995));
        // The limit applies to the size of the amount, so negatives over it get the same text.
        assertEquals("金额超出最大金额亿", MoneyToCNFormat.formatToCN(-123456789));
    }

    @Test
    public void calculatorArithmetic() {
        // precedence and left to right
        assertEquals("14", Calculate.calculate("2+3×4"));
        assertEquals("5", Calculate.calculate("10-2-3"));
        assertEquals("1", Calculate.calculate("8÷4÷2"));
        // brackets
        assertEquals("20", Calculate.calculate("(2+3)×4"));
        assertEquals("-2", Calculate.calculate("2×(1-(3-1))×1"));
        // decimals without float error, plain digits, ten places for a division
        assertEquals("0.3", Calculate.calculate("0.1+0.2"));
        assertEquals("10", Calculate.calculate("2.5×4"));
        assertEquals("1000", Calculate.calculate("100×10"));
        assertEquals("1.5", Calculate.calculate(".5+1"));
        assertEquals("0.3333333333", Calculate.calculate("1÷3"));
        // Ten places, half up: 0.666666666666… ends in 667.
        assertEquals("0.6666666667", Calculate.calculate("2÷3"));
        // Trailing zeros are dropped, so the result is 0 rather than 0.00.
        assertEquals("0", Calculate.calculate("0.5-0.50"));
        // percent and signs
        assertEquals("4", Calculate.calculate("50%×8"));
        assertEquals("-6", Calculate.calculate("-3×2"));
        assertEquals("-6", Calculate.calculate("2×-3"));
        // an earlier result chained on, also one in Java's scientific form (sin/log results)
        assertEquals("0.9999999999", Calculate.calculate(Calculate.calculate("1÷3") + "×3"));
        // 1.0E-4 is 0.0001.
        assertEquals("1.0001", Calculate.calculate("1.0E-4+1"));

        // the popup shows "表达式错误!" for any exception
        for (String bad : new String[]{"1÷0", "5÷(2-2)", "5+", "×5", "1.2.3", "(1+2", "1+2)", "", "NaN", "Infinity"}) {
            try {
                // fail throws an AssertionError, which is an Error, so the catch of
                // RuntimeException below does not swallow it.
                fail(bad + " gave " + Calculate.calculate(bad));
            } catch (RuntimeException expected) {
                // expected
            }
        }
    }

    @Test
    public void serverTimesParseInTheirFormsAndFailToNull() {
        Date full = TimeUtil.stringToDate("2021-03-05 08:30:15");
        // The month comes back 1-based: 3 for March.
        assertArrayEquals(new int[]{2021, 3, 5, 8, 30, 15}, TimeUtil.getWholeDetail(full.getTime()));
        assertEquals(full, TimeUtil.stringToDate("2021-03-05T08:30:15"));
        assertEquals(full, TimeUtil.stringToDate("2021-03-05T08:30:15.123"));
        // Surrounding spaces are trimmed and slashes are accepted.
        assertEquals(full, TimeUtil.stringToDate(" 2021/03/05 08:30:15 "));
        assertArrayEquals(new int[]{2021, 3, 5, 8, 30, 0}, TimeUtil.getWholeDetail(TimeUtil.stringToDate("2021-03-05 08:30").getTime()));
        assertArrayEquals(new int[]{2021, 3, 5, 0, 0, 0}, TimeUtil.getWholeDetail(TimeUtil.stringToDate("2021-03-05").getTime()));
        // the H5 date pickers send year-month-day without leading zeros
        assertEquals(TimeUtil.stringToDate("2021-03-05"), TimeUtil.CalnerToDate("2021-3-5"));
        assertEquals(TimeUtil.stringToDate("2021-12-25"), TimeUtil.CalnerToDate("2021-12-25"));

        // Parsing is strict: month 13, February 30 and hour 25 give null rather than rolling over.
        for (String bad : new String[]{null, "", "abc", "2021-13-05", "2021-02-30", "2021-03-05 25:00", "2021-03-05 08:30 x"}) {
            assertNull(bad, TimeUtil.stringToDate(bad));
        }
        // Month 0 is refused too, as is null.
        assertNull(TimeUtil.CalnerToDate("2021-0-5"));
        assertNull(TimeUtil.CalnerToDate(null));
    }

    @Test
    public void dateDisplaysAndDurations() {
        String pattern = DateUtils.DatePattern.ALL_TIME.getValue();
        assertEquals("yyyy-MM-dd HH:mm:ss", pattern);
        // the edited close time (to the minute) equals the server's close time in its own form
        long server = DateUtils.getStringToDate("2021-03-05T08:30:00", pattern);
        assertEquals(TimeUtil.stringToDate("2021-03-05 08:30:00").getTime(), server);
        // A time without seconds reads as :00, so an edited close time matches the server's.
        assertEquals(server, DateUtils.getStringToDate("2021-03-05 08:30", pattern));
        // Text that cannot be parsed, and null, give 0 rather than an exception.
        assertEquals(0, DateUtils.getStringToDate("明天", pattern));
        assertEquals(0, DateUtils.getStringToDate(null, pattern));

        assertEquals("1", DateUtils.getDay("2019-09-01"));
        assertEquals("30", DateUtils.getDay("2019-09-30 08:00:00"));
        assertEquals("1", DateUtils.getDay("2019-9-1"));
        // Text that is not a date is returned unchanged.
        assertEquals("九月", DateUtils.getDay("九月"));
        assertEquals("9月1日", DateUtils.getDayFormate("2019-09-01"));
        assertEquals("12月25日", DateUtils.getDayFormate("2019-12-25T10:00:00"));
        assertEquals("不是日期", DateUtils.getDayFormate("不是日期"));

        assertEquals("1天2小时30分钟", DateUtils.getTimeDifference("2021-03-05 08:00:00", "2021-03-06 10:30:00"));
        assertEquals("2小时", DateUtils.getTimeDifference("2021-03-05T08:00:00", "2021-03-05T10:00:00"));
        assertEquals("45分钟", DateUtils.getTimeDifference("2021-03-05 08:00", "2021-03-05 08:45"));
        // February 2021 has 28 days, so 27 February to 2 March is 3 days.
        assertEquals("3天", DateUtils.getTimeDifference("2021-02-27", "2021-03-02"));
        // 59 seconds is dropped, giving 0分钟.
        assertEquals("0分钟", DateUtils.getTimeDifference("2021-03-05 08:00", "2021-03-05 08:00:59"));
        // An end before its start, or a null time, gives an empty text.
        assertEquals("", DateUtils.getTimeDifference("2021-03-05 09:00", "2021-03-05 08:00"));
        assertEquals("", DateUtils.getTimeDifference(null, "2021-03-05 08:00"));

        assertEquals("2分5秒", DateUtils.GetMinutes(125));
        // 59.9 is cut down to 59秒, and negative seconds show as 0分0秒.
        assertEquals("0分59秒", DateUtils.GetMinutes(59.9));
        assertEquals("0分0秒", DateUtils.GetMinutes(-3));
    }
}
