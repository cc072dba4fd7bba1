// Stand-in for EDT's AbstractQuerySchemaSource
package com._1c.g5.v8.dt.ql.model;

import org.eclipse.emf.ecore.EObject;

public interface AbstractQuerySchemaSource
    extends EObject
{
    default boolean isComputeAlias()
    {
        return (Boolean)eGet(QlPackage.Literals.ABSTRACT_QUERY_SCHEMA_SOURCE__COMPUTE_ALIAS);
    }
}
