// Stand-in for EDT's TemplateRestriction
package com._1c.g5.v8.dt.right.ql.model;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public interface TemplateRestriction
    extends Restriction
{
    default TemplateCall getTemplate()
    {
        return (TemplateCall)eGet(RightQlPackage.Literals.TEMPLATE_RESTRICTION__TEMPLATE);
    }

    default void setTemplate(TemplateCall template)
    {
        eSet(RightQlPackage.Literals.TEMPLATE_RESTRICTION__TEMPLATE, template);
    }

    class Impl
        extends DynamicEObjectImpl
        implements TemplateRestriction
    {
    }
}
