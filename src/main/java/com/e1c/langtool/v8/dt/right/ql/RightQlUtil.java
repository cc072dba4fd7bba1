/*
 * Helpers for the right-ql language: the qlrights file extension and getRestriction.
 * getRestriction loads the Restriction dependent model for a feature of a base object, makes the
 * enclosing RoleDescription its owner, and resolves its lazy cross references. The class cannot be
 * instantiated.
 */
package com.e1c.langtool.v8.dt.right.ql;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.right.ql.model.PreprocessorConditional;
import com._1c.g5.v8.dt.right.ql.model.PreprocessorRestriction;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com._1c.g5.v8.dt.rights.model.RoleDescription;
import com.e1c.langtool.v8.dt.internal.right.ql.RightQlPlugin;

import java.text.MessageFormat;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.nodemodel.ICompositeNode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;
import org.eclipse.xtext.service.OperationCanceledError;
import org.eclipse.xtext.util.CancelIndicator;

/**
 * The Class RightQlUtil.
 */
public final class RightQlUtil
{
    public static final String QLRIGHTS_FILE_EXT = "qlrights"; //$NON-NLS-1$

    /**
     * Returns null when resolution is cancelled or fails for any other reason; other failures are
     * also logged.
     */
    public static Restriction getRestriction(IDependentModelProvider dependentModelProvider, EObject baseObject, EStructuralFeature feature,
        IPath path, CancelIndicator cancel)
    {
        Restriction dependentModel = (Restriction) dependentModelProvider.getDependentModel(baseObject, feature, path, cancel);
        setOwner(dependentModel, baseObject);
        
        // A null cancel indicator is replaced only for the resolution step; getDependentModel
        // above receives it as given.
        if (cancel == null)
        {
            cancel = CancelIndicator.NullImpl;
        }

        try
        {
            EcoreUtil2.resolveLazyCrossReferences(dependentModel.eResource(), cancel);
            
            return dependentModel;
        }
        catch (OperationCanceledError e)
        {
            return null;
        }
        catch (Throwable e)
        {
            // Any other Throwable, Errors included, is logged with the restriction's resource URI
            // and the root node's full text, so the input that failed can be seen.
            URI uri = dependentModel.eResource().getURI();
            ICompositeNode root = NodeModelUtils.getNode(dependentModel).getRootNode();
            String text = root.getText();
        
            String message = MessageFormat.format(
                "Cannot create Restriction for object URI: \"{0}\" with text:\n\n{1}", uri, //$NON-NLS-1$
                text);
        
            RightQlPlugin.log(RightQlPlugin.createErrorStatus(message, e));
            
            return null;
        }

    }
    
    private static void setOwner(Restriction restriction, EObject context)
    {
        // Without an enclosing RoleDescription the restriction's owner is left unchanged.
        RoleDescription role = EcoreUtil2.getContainerOfType(context, RoleDescription.class);
        if (role == null)
        {
            return;
        }
        
        restriction.setOwner(role);
        
        // Branches of a preprocessor restriction are separate restrictions, so the role is also
        // set on the if part's restriction, each elsif part's restriction and the else
        // restriction. Restrictions nested deeper inside those branches are not visited.
        if (restriction instanceof PreprocessorRestriction)
        {
            PreprocessorRestriction preproc = (PreprocessorRestriction)restriction;
            if (preproc.getIfPart() != null && preproc.getIfPart().getRestriction() != null)
            {
                preproc.getIfPart().getRestriction().setOwner(role);
            }
            for (PreprocessorConditional conditional : preproc.getElsIfParts())
            {
                if (conditional.getRestriction() != null)
                {
                    conditional.getRestriction().setOwner(role);
                }
            }
            if (preproc.getElseRestriction() != null)
            {
                preproc.getElseRestriction().setOwner(role);
            }
        }
        
    }

    private RightQlUtil()
    {
        // Throws, so even reflective instantiation fails.
        throw new IllegalAccessError("Utility class");
    }
}
