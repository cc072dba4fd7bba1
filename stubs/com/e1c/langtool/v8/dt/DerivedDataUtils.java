// Stand-in for Language Tool's DerivedDataUtils: the stand-in host computes no derived data
package com.e1c.langtool.v8.dt;

import com._1c.g5.v8.dt.core.platform.IDerivedDataManagerProvider;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public final class DerivedDataUtils
{
    public static final List<String> MD_SEGMENTS = List.of();

    public static void waitComputation(IDerivedDataManagerProvider provider, IResourceLookup resourceLookup,
        IDerivedDataAttr attr)
    {
        // nothing to wait for
    }

    public interface IDerivedDataAttr
    {
    }

    public static class DerivedDataAttr
        implements IDerivedDataAttr
    {
        public DerivedDataAttr(EObject object, long timeout, List<String> segments)
        {
        }
    }

    private DerivedDataUtils()
    {
    }
}
