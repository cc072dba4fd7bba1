// Stand-in for Language Tool's ContextTranslationKey
package com.e1c.langtool;

public interface ContextTranslationKey
{
    String getSource();
}
