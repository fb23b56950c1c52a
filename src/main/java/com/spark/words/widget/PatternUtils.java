/*
 * Static precompiled regexes for stripping bracketed text and checking phone numbers and
 * passwords. Every method stores its matcher in the shared static matcher field, which each call
 * overwrites.
 */
package com.spark.words.widget;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtils {
    /**
     * Matches non-nested half-width parentheses or full-width square brackets. "a(b)c" becomes
     * "ac".
     */
    public static Pattern pattern = Pattern.compile("\\([^()]*\\)|［[^［］]*］");//去除（）及其内容,去除[]及其内容
    /**
     * The input must be exactly eleven digits starting with 13, 15, 17 or 18.
     */
    public static Pattern phonePattern = Pattern.compile("^((13[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$");//电话号码正则
    public static Pattern pwdPattern = Pattern.compile("^[0-9a-zA-Z]{6,20}$");//密码匹配，6-20个字符，由大小写字母、数字组成
    public static Matcher matcher;

    /** 去除（） [] 及其内容  */
    public static String datFormat(String data) {
        matcher = pattern.matcher(data);
        return matcher.replaceAll("");
    }

    /** 判断电话号码是否正确  */
    public static boolean isPhone(String phone) {
        matcher = phonePattern.matcher(phone);
        return matcher.matches();
    }

    /** 6-20个字符，由大小写字母、数字组成  */
    public static boolean isPwd(String pwd) {
        matcher = pwdPattern.matcher(pwd);
        return matcher.matches();
    }

}
