// Stand-in for EDT's TemplateCall
package com._1c.g5.v8.dt.right.ql.model;

import com._1c.g5.v8.dt.mcore.NamedElement;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public interface TemplateCall
    extends NamedElement
{
    @SuppressWarnings("unchecked")
    default EList<EObject> getParams()
    {
        return (EList<EObject>)eGet(RightQlPackage.Literals.TEMPLATE_CALL__PARAMS);
    }

    class Impl
        extends DynamicEObjectImpl
        implements TemplateCall
    {
    }
}
