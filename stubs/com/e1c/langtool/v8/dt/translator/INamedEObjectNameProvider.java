// Stand-in for Language Tool's INamedEObjectNameProvider
package com.e1c.langtool.v8.dt.translator;

import com.e1c.langtool.common.Pair;

import org.eclipse.emf.ecore.EObject;

public interface INamedEObjectNameProvider
{
    Pair<String, String> getTranslatedName(EObject object, IProjectTranslationProvider translationProvider);
}
