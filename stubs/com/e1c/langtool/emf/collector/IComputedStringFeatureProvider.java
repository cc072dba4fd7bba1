// Stand-in for Language Tool's IComputedStringFeatureProvider
package com.e1c.langtool.emf.collector;

import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.emf.ecore.EObject;

public interface IComputedStringFeatureProvider
{
    boolean isSupported(EObject object);

    boolean isComputedString(EObject object, EFeatureSettings stringFeature);
}
