// Stand-in for EDT's SinglePartCommonExpression
package com._1c.g5.v8.dt.ql.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public interface SinglePartCommonExpression
    extends EObject
{
    default String getContent()
    {
        return (String)eGet(QlPackage.Literals.SINGLE_PART_COMMON_EXPRESSION__CONTENT);
    }

    class Impl
        extends DynamicEObjectImpl
        implements SinglePartCommonExpression
    {
    }
}
