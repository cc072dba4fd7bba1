// Stand-in for Language Tool's FeatureKey
package com.e1c.langtool.collector;

public interface FeatureKey
{
    FeatureKey append(String segment);

    FeatureKey append(FeatureKey key);
}
