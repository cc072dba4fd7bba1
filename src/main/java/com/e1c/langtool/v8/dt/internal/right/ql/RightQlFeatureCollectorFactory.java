/*
 * Creates feature-value collectors for right-ql model objects. isSupport accepts only EObjects
 * whose EClass comes from the right-ql package, and createCollectors returns one
 * RightQlFeaturesCollector for such an object.
 */
package com.e1c.langtool.v8.dt.internal.right.ql;

import com._1c.g5.v8.dt.right.ql.model.RightQlPackage;
import com.e1c.langtool.collector.FeatureCollectorFactory;
import com.e1c.langtool.collector.FeatureValue;
import com.e1c.langtool.collector.FeatureValueCollector;
import com.e1c.langtool.collector.ICollectingParameters;
import com.e1c.langtool.v8.dt.right.ql.RightQlFeaturesCollector;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.function.BiConsumer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * The Class RightQlFeatureCollectorFactory.
 */
public class RightQlFeatureCollectorFactory
    implements FeatureCollectorFactory
{
    @Override
    public boolean isSupport(Object context)
    {
        if (!(context instanceof EObject))
        {
            return false;
        }
        EObject object = (EObject)context;

        EPackage objectPackage = object.eClass()
            .getEPackage();

        // Compared by package instance, so objects from the general ql package or any other
        // package are rejected.
        return objectPackage.equals(RightQlPackage.eINSTANCE);
    }

    @Override
    public Set<FeatureValueCollector> createCollectors(Object context, ICollectingParameters parameters,
        BiConsumer<Object, FeatureValue> addAction)
    {
        // An unsupported context yields an empty set instead of null.
        if (!isSupport(context))
            return Sets.newHashSet();

        // Insertion-ordered set that ends up holding exactly one collector for the given object.
        Set<FeatureValueCollector> collectors = Sets.newLinkedHashSet();

        EObject object = (EObject)context;
        collectors.add(RightQlFeaturesCollector.create(object, parameters, addAction));
        return collectors;
    }
}
