/*
 * Turns a numeric question-type code into the Chinese name shown for that type.
 */
package com.peltanix.zdap.utils;

public class PresenterUtils {
    //根据题型编号返回题型名称
    public static String getTypeStr(int type){
        String typeStr;
        // Codes 0 through 22 are mapped. Any other value, negative ones included, gives an empty
        // string rather than null, so the result can be displayed directly.
        switch (type) {
            case 0:
                typeStr = "单选题";
                break;
            case 1:
                typeStr = "多选题";
                break;
            case 2:
                typeStr = "判断题";
                break;
            case 3:
                typeStr = "表格题";
                break;
            // Codes 4 and 16 both give the same name, so a name cannot be mapped back to a single
            // code.
            case 4:
                typeStr = "分录题";
                break;
            case 5:
                typeStr = "填空题";
                break;
            case 6:
                typeStr = "图表题";
                break;
            case 7:
                typeStr = "综合题";
                break;
            case 8:
                typeStr = "结账题";
                break;
            case 9:
                typeStr = "表格填空题";
                break;
            case 10:
                typeStr = "财务报表题";
                break;
            case 11:
                typeStr = "票据题";
                break;
            case 12:
                typeStr = "综合分录题";
                break;
            case 13:
                typeStr = "收款题";
                break;
            case 14:
                typeStr = "付款题";
                break;
            case 15:
                typeStr = "结转损益题";
                break;
            case 16:
                typeStr = "分录题";
                break;
            case 17:
                typeStr = "申报表题";
                break;
            case 18:
                typeStr = "财务报表纳税申报题";
                break;
            case 19:
                typeStr = "不定项选择题";
                break;
            case 20:
                typeStr = "新规则多选题";
                break;
            case 21:
                typeStr = "财务分析题";
                break;
            case 22:
                typeStr = "简答题";
                break;
            // For example, getTypeStr(23) and getTypeStr(-1) both fall through to here and return
            // "".
            default:
                typeStr = "";
                break;
        }
        return typeStr;
    }
}
