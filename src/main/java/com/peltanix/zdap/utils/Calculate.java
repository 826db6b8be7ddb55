/*
 * Evaluates a calculator expression by recursive descent on BigDecimal. calculate first maps
 * display symbols to ASCII. Then expr, term, factor and primary call one another in order of
 * precedence, all advancing the shared pos cursor through s. Each instance evaluates a single
 * expression only.
 */
package com.peltanix.zdap.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * 计算器表达式求值（BigDecimal，避免 0.1+0.2 这类浮点误差）。
 * 支持 + - × ÷（也认 * / x）、百分号（50% = 0.5）、小数点、科学计数法、括号和负号，先乘除后加减。
 * 除法保留 10 位小数；结果去掉多余的 0，例如 "1÷4" → "0.25"，"0.1+0.2" → "0.3"。
 * 表达式有误或除以 0 时抛出异常，由调用方提示"表达式错误"。
 */
public class Calculate {
    /**
     * Number of digits kept after each division, rounded half-up; 2÷3 becomes 0.6666666667.
     */
    private static final int DIV_SCALE = 10;

    private final String s;
    private int pos;

    private Calculate(String s) {
        this.s = s;
    }

    public static String calculate(String expression) {
        if (expression == null || expression.trim().isEmpty()) {
            throw new IllegalArgumentException("empty expression");
        }
        Calculate c = new Calculate(normalize(expression));
        BigDecimal result = c.expr();
        // Anything left unparsed is an error; for example, "2)3" stops at ')'.
        if (c.pos != c.s.length()) {
            throw new IllegalArgumentException("unexpected '" + c.s.charAt(c.pos) + "'");
        }
        // Rounds to 16 significant digits before stripping zeros, so "10÷4" goes from 2.5000000000
        // to 2.5.
        result = result.round(MathContext.DECIMAL64).stripTrailingZeros();
        // Any zero result, such as "1-1" or "0÷5", is returned as plain "0" whatever its scale.
        if (result.signum() == 0) {
            return "0";
        }
        return result.toPlainString();
    }

    /**
     * Spaces and both comma forms are dropped, so "1,000 × 2" becomes "1000*2". Unlisted
     * characters, including 'e' for exponents, pass through for the parser to accept or reject.
     */
    private static String normalize(String e) {
        StringBuilder sb = new StringBuilder();
        for (char ch : e.toCharArray()) {
            switch (ch) {
                case '×':
                case 'x':
                case 'X':
                case '*':
                    sb.append('*');
                    break;
                case '÷':
                case '/':
                    sb.append('/');
                    break;
                case '－':
                case '—':
                case '−':
                    sb.append('-');
                    break;
                case '＋':
                    sb.append('+');
                    break;
                case '（':
                    sb.append('(');
                    break;
                case '）':
                    sb.append(')');
                    break;
                case '％':
                    sb.append('%');
                    break;
                case ' ':
                case ',':
                case '，':
                    break;
                default:
                    sb.append(ch);
            }
        }
        return sb.toString();
    }

    // expr := term (('+'|'-') term)*
    private BigDecimal expr() {
        BigDecimal v = term();
        // The left-to-right loop makes '-' left-associative: "8-3-2" is (8-3)-2 = 3.
        while (pos < s.length()) {
            char op = s.charAt(pos);
            if (op == '+') {
                pos++;
                v = v.add(term());
            } else if (op == '-') {
                pos++;
                v = v.subtract(term());
            } else {
                break;
            }
        }
        return v;
    }

    // term := factor (('*'|'/') factor)*
    private BigDecimal term() {
        BigDecimal v = factor();
        while (pos < s.length()) {
            char op = s.charAt(pos);
            if (op == '*') {
                pos++;
                v = v.multiply(factor());
            } else if (op == '/') {
                pos++;
                BigDecimal d = factor();
                // Checked before divide, which would otherwise throw its own ArithmeticException.
                if (d.signum() == 0) {
                    throw new ArithmeticException("division by zero");
                }
                v = v.divide(d, DIV_SCALE, RoundingMode.HALF_UP);
            } else {
                break;
            }
        }
        return v;
    }

    // factor := ('-'|'+') factor | primary '%'*
    private BigDecimal factor() {
        // Signs recurse, so "--2" is 2 and "2*-3" is -6. A sign applies after any percent, so
        // "-50%" is -0.5.
        if (pos < s.length() && (s.charAt(pos) == '-' || s.charAt(pos) == '+')) {
            boolean neg = s.charAt(pos) == '-';
            pos++;
            BigDecimal v = factor();
            return neg ? v.negate() : v;
        }
        BigDecimal v = primary();
        while (pos < s.length() && s.charAt(pos) == '%') {
            pos++;
            // Each '%' divides by 100 exactly, so "50%%" is 0.005.
            v = v.movePointLeft(2);
        }
        return v;
    }

    private BigDecimal primary() {
        if (pos >= s.length()) {
            throw new IllegalArgumentException("missing number");
        }
        if (s.charAt(pos) == '(') {
            pos++;
            BigDecimal v = expr();
            if (pos >= s.length() || s.charAt(pos) != ')') {
                throw new IllegalArgumentException("missing ')'");
            }
            pos++;
            return v;
        }
        int start = pos;
        // Several dots are scanned here too, and "1.2.3" then makes BigDecimal throw
        // NumberFormatException.
        while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
            pos++;
        }
        if (start == pos) {
            throw new IllegalArgumentException("unexpected '" + s.charAt(pos) + "'");
        }
        // 上一次的函数结果可能是 "1.0E10" 这样的科学计数法
        if (pos < s.length() && (s.charAt(pos) == 'E' || s.charAt(pos) == 'e')) {
            int p = pos + 1;
            if (p < s.length() && (s.charAt(p) == '-' || s.charAt(p) == '+')) {
                p++;
            }
            int digits = p;
            while (p < s.length() && Character.isDigit(s.charAt(p))) {
                p++;
            }
            // The exponent is consumed only when a digit follows, so "2e" leaves 'e' unparsed and
            // calculate rejects it.
            if (p > digits) {
                pos = p;
            }
        }
        String num = s.substring(start, pos);
        // Bare dots are padded for BigDecimal: ".5" becomes "0.5", "5." becomes "5.0" and "."
        // becomes "0.0".
        if (num.startsWith(".")) {
            num = "0" + num;
        }
        if (num.endsWith(".")) {
            num = num + "0";
        }
        return new BigDecimal(num);
    }
}
