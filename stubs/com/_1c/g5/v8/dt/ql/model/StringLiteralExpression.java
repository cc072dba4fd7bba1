// Stand-in for EDT's StringLiteralExpression
package com._1c.g5.v8.dt.ql.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public interface StringLiteralExpression
    extends EObject
{
    default String getValue()
    {
        return (String)eGet(QlPackage.Literals.STRING_LITERAL_EXPRESSION__VALUE);
    }

    class Impl
        extends DynamicEObjectImpl
        implements StringLiteralExpression
    {
    }
}
