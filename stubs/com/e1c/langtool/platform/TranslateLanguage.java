// Stand-in for Language Tool's TranslateLanguage
package com.e1c.langtool.platform;

public class TranslateLanguage
{
}
