// Stand-in for Language Tool's FeatureCollectorFactory
package com.e1c.langtool.collector;

import java.util.Set;
import java.util.function.BiConsumer;

public interface FeatureCollectorFactory
{
    boolean isSupport(Object context);

    Set<FeatureValueCollector> createCollectors(Object context, ICollectingParameters parameters,
        BiConsumer<Object, FeatureValue> addAction);
}
