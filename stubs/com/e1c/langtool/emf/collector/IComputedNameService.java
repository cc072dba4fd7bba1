// Stand-in for Language Tool's IComputedNameService
package com.e1c.langtool.emf.collector;

import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.emf.ecore.EObject;

public interface IComputedNameService
{
    boolean isComputedString(EObject object, EFeatureSettings stringFeature);
}
