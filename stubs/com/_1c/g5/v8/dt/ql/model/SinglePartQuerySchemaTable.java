// Stand-in for EDT's SinglePartQuerySchemaTable
package com._1c.g5.v8.dt.ql.model;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public interface SinglePartQuerySchemaTable
    extends AbstractQuerySchemaSource
{
    default String getTableName()
    {
        return (String)eGet(QlPackage.Literals.SINGLE_PART_QUERY_SCHEMA_TABLE__TABLE_NAME);
    }

    default void setTableName(String tableName)
    {
        eSet(QlPackage.Literals.SINGLE_PART_QUERY_SCHEMA_TABLE__TABLE_NAME, tableName);
    }

    class Impl
        extends DynamicEObjectImpl
        implements SinglePartQuerySchemaTable
    {
    }
}
