// Stand-in for EDT's RoleDescription
package com._1c.g5.v8.dt.rights.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

@SuppressWarnings("unchecked")
public interface RoleDescription
    extends EObject
{
    default EList<RestrictionTemplate> getTemplates()
    {
        return (EList<RestrictionTemplate>)eGet(RightsPackage.Literals.ROLE_DESCRIPTION__TEMPLATES);
    }

    default EList<RestrictionByCondition> getRestrictions()
    {
        return (EList<RestrictionByCondition>)eGet(RightsPackage.Literals.ROLE_DESCRIPTION__RESTRICTIONS);
    }

    class Impl
        extends DynamicEObjectImpl
        implements RoleDescription
    {
    }
}
