/*
 * Strips HTML to plain text, maps question type codes to Chinese names, and picks a random subset
 * of a list without altering it.
 */
package com.peltanix.zdap.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 题型名称、HTML 去标签、随机抽取等字符串/列表工具。
 */
public class StringUtils {

    /**
     * The lazy [\s\S]*? stops at the first closing tag, so two script blocks are removed
     * separately and the text between them is kept.
     */
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    /**
     * 去掉 HTML 的 script、style 和所有标签，只留文字，并把 &nbsp; 换成空格。
     */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        // Script and style blocks go first, contents included; TAG alone would remove only their
        // tags and keep the code as text.
        String s = SCRIPT.matcher(html).replaceAll("");
        s = STYLE.matcher(s).replaceAll("");
        s = TAG.matcher(s).replaceAll("");
        // Only &nbsp; is decoded; other entities such as &amp; stay as written.
        return s.replace("&nbsp;", " ").trim();
    }

    /**
     * 题型编号对应的名称（与 WorkExamSetActivity、QuestionFragment 的编号一致），未知编号返回 ""。
     */
    public static String getQuestionTypeName(int questionType) {
        switch (questionType) {
            case 0:
                return "单选题";
            case 1:
                return "多选题";
            case 2:
                return "判断题";
            case 3:
                return "表格题";
            case 4:
                return "分录题";
            case 5:
                return "填空题";
            case 6:
                return "图表题";
            case 7:
                return "综合题";
            case 8:
                return "结账题";
            case 9:
                return "表格填空题";
            case 10:
                return "财务报表题";
            // Codes 11 to 18 and any other unlisted value fall to the default and return "".
            case 19:
                return "不定项";
            default:
                return "";
        }
    }

    /**
     * 从 list 中随机取 count 个不重复的元素（列表不够时全取），原列表不变。
     */
    public static <T> List<T> randomElement(List<T> list, int count) {
        List<T> copy = new ArrayList<>();
        if (list == null) {
            return copy;
        }
        copy.addAll(list);
        Collections.shuffle(copy);
        // A negative count makes subList throw IndexOutOfBoundsException; the new ArrayList
        // detaches the result from the shuffled copy, though elements are shared.
        return new ArrayList<>(copy.subList(0, Math.min(count, copy.size())));
    }
}
