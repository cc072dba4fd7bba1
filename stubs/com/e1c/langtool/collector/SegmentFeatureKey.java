// Stand-in for Language Tool's SegmentFeatureKey
package com.e1c.langtool.collector;

import java.util.ArrayList;
import java.util.List;

public class SegmentFeatureKey
    implements FeatureKey
{
    public static final SegmentFeatureKey EMPTY = new SegmentFeatureKey(List.of());

    private final List<String> segments;

    public SegmentFeatureKey(List<String> segments)
    {
        this.segments = List.copyOf(segments);
    }

    @Override
    public FeatureKey append(String segment)
    {
        return append(new SegmentFeatureKey(List.of(segment)));
    }

    @Override
    public FeatureKey append(FeatureKey key)
    {
        List<String> result = new ArrayList<>(segments);
        result.addAll(((SegmentFeatureKey)key).segments);
        return new SegmentFeatureKey(result);
    }

    @Override
    public String toString()
    {
        return String.join(".", segments);
    }
}
