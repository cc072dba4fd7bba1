// Stand-in for Language Tool's ITranslationFeatureKeyProvider
package com.e1c.langtool.emf.naming;

import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.emf.ecore.EObject;

public interface ITranslationFeatureKeyProvider
{
    FeatureKey getKey(EObject object);

    FeatureKey getFeatureKey(EObject object, EFeatureSettings settings);
}
