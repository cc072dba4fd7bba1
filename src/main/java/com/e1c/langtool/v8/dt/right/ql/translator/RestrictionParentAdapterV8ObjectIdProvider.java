/*
 * Lets the identifier machinery move up from restriction objects to their owners. Restrictions are
 * stored in a separate model, so a root restriction has no EMF container. In that case both the
 * parent and the containing feature come from the dependent model provider. Contained objects keep
 * their ordinary EMF links.
 */
package com.e1c.langtool.v8.dt.right.ql.translator;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.right.ql.model.RightQlPackage;
import com.e1c.langtool.v8.dt.translator.V8ObjectIdProviderDelegate;
import com.google.inject.Inject;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class RestrictionParentAdapterV8ObjectIdProvider
    implements V8ObjectIdProviderDelegate
{

    @Inject
    private IDependentModelProvider dependentModelProvider;

    @Override
    public Collection<EClass> getSupportedObjects()
    {
        // Covers the four restriction classes, including the template and preprocessor variants.
        return List.of(RightQlPackage.Literals.RESTRICTION, RightQlPackage.Literals.QL_RESTRICTION,
            RightQlPackage.Literals.TEMPLATE_RESTRICTION, RightQlPackage.Literals.PREPROCESSOR_RESTRICTION);
    }

    @Override
    public EObject getParent(EObject object)
    {
        // The EMF container is used first, and the external owner lookup only when the object has
        // no container.
        EObject parent = object.eContainer();
        if (parent != null)
            return parent;
        return dependentModelProvider.getParent(object);
    }

    @Override
    public EStructuralFeature getContainingFeature(EObject object)
    {
        // Follows the same fallback as getParent, so the feature always describes the same parent
        // that getParent returns.
        EStructuralFeature feature = object.eContainingFeature();
        if (feature != null)
            return feature;
        return dependentModelProvider.getParentFeature(object);
    }
}
