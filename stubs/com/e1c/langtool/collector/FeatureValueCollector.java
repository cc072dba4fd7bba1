// Stand-in for Language Tool's FeatureValueCollector
package com.e1c.langtool.collector;

import org.eclipse.core.runtime.IProgressMonitor;

public interface FeatureValueCollector
{
    void process(IProgressMonitor monitor);
}
