// Stand-in for Language Tool's IProjectTranslationProvider
package com.e1c.langtool.v8.dt.translator;

import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.platform.TranslateLanguage;

import org.eclipse.emf.ecore.EObject;

public interface IProjectTranslationProvider
{
    String getTranslation(EObject object, ContextTranslationKey key, TranslateLanguage language);

    Project getProject();

    <T> T getCache(Class<T> type);

    interface Project
    {
        TranslateLanguage getDefaultLanguage();
    }
}
