// Stand-in for EDT's ParameterExpression
package com._1c.g5.v8.dt.ql.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public interface ParameterExpression
    extends EObject
{
    class Impl
        extends DynamicEObjectImpl
        implements ParameterExpression
    {
    }
}
