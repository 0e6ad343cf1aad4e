/*
 * Fixed display lists plus a mapping from a float score to one of five priority labels held in
 * priorityDesc.
 */
package com.quavora.artisan.consts;

import java.util.Arrays;
import java.util.List;

public class DataConsts {

    public static List<String> titles = Arrays.asList("工作技能", "工作经历");
    public static List<String> skillContents = Arrays.asList("智能锁","智能窗帘","智能晾衣架","智能马桶盖");
    public static List<String> expContents = Arrays.asList("安装过三星智能锁",
            "能做全新木门改动",
            "特殊门改动（恒大、碧桂园、王力门等）",
            "会开锁");

    /**
     * Only the odd indices 1, 3, 5, 7 and 9 are read, by getPriorityDescByScoreValue.
     */
    public static String[] priorityDesc = new String[]{"0", "较低", "2", "低", "4", "一般", "6", "较高", "8", "最高", "10"};

    /**
     * Buckets are half-open, for example 6.5 falls in [5,7) and returns priorityDesc[5]; negative
     * scores and NaN match no branch and return the initial default string.
     */
    public static String getPriorityDescByScoreValue(float score){
        String s = "数据错误";
        if (score >= 0 && score < 3){
            s = priorityDesc[1];
        }else if (score >= 3 && score < 5){
            s = priorityDesc[3];
        }else if (score >= 5 && score < 7){
            s = priorityDesc[5];
        }else if (score >= 7 && score < 9){
            s = priorityDesc[7];
        }else if (score >= 9){
            s = priorityDesc[9];
        }
        return s;
     }

}
