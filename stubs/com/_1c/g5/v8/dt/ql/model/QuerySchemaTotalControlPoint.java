// Stand-in for EDT's QuerySchemaTotalControlPoint
package com._1c.g5.v8.dt.ql.model;

import org.eclipse.emf.ecore.EObject;

public interface QuerySchemaTotalControlPoint
    extends EObject
{
    default boolean isComputeColumnName()
    {
        return (Boolean)eGet(QlPackage.Literals.QUERY_SCHEMA_TOTAL_CONTROL_POINT__COMPUTE_COLUMN_NAME);
    }
}
