// Stand-in for Language Tool's StringUtils
package com.e1c.langtool.common;

public final class StringUtils
{
    public static boolean isNullOrEmpty(String text)
    {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(String text)
    {
        return !isNullOrEmpty(text);
    }

    public static boolean isBlank(String text)
    {
        return text == null || text.isBlank();
    }

    public static String capitalize(String text)
    {
        return isNullOrEmpty(text) ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    private StringUtils()
    {
    }
}
