// Stand-in for EDT's RestrictionByCondition
package com._1c.g5.v8.dt.rights.model;

import com._1c.g5.v8.dt.mcore.NamedElement;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public interface RestrictionByCondition
    extends NamedElement
{
    default void setCondition(String condition)
    {
        eSet(RightsPackage.Literals.RESTRICTION_BY_CONDITION__CONDITION, condition);
    }

    class Impl
        extends DynamicEObjectImpl
        implements RestrictionByCondition
    {
    }
}
