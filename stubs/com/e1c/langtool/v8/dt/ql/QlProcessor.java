// Stand-in for Language Tool's QlProcessor
package com.e1c.langtool.v8.dt.ql;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

public abstract class QlProcessor
{
    protected final EObject object;

    protected IProgressMonitor monitor;

    protected QlProcessor(EObject object)
    {
        this.object = object;
    }

    public void process(IProgressMonitor monitor)
    {
        this.monitor = monitor;
        if (isSupported(object))
        {
            doProcessInternal(object);
        }
    }

    protected boolean isWaitDerivedDataComputation()
    {
        return true;
    }

    protected abstract boolean isSupported(EObject obj);

    protected abstract <T extends EObject> void doProcess(T object, Class<T> clazz);

    @SuppressWarnings("unchecked")
    protected void doProcessInternal(EObject obj)
    {
        if (obj == null || isCanceled())
        {
            return;
        }
        doProcess(obj, (Class<EObject>)obj.eClass().getInstanceClass());
        doProcessInternal(obj.eContents());
    }

    protected void doProcessInternal(List<? extends EObject> objects)
    {
        for (EObject obj : objects)
        {
            doProcessInternal(obj);
        }
    }

    protected boolean isCanceled()
    {
        return monitor != null && monitor.isCanceled();
    }
}
