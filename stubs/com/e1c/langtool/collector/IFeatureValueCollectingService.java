// Stand-in for Language Tool's IFeatureValueCollectingService
package com.e1c.langtool.collector;

import java.util.function.BiConsumer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

public interface IFeatureValueCollectingService
{
    void collect(EObject object, BiConsumer<Object, FeatureValue> addAction, IProgressMonitor monitor);
}
