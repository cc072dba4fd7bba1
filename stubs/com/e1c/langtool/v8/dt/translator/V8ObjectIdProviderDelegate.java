// Stand-in for Language Tool's V8ObjectIdProviderDelegate
package com.e1c.langtool.v8.dt.translator;

import java.util.Collection;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface V8ObjectIdProviderDelegate
{
    Collection<EClass> getSupportedObjects();

    EObject getParent(EObject object);

    EStructuralFeature getContainingFeature(EObject object);
}
