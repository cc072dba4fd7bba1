/*
 * Extends the generic ql processor for right-ql models. When the processor asks for it, process
 * first waits until derived data for the rights and metadata segments is computed for the object,
 * and then runs the inherited walk. doProcessInternal dispatches right-ql node types to private
 * overloads, which report the node to doProcess and then descend into its parts in a fixed order;
 * every other node goes back to the inherited handling. isSupported accepts an object only when
 * the root of its resource belongs to the right-ql package.
 */
package com.e1c.langtool.v8.dt.right.ql;

import com._1c.g5.v8.dt.core.platform.IDerivedDataManagerProvider;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.right.ql.model.PreprocessorConditional;
import com._1c.g5.v8.dt.right.ql.model.PreprocessorRestriction;
import com._1c.g5.v8.dt.right.ql.model.QlRestriction;
import com._1c.g5.v8.dt.right.ql.model.RightQlPackage;
import com._1c.g5.v8.dt.right.ql.model.TemplateCall;
import com._1c.g5.v8.dt.right.ql.model.TemplateRestriction;
import com.e1c.langtool.v8.dt.DerivedDataUtils;
import com.e1c.langtool.v8.dt.ql.QlProcessor;
import com.google.common.collect.ImmutableList;
import com.google.inject.Inject;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The Class RightQlProcessor.
 */
public abstract class RightQlProcessor
    extends QlProcessor
{
    /** The derived data segments to wait for. */
    private static final List<String> DD_SEGMENTS =
        ImmutableList.<String> builder().add("RIGHTS") //$NON-NLS-1$
            .addAll(DerivedDataUtils.MD_SEGMENTS)
            .build();

    /** The derived data manager. */
    @Inject
    private IDerivedDataManagerProvider derivedDataManagerProvider;

    /** The resource lookup. */
    @Inject
    protected IResourceLookup resourceLookup;

    /**
     * Instantiates a new ql processor.
     *
     * @param object the object
     */
    public RightQlProcessor(EObject object)
    {
        super(object);
    }

    @Override
    public void process(IProgressMonitor monitor)
    {
        // The monitor is stored before the wait and the walk, so the calls made during the walk
        // can use it.
        this.monitor = monitor;

        if (this.isWaitDerivedDataComputation())
        {
            // The wait covers the rights segment plus every metadata segment listed in
            // DerivedDataUtils, for this processor's object.
            DerivedDataUtils.IDerivedDataAttr dd =
                new DerivedDataUtils.DerivedDataAttr(object, 7200000L, DD_SEGMENTS);

            DerivedDataUtils.waitComputation(derivedDataManagerProvider, resourceLookup, dd);
        }
        // Process object and all EObjects.
        super.process(monitor);
    }

    @Override
    protected boolean isSupported(EObject obj)
    {
        // Requires obj to sit in a resource with at least one root. Support is decided by the
        // package of that first root, not of obj itself, so a plain ql node inside a right-ql
        // resource is accepted.
        Resource resource = obj.eResource();

        EObject root = resource.getContents()
            .get(0);

        EClass rootEClass = root.eClass();
        EPackage ePackage = rootEClass.getEPackage();

        if (ePackage.equals(RightQlPackage.eINSTANCE))
        {
            return true;
        }

        return false;
    }

    @Override
    protected void doProcessInternal(EObject obj)
    {
        // Cancellation is checked at this entry before any dispatch happens.
        if (isCanceled())
        {
            return;
        }

        if (obj == null)
        {
            return;
        }

        // Types are tried in this order and the first match wins; a node of none of these types
        // falls through to QlProcessor.
        if (obj instanceof TemplateRestriction)
        {
            doProcessInternal((TemplateRestriction)obj);
        }
        else if (obj instanceof QlRestriction)
        {
            doProcessInternal((QlRestriction)obj);
        }
        else if (obj instanceof PreprocessorRestriction)
        {
            doProcessInternal((PreprocessorRestriction)obj);
        }
        else if (obj instanceof TemplateCall)
        {
            doProcessInternal((TemplateCall)obj);
        }
        else if (obj instanceof PreprocessorConditional)
        {
            doProcessInternal((PreprocessorConditional)obj);
        }
        else
        {
            super.doProcessInternal(obj);
        }
    }

    /**
     * Do process internal.
     *
     * @param obj the obj
     */
    private void doProcessInternal(TemplateRestriction obj)
    {
        if (obj == null)
        {
            return;
        }

        // Each overload reports the node itself before its parts, giving a pre-order walk.
        doProcess(obj, TemplateRestriction.class);

        doProcessInternal(obj.getTemplate());
    }

    /**
     * Do process internal.
     *
     * @param obj the obj
     */
    private void doProcessInternal(TemplateCall obj)
    {
        if (obj == null)
        {
            return;
        }

        doProcess(obj, TemplateCall.class);

        doProcessInternal(obj.getParams());
    }

    /**
     * Do process internal.
     *
     * @param obj the obj
     */
    private void doProcessInternal(QlRestriction obj)
    {
        if (obj == null)
        {
            return;
        }

        doProcess(obj, QlRestriction.class);

        // Filters are walked before sources.
        doProcessInternal(obj.getFilters());

        doProcessInternal(obj.getSources());
    }

    /**
     * Do process internal.
     *
     * @param obj the obj
     */
    private void doProcessInternal(PreprocessorRestriction obj)
    {
        if (obj == null)
        {
            return;
        }

        doProcess(obj, PreprocessorRestriction.class);

        // The if part comes first, then the elsif parts, then the else restriction.
        doProcessInternal(obj.getIfPart());

        doProcessInternal(obj.getElsIfParts());

        doProcessInternal(obj.getElseRestriction());

    }

    /**
     * Do process internal.
     *
     * @param obj the obj
     */
    private void doProcessInternal(PreprocessorConditional obj)
    {
        if (obj == null)
        {
            return;
        }

        doProcess(obj, PreprocessorConditional.class);

        // The predicate is walked before the restriction it guards.
        doProcessInternal(obj.getPredicate());

        doProcessInternal(obj.getRestriction());
    }
}
