// Stand-in for EDT's IDependentModelProvider
package com._1c.g5.v8.dt.bm.xtext;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.xtext.util.CancelIndicator;

public interface IDependentModelProvider
{
    EObject getDependentModel(EObject baseObject, EStructuralFeature feature, IPath path, CancelIndicator cancel);

    EObject getParent(EObject model);

    EStructuralFeature getParentFeature(EObject model);
}
