// Stand-in for EDT's QuerySchemaExpression
package com._1c.g5.v8.dt.ql.model;

import org.eclipse.emf.ecore.EObject;

public interface QuerySchemaExpression
    extends EObject
{
    default boolean isComputeAlias()
    {
        return (Boolean)eGet(QlPackage.Literals.QUERY_SCHEMA_EXPRESSION__COMPUTE_ALIAS);
    }
}
