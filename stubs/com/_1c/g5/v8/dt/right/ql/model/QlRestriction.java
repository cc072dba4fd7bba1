// Stand-in for EDT's QlRestriction
package com._1c.g5.v8.dt.right.ql.model;

import com._1c.g5.v8.dt.ql.model.AbstractQuerySchemaSource;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

@SuppressWarnings("unchecked")
public interface QlRestriction
    extends Restriction
{
    default String getRestrictTableName()
    {
        return (String)eGet(RightQlPackage.Literals.QL_RESTRICTION__RESTRICT_TABLE_NAME);
    }

    default void setRestrictTableName(String restrictTableName)
    {
        eSet(RightQlPackage.Literals.QL_RESTRICTION__RESTRICT_TABLE_NAME, restrictTableName);
    }

    default EList<EObject> getFilters()
    {
        return (EList<EObject>)eGet(RightQlPackage.Literals.QL_RESTRICTION__FILTERS);
    }

    default EList<AbstractQuerySchemaSource> getSources()
    {
        return (EList<AbstractQuerySchemaSource>)eGet(RightQlPackage.Literals.QL_RESTRICTION__SOURCES);
    }

    class Impl
        extends DynamicEObjectImpl
        implements QlRestriction
    {
    }
}
