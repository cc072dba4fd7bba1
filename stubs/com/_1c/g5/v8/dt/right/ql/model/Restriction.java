// Stand-in for EDT's Restriction
package com._1c.g5.v8.dt.right.ql.model;

import com._1c.g5.v8.dt.rights.model.RoleDescription;

import org.eclipse.emf.ecore.EObject;

public interface Restriction
    extends EObject
{
    default RoleDescription getOwner()
    {
        return (RoleDescription)eGet(RightQlPackage.Literals.RESTRICTION__OWNER);
    }

    default void setOwner(RoleDescription owner)
    {
        eSet(RightQlPackage.Literals.RESTRICTION__OWNER, owner);
    }
}
