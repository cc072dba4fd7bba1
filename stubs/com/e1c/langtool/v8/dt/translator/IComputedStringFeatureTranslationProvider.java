// Stand-in for Language Tool's IComputedStringFeatureTranslationProvider
package com.e1c.langtool.v8.dt.translator;

import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.platform.TranslateLanguage;

import org.eclipse.emf.ecore.EObject;

public interface IComputedStringFeatureTranslationProvider
{
    boolean isSupported(EObject object);

    boolean isComputedString(EObject object, EFeatureSettings stringFeature);

    String computeTranslatedString(EObject object, EFeatureSettings stringFeature,
        IProjectTranslationProvider translationProvider, TranslateLanguage language);
}
